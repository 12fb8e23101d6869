package org.bravibex.tm.service.internal.dto;

import java.util.List;

/** The context lists of the AI generation view, rendered again with another prompt's context wrapper. */
public record AiRecomputedContextSizesDto(List<AiVerifyingTestCaseDataDto> verifyingTestCases,
		List<AiLinkedRequirementDataDto> linkedRequirements, List<AiRequirementVersionDataDto> providedRequirements,
		List<AiTestCaseDataDto> providedTestCases) {
}
