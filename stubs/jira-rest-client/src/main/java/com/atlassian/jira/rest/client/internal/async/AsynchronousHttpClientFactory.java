package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletionException;

import com.atlassian.httpclient.api.Request;
import com.atlassian.httpclient.api.Response;
import com.atlassian.jira.rest.client.api.AuthenticationHandler;
import com.atlassian.jira.rest.client.api.RestClientException;

import io.atlassian.util.concurrent.Promise;
import io.atlassian.util.concurrent.Promises;

/**
 * Makes the HTTP clients of the REST clients, on the JDK's HTTP client: each request gets the authentication
 * handler's headers and asks for JSON; a request that gets no answer fails with a {@link RestClientException}.
 */
public class AsynchronousHttpClientFactory {

	public DisposableHttpClient createClient(URI serverUri, AuthenticationHandler authenticationHandler) {
		return new JdkHttpClient(authenticationHandler);
	}

	private static final class JdkHttpClient implements DisposableHttpClient {

		private final java.net.http.HttpClient client = java.net.http.HttpClient.newBuilder()
			.followRedirects(java.net.http.HttpClient.Redirect.NORMAL).build();

		private final AuthenticationHandler authenticationHandler;

		JdkHttpClient(AuthenticationHandler authenticationHandler) {
			this.authenticationHandler = authenticationHandler;
		}

		@Override
		public Request.Builder newRequest(URI uri) {
			return new JdkRequestBuilder(uri).setHeader("Accept", "application/json");
		}

		@Override
		public void destroy() {
			client.close();
		}

		private final class JdkRequestBuilder implements Request.Builder {

			private final HttpRequest.Builder request;

			private HttpRequest.BodyPublisher body = HttpRequest.BodyPublishers.noBody();

			private final URI uri;

			private String method = "GET";

			JdkRequestBuilder(URI uri) {
				this.uri = uri;
				request = HttpRequest.newBuilder(uri);
			}

			@Override
			public Request build() {
				// The built request holds only the URI and method, unlike the library's, whose
				// requests also carry the headers and body that were set.
				return Request.of(uri, method);
			}

			@Override
			public Promise<Response> put() {
				return send("PUT");
			}

			@Override
			public Request.Builder setHeader(String name, String value) {
				request.setHeader(name, value);
				return this;
			}

			@Override
			public Request.Builder setEntity(String contentType, byte[] entity) {
				request.setHeader("Content-Type", contentType);
				body = HttpRequest.BodyPublishers.ofByteArray(entity);
				return this;
			}

			@Override
			public Promise<Response> get() {
				return send("GET");
			}

			@Override
			public Promise<Response> post() {
				return send("POST");
			}

			/** The authentication handler sets its headers once the method is known (OAuth 1.0a signs it). */
			private Promise<Response> send(String method) {
				this.method = method;
				authenticationHandler.configure(this);
				return Promises.forCompletionStage(client.sendAsync(request.method(method, body).build(),
						HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8))
					.handle((response, failure) -> {
						if (failure != null) {
							throw new RestClientException(failure instanceof CompletionException ? failure.getCause() : failure);
						}
						return new Response(response.statusCode(), response.body());
					}));
			}
		}
	}
}
