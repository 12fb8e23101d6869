/*
 * Default factory, used unless the property turning off the SSL domain-name check is set to
 * anything other than false. It builds a client that takes proxy and TLS settings from JVM system
 * properties and keeps no cookies.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

@Component("org.bravibex.tm.plugin.redmine.RestTemplateDefaultFactory")
@ConditionalOnProperty(prefix="plugin.bugtracker.redmine", name="deactivate-ssl-domain-name-check", havingValue="false", matchIfMissing = true)
public class BaseCommunicatorDefaultFactory extends BaseCommunicatorAbstractFactory {

	@Override
	protected void initSpringRequestFactory() {
		final HttpClientBuilder httpClientBuilder = HttpClients
			.custom().useSystemProperties().disableCookieManagement();
		closeableHttpClient = httpClientBuilder.build();

	}


}
