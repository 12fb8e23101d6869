package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;

/**
 * Labels of requirement values in the language of the AI prompts (messages "ai.requirement.*"); a value with no
 * label is given as it is.
 */
@Service
public class RequirementTranslationService {

	private final MessageSource messageSource;

	public RequirementTranslationService(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public String translate(SupportedLanguage language, String field, String value) {
		// With field "status" and value "APPROVED", the key is "ai.requirement.status.APPROVED",
		// and the label falls back to "APPROVED".
		return label("ai.requirement." + field + "." + value, value, language);
	}

	public String translateRole(SupportedLanguage language, String role) {
		// A null role gives an empty text with no lookup.
		return role == null ? "" : label("ai.requirement.link-role." + role, role, language);
	}

	public String translateLinkType(SupportedLanguage language, AiLinkedRequirementLinkType linkType) {
		return label("ai.requirement.link-type." + linkType.name(), linkType.name(), language);
	}

	private String label(String key, String value, SupportedLanguage language) {
		// Passing a default keeps an unknown key from throwing NoSuchMessageException.
		return messageSource.getMessage(key, null, value, language.getLocale());
	}
}
