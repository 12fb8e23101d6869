/*
 * Active only when plugin.bugtracker.tuleap.deactivate-ssl-domain-name-check is "true". At bean
 * initialisation it builds one pooled Apache HttpClient. That client uses the default trust
 * material and a hostname verifier that accepts every name, with a cap of 10 connections, the base
 * class timeouts, cookies disabled, and an optional proxy read from JVM system properties. The
 * stored supplier wraps that same client each time, so every template built by the base class
 * shares one connection pool.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.client5.http.ssl.ClientTlsStrategyBuilder;
import org.apache.hc.client5.http.ssl.TlsSocketStrategy;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.ssl.SSLContexts;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;

@Component
@ConditionalOnProperty(
	prefix = "plugin.bugtracker.tuleap",
	name = "deactivate-ssl-domain-name-check",
	havingValue = "true"
)
public class RestTemplateNoSSLDomainCheckFactory extends RestTemplateAbstractFactory {

	@Override
	protected void initSpringRequestFactory() {
		try {
			SSLContext sslContext = SSLContexts
				.custom()
				.loadTrustMaterial((KeyStore) null, null)
				.build();

			final TlsSocketStrategy tlsStrategy = ClientTlsStrategyBuilder.create()
				.setSslContext(sslContext)
				.setHostnameVerifier((s, session) -> true )
				.buildClassic();

			PoolingHttpClientConnectionManager connectionManager =
				PoolingHttpClientConnectionManagerBuilder.create()
					.setTlsSocketStrategy(tlsStrategy)
					.setMaxConnTotal(10)
					.setDefaultConnectionConfig(timeoutConnectionConfig())
					.build();

			HttpHost proxy = getProxyIfConfigured();

			HttpClientBuilder httpClientBuilder = HttpClients.custom()
				.setConnectionManager(connectionManager)
				.setDefaultRequestConfig(timeoutRequestConfig())
					.disableCookieManagement();

			if (proxy != null) {
				httpClientBuilder.setProxy(proxy);
			}

			CloseableHttpClient httpClient = httpClientBuilder.build();
			// The lambda captures the single client, so each request factory created from the
			// supplier wraps that same client.
			this.springRequestFactory = () -> new HttpComponentsClientHttpRequestFactory(httpClient);
		} catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
			// BugTrackerRemoteException is unchecked, so this propagates out of afterPropertiesSet
			// and fails bean creation.
			throw new BugTrackerRemoteException("Error initializing SSLContext", e);
		}
	}

	private HttpHost getProxyIfConfigured() {
		// Only the http.* proxy properties are read; when both are set, the proxy applies to every
		// request the client sends.
		String proxyHost = System.getProperty("http.proxyHost");
		String proxyPort = System.getProperty("http.proxyPort");

		if (StringUtils.isNotBlank(proxyHost) && StringUtils.isNotBlank(proxyPort)) {
			// A non-numeric port throws NumberFormatException, which also ends initialisation.
			return new HttpHost(proxyHost, Integer.parseInt(proxyPort));
		}
		return null;
	}
}
