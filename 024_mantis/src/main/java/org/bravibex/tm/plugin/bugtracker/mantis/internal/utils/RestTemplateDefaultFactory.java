package org.bravibex.tm.plugin.bugtracker.mantis.internal.utils;

import java.time.Duration;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * Makes a RestTemplate whose request paths are taken from the bug tracker's URL, and which gives up on a request
 * after {@code squashtm.bugtracker.timeout} seconds (15 by default).
 */
@Component("mantisRestTemplateDefaultFactory")
public class RestTemplateDefaultFactory implements RestTemplateFactory {

	@Value("${squashtm.bugtracker.timeout:15}")
	private int timeoutInSeconds;

	@Override
	public RestTemplate restTemplate(BugTracker bt) {
		SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
		// The same limit applies to connecting and to each read, so one request can take longer
		// than it in total.
		requestFactory.setConnectTimeout(Duration.ofSeconds(timeoutInSeconds));
		requestFactory.setReadTimeout(Duration.ofSeconds(timeoutInSeconds));
		RestTemplate restTemplate = new RestTemplate(requestFactory);
		// Each call builds a new template from the tracker's current URL, and client paths resolve
		// against it.
		restTemplate.setUriTemplateHandler(new DefaultUriBuilderFactory(bt.getUrl()));
		return restTemplate;
	}
}
