package org.bravibex.tm.service.artificialintelligence.testcasegeneration;

import java.util.List;

import org.bravibex.tm.domain.artificialintelligence.AiTestCaseGenerationFormat;
import org.bravibex.tm.service.internal.display.dto.AiTestCaseGenerationViewDto;
import org.bravibex.tm.service.internal.dto.AiRecomputedContextSizesDto;
import org.bravibex.tm.service.internal.dto.AiRequirementVersionDataDto;
import org.bravibex.tm.service.internal.dto.AiRichTextImageInfoDto;
import org.bravibex.tm.service.internal.dto.AiTestCaseDataDto;
import org.bravibex.tm.service.internal.dto.RequirementRedirectionDataDto;

/** The data of the AI test case generation screen of a requirement version. */
public interface AiTestCaseGenerationViewService {

	/**
	 * The data of the generation screen for this requirement version, in the given output format.
	 */
	AiTestCaseGenerationViewDto getAiTestCaseGenerationView(Long requirementVersionId, AiTestCaseGenerationFormat format);

	/**
	 * The version of the prompt set that generation uses for this requirement version and format.
	 */
	int findPromptSetVersion(Long requirementVersionId, AiTestCaseGenerationFormat format);

	List<AiTestCaseDataDto> findTestCasesForAiContext(List<Long> nodeIds, Long promptId);

	List<AiRequirementVersionDataDto> findRequirementsForAiContext(List<Long> requirementIds, Long promptId);

	List<AiRichTextImageInfoDto> findSourceRequirementImagesInfo(String userMessage);

	RequirementRedirectionDataDto findRequirementRedirectionData(Long requirementVersionId);

	/**
	 * The context sizes again, for the requirement versions and test cases that the user picked to
	 * send with the prompt.
	 */
	AiRecomputedContextSizesDto recomputeContextSizes(Long requirementVersionId, Long promptId,
			List<Long> providedRequirementVersionIds, List<Long> providedTestCaseIds);
}
