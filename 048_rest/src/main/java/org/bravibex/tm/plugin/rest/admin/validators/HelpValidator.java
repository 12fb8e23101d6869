/*
 * Shared field checks that the admin validators call with their own Errors: blank values, URL
 * syntax, Handlebars template compilation and AI use names. Each check records a rejection on the
 * given Errors instead of throwing.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import java.util.Arrays;
import java.net.MalformedURLException;
import java.net.URL;

import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.HandlebarsException;

import org.springframework.stereotype.Service;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

@Service
public class HelpValidator {

	public void validateAttributes(String attribute, Errors errors) {
		// Reads the property named by attribute from the Errors target and rejects it with code
		// "required" when it is null, empty or whitespace.
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, attribute, "required", "This attribute can't be empty");
	}

	public void validateUrl(String strUrl,Errors errors) {
		try {
			// Only the URL syntax is parsed; constructing the URL opens no connection.
			new URL(strUrl);
		} catch (MalformedURLException e) {
			// Always rejects the "url" property, so the Errors target must have one regardless of
			// where strUrl came from.
			errors.rejectValue("url","invalid value", "Malformed Url.");
		}
	}

	/**
	 * Rejects the field when its value is not a Handlebars template that compiles.
	 */
	public void validateHandlebarsTemplate(Errors errors, String field, String template) {
		try {
			// Compiles the template without applying any data, so only template syntax is checked.
			new Handlebars().compileInline(template);
		} catch (java.io.IOException | HandlebarsException e) {
			errors.rejectValue(field, "invalid value", "The template is not a valid Handlebars template: " + e.getMessage());
		}
	}

	/**
	 * Rejects the "aiUse" property when it is empty or names no AI use.
	 */
	public void validateAiUse(Errors errors, String aiUse) {
		if (aiUse == null || aiUse.isBlank()) {
			// Gives a blank value the same "required" error as other fields. This check reads
			// "aiUse" from the Errors target, not from the argument.
			validateAttributes("aiUse", errors);
		} else if (Arrays.stream(AiUseName.values()).noneMatch(use -> use.name().equals(aiUse))) {
			errors.rejectValue("aiUse", "invalid value", "The ai_use %s is not a valid value. Supported values are: %s."
				.formatted(aiUse, Arrays.toString(AiUseName.values())));
		}
	}
}
