package org.bravibex.tm.service.internal.dto.testautomation;

import java.util.Date;

import org.bravibex.tm.domain.testautomation.AnalysisStatus;

/** The last scoring analysis of a project. */
public record TestAutomationProjectAnalysisStatusDto(Long projectId, String projectName, Long analysisId, AnalysisStatus status,
		Date createdOn, Date terminatedOn) {
}
