package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.net.URI;

import org.apache.http.client.config.RequestConfig;

/**
 * The configuration of a request to the orchestrator: it waits for a connection, for the connection to open and for
 * each read at most the timeout.
 */
public class RequestConfigurationFactory {

	public RequestConfig getRequestConfig(URI endpoint, int timeoutSeconds) {
		int timeoutMillis = timeoutSeconds * 1000;
		return RequestConfig.custom()
			.setConnectionRequestTimeout(timeoutMillis)
			.setConnectTimeout(timeoutMillis)
			.setSocketTimeout(timeoutMillis)
			.build();
	}
}
