/*
 * Sends one assembled CI/CD trigger request through a shared java.net.http client and turns the
 * result into a CicdTriggerSendOutcome. send checks the url, builds the request step by step and
 * stops at the first part the client refuses, logging a warning and returning a no-answer outcome.
 * An invalid url, header or method, a network failure and an interruption all end as no answer
 * rather than as an exception. Only a request that was actually answered yields an HTTP status.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

/**
 * Sends an assembled CI/CD trigger request and reports its outcome.
 */
@Component
public class CicdTriggerRequestSender {

	private static final Logger LOGGER = LoggerFactory.getLogger(CicdTriggerRequestSender.class);

	/**
	 * The connect timeout bounds opening the connection, and the request timeout bounds waiting
	 * for the response; once the request timeout passes, the client raises an IOException, which
	 * ends as no answer.
	 */
	private static final Duration CONNECT_TIMEOUT = Duration.ofSeconds(10);
	private static final Duration REQUEST_TIMEOUT = Duration.ofSeconds(30);

	/** Has no cookie handler and follows no redirect : only what the trigger configured is sent. */
	private final HttpClient httpClient = HttpClient.newBuilder()
			.connectTimeout(CONNECT_TIMEOUT)
			.followRedirects(HttpClient.Redirect.NEVER)
			.build();

	public CicdTriggerSendOutcome send(String method, String url, Map<String, String> headers, String body) {
		if (url == null || url.isBlank()) {
			LOGGER.warn("A CI/CD trigger was launched although it has no url to call");
			return CicdTriggerSendOutcome.noAnswer();
		}

		HttpRequest.Builder builder;
		try {
			// URI.create rejects a malformed url, and the builder rejects a scheme other than http
			// or https, both with an IllegalArgumentException.
			builder = HttpRequest.newBuilder().uri(URI.create(url)).timeout(REQUEST_TIMEOUT);
		} catch (IllegalArgumentException e) {
			LOGGER.warn("A CI/CD trigger holds an url its request cannot be built from");
			return CicdTriggerSendOutcome.noAnswer();
		}
		for (Map.Entry<String, String> header : headers.entrySet()) {
			try {
				// The client refuses invalid or restricted header names such as Host; the warning
				// logs the header name but not its value.
				builder.header(header.getKey(), header.getValue());
			} catch (IllegalArgumentException e) {
				LOGGER.warn("A CI/CD trigger declares the header {}, which the http client refuses to send",
						header.getKey());
				return CicdTriggerSendOutcome.noAnswer();
			}
		}
		HttpRequest request;
		try {
			request = builder.method(method, bodyPublisherFor(body)).build();
		} catch (IllegalArgumentException e) {
			LOGGER.warn("A CI/CD trigger holds a method its request cannot be built from");
			return CicdTriggerSendOutcome.noAnswer();
		}

		try {
			// The response body is discarded and only the status counts. As redirects are not
			// followed, a 302 comes back as is and is reported as rejected, while a 204 is
			// accepted.
			HttpResponse<Void> response = httpClient.send(request, HttpResponse.BodyHandlers.discarding());
			int statusCode = response.statusCode();
			if (!isSuccessful(statusCode)) {
				LOGGER.warn("A CI/CD platform refused a trigger request with the status {}", statusCode);
				return CicdTriggerSendOutcome.rejected(statusCode);
			}
			return CicdTriggerSendOutcome.accepted(statusCode);
		} catch (IOException networkFailure) {
			LOGGER.warn("A CI/CD trigger request got no answer", networkFailure);
			return CicdTriggerSendOutcome.noAnswer();
		} catch (InterruptedException interrupted) {
			// Restores the interrupt flag cleared by the exception, so code further up the stack
			// can still see that the thread was interrupted.
			Thread.currentThread().interrupt();
			LOGGER.warn("A CI/CD trigger request was interrupted", interrupted);
			return CicdTriggerSendOutcome.noAnswer();
		}
	}

	/** A missing or empty body is sent as no body at all. */
	private HttpRequest.BodyPublisher bodyPublisherFor(String body) {
		return body == null || body.isEmpty()
				? HttpRequest.BodyPublishers.noBody()
				: HttpRequest.BodyPublishers.ofString(body);
	}

	private boolean isSuccessful(int statusCode) {
		return statusCode >= 200 && statusCode < 300;
	}
}
