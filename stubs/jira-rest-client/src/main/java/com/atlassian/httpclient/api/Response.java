package com.atlassian.httpclient.api;

/**
 * The answer to an HTTP request: its status and its body as text.
 */
public class Response {

	private final int statusCode;

	private final String entity;

	public Response(int statusCode, String entity) {
		this.statusCode = statusCode;
		this.entity = entity;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getEntity() {
		return entity;
	}

	public boolean isSuccessful() {
		return statusCode >= 200 && statusCode < 300;
	}
}
