/*
 * Declares the operations of an automation candidate workflow: starting a scoring run for a list
 * of teams, processing project test cases under an analysis id, approving or rejecting undecided
 * candidates, resetting a decision, and querying analyses and project status.
 */
package org.bravibex.tm.service.testautomation.candidate;

import java.util.List;

import org.bravibex.tm.domain.testcase.TestCaseAutomatable;
import org.bravibex.tm.service.internal.dto.testautomation.AlreadyDecidedTestCandidatesDto;
import org.bravibex.tm.service.internal.dto.testautomation.CandidateApproveRequestDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationInitResponse;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;

public interface TestAutomationCandidateService {

	TestAutomationInitResponse initiateTestAutomationScoring(List<Long> teamIdList);

	/**
	 * Returns nothing, so any result of this processing can only be read through the other
	 * methods.
	 */
	void processTestCasesAsync(List<Long> projectIds, Long userId, String analysisId);

	List<AlreadyDecidedTestCandidatesDto> rejectUndecidedCandidates(List<Long> testCaseIds);

	List<AlreadyDecidedTestCandidatesDto> approveUndecidedCandidates(List<CandidateApproveRequestDto> candidateApproveRequests);

	TestCandidateAnalysisDto getLastUserAnalysis();

	/**
	 * The user id here is a primitive long, so unlike the boxed ids elsewhere it can never be
	 * null.
	 */
	void resetDecidedSuggestion(TestCaseAutomatable tca, long userId);

	List<Long> findReadableProjectIdsForAutomationHelper();

	List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusForProjects();
}
