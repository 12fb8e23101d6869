package org.bravibex.tm.service.artificialintelligence.testcasegeneration;

import org.bravibex.tm.service.internal.dto.TestCasesCreationFromAiDto;

/**
 * Turns AI-generated test cases into real ones, placed in a test case library.
 */
public interface AiTestCaseCreationService {

	Long findTargetTestCaseLibraryId(Long projectId);

	/** Creates the accepted AI-generated test cases in the destination node, each covering the requirement version. */
	void persistTestCasesFromAi(long targetLibraryId, Long requirementVersionId, TestCasesCreationFromAiDto testCasesData);
}
