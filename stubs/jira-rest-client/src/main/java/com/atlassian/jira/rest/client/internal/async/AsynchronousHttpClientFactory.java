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
			Request.Builder builder = new JdkRequestBuilder(uri).setHeader("Accept", "application/json");
			authenticationHandler.configure(builder);
			return builder;
		}

		@Override
		public void destroy() {
			client.close();
		}

		private final class JdkRequestBuilder implements Request.Builder {

			private final HttpRequest.Builder request;

			private HttpRequest.BodyPublisher body = HttpRequest.BodyPublishers.noBody();

			JdkRequestBuilder(URI uri) {
				request = HttpRequest.newBuilder(uri);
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

			@Override
			public Promise<Response> put() {
				return send("PUT");
			}

			private Promise<Response> send(String method) {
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
