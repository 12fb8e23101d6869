package org.bravibex.tm.service.internal.display.dto;

import java.util.List;

import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.service.internal.display.dto.aiserver.DocumentContextLimitsDto;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementDataDto;
import org.bravibex.tm.service.internal.dto.AiVerifyingTestCaseDataDto;

/** What the AI test case generation screen of a requirement version shows. */
public record AiTestCaseGenerationViewDto(List<PromptDto> prompts, Long initiallySelectedPromptId,
		DocumentContextLimitsDto documentContextLimits, AiProvider aiServerProvider, ProjectIdAndName project,
		PromptSetDto promptSet, List<AttachmentDto> requirementAttachments,
		List<AiVerifyingTestCaseDataDto> verifyingTestCases, List<AiLinkedRequirementDataDto> linkedRequirements) {

	/**
	 * Only the id and name of the project are shown.
	 */
	public record ProjectIdAndName(Long id, String name) {
	}
}
