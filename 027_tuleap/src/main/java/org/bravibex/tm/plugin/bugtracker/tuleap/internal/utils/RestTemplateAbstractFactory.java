/*
 * Builds a RestTemplate aimed at one bug tracker. It sets the root URI from the tracker URL and
 * uses a request factory supplier that a subclass assigns during bean initialisation. It uses a
 * single Jackson converter that accepts lone values as arrays, and it adds basic authentication
 * when the credentials use that protocol. Spring calls afterPropertiesSet, which delegates to
 * initSpringRequestFactory, so springRequestFactory must be assigned there before restTemplate is
 * called. The two timeout helpers share one configured number of seconds for the subclass's HTTP
 * client.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils;

import jakarta.inject.Inject;

import java.util.function.Supplier;

import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.core5.util.Timeout;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.restclient.RestTemplateBuilder;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.JacksonJsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;

import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.json.JsonMapper;

public abstract class RestTemplateAbstractFactory implements RestTemplateFactory, InitializingBean {

	@Inject
	protected RestTemplateBuilder builder;

	/**
	 * Defaults to 15 when the property is absent. The same value feeds all four timeouts set in
	 * the helpers below.
	 */
	@Value("${squashtm.bugtracker.timeout:15}")
	private int timeoutInSeconds;

	/**
	 * Assigned by the subclass in initSpringRequestFactory. The builder obtains the request
	 * factory from this supplier when it builds a template.
	 */
	protected Supplier<ClientHttpRequestFactory> springRequestFactory;

	@Override
	public RestTemplate restTemplate(BugTracker bugTracker, Credentials credentials) {
		// RestTemplateBuilder is immutable, so each chained call returns a new builder and the
		// injected shared builder stays unchanged from one tracker to the next.
		RestTemplateBuilder configuredBuilder = configureBaseBuilder(bugTracker.getUrl());

		// Only BASIC_AUTH credentials get an authorization setup; any other protocol yields a
		// template with no authentication.
		if (AuthenticationProtocol.BASIC_AUTH.equals(credentials.getImplementedProtocol())) {
			configuredBuilder = addBasicAuthentication(configuredBuilder, credentials);
		}

		return configuredBuilder.build();
	}

	private RestTemplateBuilder configureBaseBuilder(String baseUrl) {
		return builder
			.rootUri(baseUrl)
			.requestFactory(springRequestFactory)
			.messageConverters(new HttpMessageConverter[] {tuleapPluginJacksonJsonHttpMessageConverter()});
	}

	/**
	 * Uses one value both for waiting on a pooled connection and for waiting on the response; with
	 * the default, each is 15 seconds.
	 */
	protected RequestConfig timeoutRequestConfig() {
		Timeout timeout = Timeout.ofSeconds(timeoutInSeconds);
		return RequestConfig
			.custom()
			.setConnectionRequestTimeout(timeout)
			.setResponseTimeout(timeout)
			.build();
	}

	protected ConnectionConfig timeoutConnectionConfig() {
		Timeout timeout = Timeout.ofSeconds(timeoutInSeconds);
		return ConnectionConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build();
	}

	private RestTemplateBuilder addBasicAuthentication(RestTemplateBuilder builder, Credentials credentials) {
		// The cast relies on the BASIC_AUTH protocol check done in restTemplate.
		BasicAuthenticationCredentials basicAuthenticationCredentials = (BasicAuthenticationCredentials) credentials;
		return builder.basicAuthentication(
			basicAuthenticationCredentials.getUsername(),
			String.valueOf(basicAuthenticationCredentials.getPassword())
		);
	}

	protected abstract void initSpringRequestFactory();

	@Override
	public void afterPropertiesSet() {
		initSpringRequestFactory();
	}

	public JacksonJsonHttpMessageConverter tuleapPluginJacksonJsonHttpMessageConverter() {
		return new JacksonJsonHttpMessageConverter(tuleapPluginObjectMapper());
	}

	/**
	 * A new mapper is built on each call. ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone JSON value bind
	 * to an array or collection, so "x" is read as ["x"].
	 */
	public JsonMapper tuleapPluginObjectMapper() {
		return JsonMapper.builder().enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY).build();
	}
}
