package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

/**
 * What verifies a requirement in the report (a test plan item, {@link QuaCoverageTestPlanItemBean}).
 */
public class QuaCoverageRequirementVerifier {
}
