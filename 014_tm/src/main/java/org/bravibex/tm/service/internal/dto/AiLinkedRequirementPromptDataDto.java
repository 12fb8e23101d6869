package org.bravibex.tm.service.internal.dto;

/**
 * A requirement linked to the one that test cases are generated from, as the prompt context takes it.
 */
public record AiLinkedRequirementPromptDataDto(
	String name,
	String reference,
	String description,
	String criticality,
	AiLinkedRequirementLinkType linkType,
	String role) {
}
