package org.bravibex.tm.domain.testcase;

/** How a call step feeds the parameters of the called test case. */
public enum ParameterAssignationMode {
	NOTHING,
	DELEGATE,
	CALLED_DATASET
}
