package com.atlassian.httpclient.api;

import java.net.URI;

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

		/**
		 * @return the request as it stands: its URI and the method that it is being sent with
		 */
		Request build();
	}

	URI getUri();

	String getMethod();

	/** Made by the HTTP client with what a request holds. */
	static Request of(URI uri, String method) {
		return new Request() {
			@Override
			public URI getUri() {
				return uri;
			}

			@Override
			public String getMethod() {
				return method;
			}
		};
	}
}
