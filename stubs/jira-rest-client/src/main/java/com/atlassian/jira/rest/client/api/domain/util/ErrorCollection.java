package com.atlassian.jira.rest.client.api.domain.util;

import java.util.Collection;
import java.util.Map;

/**
 * The errors of a refused request, as Jira lists them: messages, and messages by field.
 */
public class ErrorCollection {

	private final Integer status;

	private final Collection<String> errorMessages;

	private final Map<String, String> errors;

	public ErrorCollection(Integer status, Collection<String> errorMessages, Map<String, String> errors) {
		this.status = status;
		this.errorMessages = errorMessages;
		this.errors = errors;
	}

	public Collection<String> getErrorMessages() {
		return errorMessages;
	}

	public Map<String, String> getErrors() {
		return errors;
	}

	@Override
	public String toString() {
		return "ErrorCollection{status=" + status + ", errorMessages=" + errorMessages + ", errors=" + errors + "}";
	}
}
