package org.bravibex.tm.service.internal.repository.display;

import java.util.List;

import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;

/**
 * Projects without any analysis are absent from the list.
 */
public interface TestCandidateAnalysisDisplayDao {

	/** The last analysis of each of the projects that has one. */
	List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusByProjectIds(List<Long> projectIds);
}
