package com.atlassian.jira.rest.client.auth;

import com.atlassian.httpclient.api.Request;
import com.atlassian.jira.rest.client.api.AuthenticationHandler;

/**
 * Authentication with a token (a personal access token, an OAuth 2 access token): {@code Authorization: Bearer}.
 */
public class BearerHttpAuthenticationHandler implements AuthenticationHandler {

	private final String token;

	public BearerHttpAuthenticationHandler(String token) {
		this.token = token;
	}

	@Override
	public void configure(Request.Builder builder) {
		builder.setHeader("Authorization", "Bearer " + token);
	}
}
