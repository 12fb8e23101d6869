package org.bravibex.tm.service.testautomation.assistance.analysis;

import java.util.List;

import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationInitResponse;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;

/** Launches and follows the analyses that score test cases as automation candidates. */
public interface TestCandidateAnalysisService {

	/**
	 * Starts scoring the test cases of the given projects.
	 */
	TestAutomationInitResponse initiateTestAutomationScoring(List<Long> projectIds);

	void checkCurrentUserOwnsAnalysis(long analysisId);

	TestCandidateAnalysisDto getLastAnalysisForCurrentUser();

	List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusForProjects();

	void markAnalysisAsFailed(TestCandidateAnalysis analysis, String errorMessage);

	/**
	 * Same as markAnalysisAsFailed, for a caller that holds only the analysis id.
	 */
	void markAnalysisAsFailedById(long analysisId, String errorMessage);
}
