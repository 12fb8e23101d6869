package com.atlassian.jira.rest.client.api;

import com.atlassian.httpclient.api.Request;

/**
 * Adds what authenticates a client to each of its requests.
 */
public interface AuthenticationHandler {

	void configure(Request.Builder builder);
}
