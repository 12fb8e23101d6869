package org.bravibex.tm.service.internal.dto.testautomation;

/** What the launcher of a scoring analysis gets back at once: the analysis, where to follow it, its size. */
public record TestAutomationInitResponse(Long analysisId, String statusUrl, int totalTestCases, String evaluatedBy) {
}
