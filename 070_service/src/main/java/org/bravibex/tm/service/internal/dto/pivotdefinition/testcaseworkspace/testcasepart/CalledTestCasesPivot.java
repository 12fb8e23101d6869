package org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart;

/** A call step of a test case in the pivot format. */
public class CalledTestCasesPivot {
}
