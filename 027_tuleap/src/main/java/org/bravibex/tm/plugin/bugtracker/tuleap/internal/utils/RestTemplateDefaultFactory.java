/*
 * Builds the Apache HttpClient behind Spring HTTP requests whenever the Tuleap property
 * deactivate-ssl-domain-name-check is "false" or unset. The client has cookies disabled, pooled
 * connections, and connection and request timeouts taken from the parent class. If both JVM proxy
 * properties are set, traffic goes through that proxy.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClientBuilder;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.core5.http.HttpHost;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnProperty(
		prefix="plugin.bugtracker.tuleap",
		name="deactivate-ssl-domain-name-check",
		havingValue = "false",
		matchIfMissing = true )
public class RestTemplateDefaultFactory extends RestTemplateAbstractFactory {

	protected void initSpringRequestFactory(){
		HttpClientBuilder httpClientBuilder = HttpClients.custom().disableCookieManagement()
				.setConnectionManager(PoolingHttpClientConnectionManagerBuilder.create().setDefaultConnectionConfig(timeoutConnectionConfig()).build())
				.setDefaultRequestConfig(timeoutRequestConfig());

		// Both values must be non-blank for a proxy to be used. A non-numeric port makes
		// Integer.parseInt throw NumberFormatException.
		String proxyHttpHost = System.getProperty("http.proxyHost");
		String proxyHttpPort = System.getProperty("http.proxyPort");
		if( StringUtils.isNotBlank(proxyHttpHost) && StringUtils.isNotBlank(proxyHttpPort)  ) {
			HttpHost proxy = new HttpHost(proxyHttpHost, Integer.parseInt(proxyHttpPort));
			httpClientBuilder.setProxy(proxy);
		}

        CloseableHttpClient httpClient = httpClientBuilder.build();
        // Every request factory this lambda creates wraps the one client built above, so all of
        // them share its connection pool.
        this.springRequestFactory = () -> new HttpComponentsClientHttpRequestFactory(httpClient);
	}
}
