package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils;

import java.net.http.HttpClient;
import java.time.Duration;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.client.JdkClientHttpRequestFactory;
import org.springframework.http.client.support.BasicAuthenticationInterceptor;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;

/**
 * Makes the RestTemplate of a client: the paths that it is given are relative to the bug tracker's URL and already
 * encoded, and each request authenticates with HTTP Basic (Azure DevOps takes the personal access token as the
 * password). The JDK's HTTP client sends the PATCH requests that link attachments.
 */
@Component
public class RestTemplateFactory {

	/**
	 * Seconds, used both for connecting and for waiting on a response; 15 when the property is
	 * unset.
	 */
	@Value("${squashtm.bugtracker.timeout:15}")
	private int timeoutInSeconds;

	public RestTemplate restTemplate(BugTracker bugTracker, BasicAuthenticationCredentials credentials) {
		HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(timeoutInSeconds)).build();
		JdkClientHttpRequestFactory requestFactory = new JdkClientHttpRequestFactory(httpClient);
		requestFactory.setReadTimeout(Duration.ofSeconds(timeoutInSeconds));
		RestTemplate restTemplate = new RestTemplate(requestFactory);
		DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory(bugTracker.getUrl());
		// With NONE, paths go out exactly as given. Callers must encode them, and an encoded %20
		// is not turned into %2520.
		uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.NONE);
		restTemplate.setUriTemplateHandler(uriBuilderFactory);
		// Every request carries the username and the token. The char[] password becomes a String
		// here.
		restTemplate.getInterceptors().add(
			new BasicAuthenticationInterceptor(credentials.getUsername(), String.valueOf(credentials.getPassword())));
		return restTemplate;
	}
}
