package com.atlassian.jira.rest.client.api;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import com.atlassian.jira.rest.client.api.domain.util.ErrorCollection;

/**
 * A call to Jira that failed: Jira's answer (its status and errors), or no answer at all.
 */
public class RestClientException extends RuntimeException {

	private final Integer statusCode;

	private final Collection<ErrorCollection> errorCollections;

	public RestClientException(Throwable cause) {
		this(cause == null ? null : cause.getMessage(), cause);
	}

	public RestClientException(String errorMessage, Throwable cause) {
		super(errorMessage, cause);
		this.statusCode = null;
		this.errorCollections = List.of();
	}

	public RestClientException(Collection<ErrorCollection> errorCollections, int statusCode) {
		super(errorCollections.toString());
		this.statusCode = statusCode;
		this.errorCollections = errorCollections;
	}

	/**
	 * @return the HTTP status of Jira's answer, none where no answer came
	 */
	public Optional<Integer> getStatusCode() {
		return Optional.ofNullable(statusCode);
	}

	public Collection<ErrorCollection> getErrorCollections() {
		return errorCollections;
	}
}
