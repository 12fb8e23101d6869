package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import com.taskadapter.redmineapi.internal.comm.BaseCommunicator;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.client.HttpClient;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.client.config.RequestConfig;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.impl.client.CloseableHttpClient;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.impl.client.HttpClientBuilder;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;

/**
 * Base class for all client generation engines, which rely on the configuration of the user for the bugtracker
 * to determine the configuration of the client (e.g. timeout or SSL certificate check).
 * 
 * 
 */
public abstract class BaseCommunicatorAbstractFactory implements BaseCommunicatorFactory, InitializingBean {

	// custom timeout in seconds; default value is 15
	@Value("${squashtm.bugtracker.timeout:15}")
	protected int timeout;

	protected CloseableHttpClient closeableHttpClient;

	/**
	 * An implementation should set the {@link HttpClient} to the {@link #closeableHttpClient} property.
	 */
	protected abstract void initSpringRequestFactory();

	/**
	 * Puts the timeout to specified {@link HttpClientBuilder}.
	 *
	 * @param httpClientBuilder
	 *            the {@link HttpClientBuilder}
	 */
	protected void applyTimeout(final HttpClientBuilder httpClientBuilder) {
		// A zero or negative timeout leaves the builder's request config untouched. The
		// connect, pool-lease and socket read timeouts are set, e.g. 15 s gives 15000 ms.
		if (timeout > 0) {
			int timeoutMs = timeout * 1000;
			RequestConfig requestConfig = RequestConfig.custom()
			.setConnectTimeout(timeoutMs)
			.setConnectionRequestTimeout(timeoutMs)
			.setSocketTimeout(timeoutMs)
			.build();

			httpClientBuilder.setDefaultRequestConfig(requestConfig);
		}
	}

	@Override
	public BaseCommunicator initializeBaseCommunicator() {
		// Every communicator shares the one client, which stays null until afterPropertiesSet has
		// run.
		return new BaseCommunicator(closeableHttpClient);
	}

	@Override
	public HttpClient getHttpClient() {
		return closeableHttpClient;
	}

	/**
	 * Spring calls this after injecting timeout, so subclasses build the client with the
	 * configured value.
	 */
	@Override
	public void afterPropertiesSet() {
		// here we call the abstract method
		initSpringRequestFactory();
	}
}
