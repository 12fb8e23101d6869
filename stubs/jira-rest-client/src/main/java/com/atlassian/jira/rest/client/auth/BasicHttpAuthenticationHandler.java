package com.atlassian.jira.rest.client.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.atlassian.httpclient.api.Request;
import com.atlassian.jira.rest.client.api.AuthenticationHandler;

/**
 * HTTP Basic authentication with a login and a password.
 */
public class BasicHttpAuthenticationHandler implements AuthenticationHandler {

	private final String username;

	private final String password;

	public BasicHttpAuthenticationHandler(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public void configure(Request.Builder builder) {
		String credentials = username + ":" + password;
		builder.setHeader("Authorization",
			"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
	}
}
