package com.atlassian.httpclient.api;

import java.net.URI;

/**
 * Sends HTTP requests.
 */
public interface HttpClient {

	/**
	 * @return a request to the URI, with the headers that the client adds to every request (its authentication), to
	 * be completed and sent
	 */
	Request.Builder newRequest(URI uri);
}
