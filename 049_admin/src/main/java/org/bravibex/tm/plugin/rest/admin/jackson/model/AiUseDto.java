/*
 * Wraps a single AI use value; the annotated constructor lets Jackson build it straight from a
 * JSON ai_use property.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AiUseDto {

	@JsonProperty(value = "ai_use")
	private String aiUse;

	public AiUseDto(@JsonProperty("ai_use") String squashAIUse) {
		this.aiUse = squashAIUse;
	}

	public String getAiUse() {
		return aiUse;
	}

	public void setAiUse(String aiUse) {
		this.aiUse = aiUse;
	}
}
