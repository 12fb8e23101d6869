package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

/** A written test case (and one of its datasets, or none) that a test plan item may point at, by pivot ids. */
public record TestPlanEntry(String testCaseId, String datasetId) {
}
