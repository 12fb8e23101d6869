/*
 * Holds an AI server's name, URL, description, single JSON path and payload template, and turns
 * them into a new AiServer domain object through dtoToServer.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

@RestDtoName("ai-server")
public class LegacyAiServerDto {

	private Long id;
	private String name;
	private String url;
	private String description;
	/**
	 * Maps to JSON json_path and is copied to AiServer.setJsonPath.
	 */
	@JsonProperty("json_path")
	private String jsonPath;
	@JsonProperty("payload_template")
	private String payloadTemplate;

	public LegacyAiServerDto() {
	}

	/**
	 * Leaves id null; within this class only setId assigns it.
	 */
	public LegacyAiServerDto(String name, String url, String description, String jsonPath, String payloadTemplate) {
		this.name = name;
		this.url = url;
		this.description = description;
		this.jsonPath = jsonPath;
		this.payloadTemplate = payloadTemplate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getJsonPath() {
		return jsonPath;
	}

	public String getPayloadTemplate() {
		return payloadTemplate;
	}

	public void setPayloadTemplate(String payloadTemplate) {
		this.payloadTemplate = payloadTemplate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setJsonPath(String jsonPath) {
		this.jsonPath = jsonPath;
	}

	public String getUrl() {
		return this.url;
	}

	/**
	 * Creates a fresh AiServer and copies the five descriptive fields; id is not copied, so the
	 * returned server carries only what setName through setPayloadTemplate set.
	 */
	public AiServer dtoToServer() {
		AiServer server = new AiServer();
		server.setName(this.name);
		server.setUrl(this.url);
		server.setJsonPath(this.jsonPath);
		server.setDescription(this.description);
		server.setPayloadTemplate(this.payloadTemplate);
		return server;
	}

}
