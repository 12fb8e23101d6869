package com.atlassian.jira.rest.client.internal.async;

import com.atlassian.httpclient.api.HttpClient;

/**
 * An HTTP client whose connections are closed with {@link #destroy()}.
 */
public interface DisposableHttpClient extends HttpClient {

	void destroy() throws Exception;
}
