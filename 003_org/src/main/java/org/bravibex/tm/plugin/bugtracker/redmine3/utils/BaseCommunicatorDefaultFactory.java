/*
 * Builds the bugtracker HTTP client when the SSL domain-name-check property is "false" or absent;
 * the base class's afterPropertiesSet runs initSpringRequestFactory, and the client it stores
 * backs every BaseCommunicator and getHttpClient result.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.impl.client.HttpClientBuilder;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.impl.client.HttpClients;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

/**
 * 
 * Default behaviour of a client for the bugtracker.
 * 
 * It enables SSL/TLS certificate check.
 * 
 */
@Component("org.bravibex.tm.plugin.redmine.RestTemplateDefaultFactory")
@ConditionalOnProperty(prefix = "plugin.bugtracker.redmine", name = "deactivate-ssl-domain-name-check", havingValue = "false", matchIfMissing = true)
public class BaseCommunicatorDefaultFactory extends BaseCommunicatorAbstractFactory {
	@Override
	protected void initSpringRequestFactory() {
		// The builder reads system properties, and cookies are not kept between requests.
		HttpClientBuilder httpClientBuilder = HttpClients.custom()
				.useSystemProperties()
				.disableCookieManagement();

		// apply timeout
		applyTimeout(httpClientBuilder);

		closeableHttpClient = httpClientBuilder.build();
	}
}
