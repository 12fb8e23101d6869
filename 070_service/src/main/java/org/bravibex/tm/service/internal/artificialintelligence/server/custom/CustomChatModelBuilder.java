package org.bravibex.tm.service.internal.artificialintelligence.server.custom;

import java.time.Duration;
import java.util.Map;

/**
 * Builds a {@link CustomChatModel}.
 */
public final class CustomChatModelBuilder {

	/**
	 * The model reads these fields from this builder itself, not from a copy, so changes made
	 * after build still affect it.
	 */
	String baseUrl;
	String apiKey;
	String payloadTemplate;
	String answerPath;
	String inputTokenCountPath;
	String outputTokenCountPath;
	boolean logRequests;
	boolean logResponses;
	/**
	 * No extra headers unless set.
	 */
	Map<String, String> httpHeaders = Map.of();
	/**
	 * Two minutes unless set. It bounds both connecting and the whole request.
	 */
	Duration timeout = Duration.ofSeconds(120);

	CustomChatModelBuilder() {
	}

	public CustomChatModelBuilder baseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
		return this;
	}

	public CustomChatModelBuilder apiKey(String apiKey) {
		this.apiKey = apiKey;
		return this;
	}

	public CustomChatModelBuilder payloadTemplate(String payloadTemplate) {
		this.payloadTemplate = payloadTemplate;
		return this;
	}

	public CustomChatModelBuilder answerPath(String answerPath) {
		this.answerPath = answerPath;
		return this;
	}

	public CustomChatModelBuilder inputTokenCountPath(String inputTokenCountPath) {
		this.inputTokenCountPath = inputTokenCountPath;
		return this;
	}

	public CustomChatModelBuilder outputTokenCountPath(String outputTokenCountPath) {
		this.outputTokenCountPath = outputTokenCountPath;
		return this;
	}

	public CustomChatModelBuilder logRequests(boolean logRequests) {
		this.logRequests = logRequests;
		return this;
	}

	public CustomChatModelBuilder logResponses(boolean logResponses) {
		this.logResponses = logResponses;
		return this;
	}

	public CustomChatModelBuilder httpHeaders(Map<String, String> httpHeaders) {
		this.httpHeaders = httpHeaders;
		return this;
	}

	public CustomChatModelBuilder timeout(Duration timeout) {
		this.timeout = timeout;
		return this;
	}

	public CustomChatModel build() {
		return new CustomChatModel(this);
	}
}
