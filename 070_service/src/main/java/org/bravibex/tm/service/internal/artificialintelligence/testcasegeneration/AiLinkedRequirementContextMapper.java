/*
 * Builds a flat string map describing one linked requirement for an AI test-case-generation
 * prompt. Name, reference and description are copied with null turned into an empty string, while
 * criticality and link type become labels in the prompt language through the injected translation
 * service.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementPromptDataDto;

@Service
public class AiLinkedRequirementContextMapper {

	private static final String NAME = "name";
	private static final String REFERENCE = "reference";
	private static final String DESCRIPTION = "description";
	/**
	 * Besides being a map key, this constant is passed to the translation service as the category
	 * for criticality values.
	 */
	private static final String CRITICALITY = "criticality";
	private static final String LINK_TYPE = "linkType";

	private final RequirementTranslationService requirementTranslationService;

	public AiLinkedRequirementContextMapper(RequirementTranslationService requirementTranslationService) {
		this.requirementTranslationService = requirementTranslationService;
	}

	/**
	 * Returns a new mutable map with exactly five entries on each call; linkedRequirement must not
	 * be null because its accessors are called directly.
	 */
	public Map<String, String> toContext(AiLinkedRequirementPromptDataDto linkedRequirement, SupportedLanguage aiPromptLanguage) {
		Map<String, String> contextMap = new HashMap<>();
		contextMap.put(NAME, orEmpty(linkedRequirement.name()));
		contextMap.put(REFERENCE, orEmpty(linkedRequirement.reference()));
		contextMap.put(DESCRIPTION, orEmpty(linkedRequirement.description()));
		contextMap.put(CRITICALITY, translateCriticality(linkedRequirement, aiPromptLanguage));
		contextMap.put(LINK_TYPE, resolveLinkTypeLabel(linkedRequirement, aiPromptLanguage));
		return contextMap;
	}

	/**
	 * Null or blank criticality, such as "  ", yields "" without calling the translation service.
	 */
	private String translateCriticality(AiLinkedRequirementPromptDataDto linkedRequirement, SupportedLanguage aiPromptLanguage) {
		String criticality = linkedRequirement.criticality();
		if (criticality == null || criticality.isBlank()) {
			return "";
		}
		return requirementTranslationService.translate(
			aiPromptLanguage,
			CRITICALITY,
			criticality
		);
	}

	/**
	 * For CUSTOM links the label comes from the requirement's role; any other link type is passed
	 * to translateLinkType as it is.
	 */
	private String resolveLinkTypeLabel(AiLinkedRequirementPromptDataDto linkedRequirement, SupportedLanguage aiPromptLanguage) {
		if (AiLinkedRequirementLinkType.CUSTOM == linkedRequirement.linkType()) {
			return requirementTranslationService.translateRole(
				aiPromptLanguage,
				linkedRequirement.role()
			);
		}
		return requirementTranslationService.translateLinkType(
			aiPromptLanguage,
			linkedRequirement.linkType()
		);
	}

	private static String orEmpty(String value) {
		return value != null ? value : "";
	}
}
