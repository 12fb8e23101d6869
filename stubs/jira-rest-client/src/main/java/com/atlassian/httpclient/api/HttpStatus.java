package com.atlassian.httpclient.api;

/**
 * HTTP statuses that the clients tell apart.
 */
public enum HttpStatus {
	/**
	 * Only 401 here; the library's enum also lists the other statuses.
	 */
	UNAUTHORIZED(401);

	public final int code;

	HttpStatus(int code) {
		this.code = code;
	}
}
