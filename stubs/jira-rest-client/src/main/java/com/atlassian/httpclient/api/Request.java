package com.atlassian.httpclient.api;

import io.atlassian.util.concurrent.Promise;

/**
 * An HTTP request, made with its {@link Builder}.
 */
public interface Request {

	/**
	 * A request being made: its headers and body are set, then it is sent with a method.
	 */
	interface Builder {

		Builder setHeader(String name, String value);

		Builder setEntity(String contentType, byte[] entity);

		Promise<Response> get();

		Promise<Response> post();

		Promise<Response> put();
	}
}
