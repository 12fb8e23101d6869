package org.bravibex.tm.domain.testautomation;

/** Where a test automation candidate analysis stands. */
public enum AnalysisStatus {
	/**
	 * There are three states; unlike SynchronisationStatus, no sort priority is attached.
	 */
	RUNNING,
	COMPLETED,
	FAILED
}
