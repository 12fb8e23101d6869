package com.atlassian.jira.rest.client.api.domain.input;

/**
 * A field value of an issue to create that has no JSON form.
 */
public class CannotTransformValueException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CannotTransformValueException(String message) {
		super(message);
	}
}
