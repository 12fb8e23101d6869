/*
 * Describes a project's AI setup for JSON: its id, the AI use value, and the ids of the chosen AI
 * server and prompt set, under snake_case names.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProjectAiConfigurationDto {

	private Long id;

	@JsonProperty(value = "ai_use")
	private String aiUse;
	@JsonProperty(value = "ai_server_id")
	private Long aiServerId;
	@JsonProperty(value = "prompt_set_id")
	private Long promptSetId;

	/**
	 * This is the only constructor, and its parameters carry no Jackson annotations; any argument
	 * may be null because every id is a boxed Long.
	 */
	public ProjectAiConfigurationDto(Long id, String aiUse, Long aiServerId, Long promptSetId) {
		this.id = id;
		this.aiUse = aiUse;
		this.aiServerId = aiServerId;
		this.promptSetId = promptSetId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAiUse() {
		return aiUse;
	}

	public void setAiUse(String aiUse) {
		this.aiUse = aiUse;
	}

	public Long getAiServerId() {
		return aiServerId;
	}

	public void setAiServerId(Long aiServerId) {
		this.aiServerId = aiServerId;
	}

	public Long getPromptSetId() {
		return promptSetId;
	}

	public void setPromptSetId(Long promptSetId) {
		this.promptSetId = promptSetId;
	}
}
