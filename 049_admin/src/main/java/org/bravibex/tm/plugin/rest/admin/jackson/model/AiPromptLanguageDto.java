/*
 * Wraps a project's AI prompt language for JSON, writing the type tag before ai_prompt_language as
 * the property order requires.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"_type", "ai_prompt_language"})
public class AiPromptLanguageDto {

	// Starts with the fixed tag value, but set_type can replace it, so the output shows whatever
	// value was set last.
	private String _type = "project-ai-prompt-language";

	@JsonProperty(value = "ai_prompt_language")
	private String aiPromptLanguage;

	public AiPromptLanguageDto(@JsonProperty("ai_prompt_language") String squashAiPromptLanguage) {
		this.aiPromptLanguage = squashAiPromptLanguage;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getAiPromptLanguage() {
		return aiPromptLanguage;
	}

	public void setAiPromptLanguage(String aiPromptLanguage) {
		this.aiPromptLanguage = aiPromptLanguage;
	}
}
