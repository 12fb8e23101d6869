package org.bravibex.tm.plugin.result.publisher.library.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A file that the orchestrator publishes with a result: its name and its content in Base64.
 */
public class Attachment {

	@JsonProperty("name")
	private String name;

	@JsonProperty("content")
	private String content;

	public Attachment() {
	}

	public Attachment(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}
}
