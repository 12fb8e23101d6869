/*
 * Runs GraphQL queries and mutations synchronously against one endpoint through an Apollo client
 * built once in the constructor. Each call is enqueued, bridged to a CompletableFuture and
 * awaited, so callers block until a response or failure arrives. executeAndConvert then checks
 * top-level errors according to GraphqlQueryOptions and hands the response data to a Converter.
 * The shared OkHttp client adds a bearer token header to every request, applies 30-second timeouts
 * and routes through a proxy read from JVM system properties.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlClientException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlTopLevelErrorsException;

import xsquash4gitlab.com.apollographql.apollo.ApolloCall;
import xsquash4gitlab.com.apollographql.apollo.ApolloClient;
import xsquash4gitlab.com.apollographql.apollo.api.Mutation;
import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.Query;
import xsquash4gitlab.com.apollographql.apollo.api.Response;
import xsquash4gitlab.com.apollographql.apollo.exception.ApolloException;
import xsquash4gitlab.okhttp3.Interceptor;
import xsquash4gitlab.okhttp3.OkHttpClient;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;

public class GraphqlClient {

	public static final Logger LOGGER = LoggerFactory.getLogger(GraphqlClient.class);

	/**
	 * Applied separately to connect, read and write; the blocking get() calls in executeQuery and
	 * executeMutation set no timeout of their own.
	 */
	public static final Duration TIMEOUT_DURATION = Duration.ofSeconds(30);

	private final ApolloClient apolloClient;

	public GraphqlClient(String endpoint, String token) {
		this.apolloClient = this.getApolloClient(endpoint, token);
	}

	/**
	 * Errors are checked before conversion, so with throwing enabled the converter never sees a
	 * response that has top-level errors. With throwing disabled, the data is converted even after
	 * the errors were logged.
	 */
	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Query<D, T, V> query,
		Converter<T, O> converter,
		GraphqlQueryOptions options
	) {
		Response<T> response = this.executeQuery(query);
		this.checkResponseErrors(response, options);
		T data = response.getData();
		return converter.convert(data);
	}

	/**
	 * Follows the same flow as the query overload, but sends the operation through
	 * apolloClient.mutate.
	 */
	public <D extends Operation.Data, T, V extends Operation.Variables, O> O executeAndConvert(
		Mutation<D, T, V> mutation,
		Converter<T, O> converter,
		GraphqlQueryOptions options
	) {
		Response<T> response = this.executeMutation(mutation);
		this.checkResponseErrors(response, options);
		T data = response.getData();
		return converter.convert(data);
	}

	public <D extends Operation.Data, T, V extends Operation.Variables> Response<T> executeQuery(Query<D, T, V> query) {
		try {
			return toCompletableFuture(this.apolloClient.query(query)).get();
		} catch (ExecutionException e) {
			LOGGER.error("Error while executing GraphQL query.", e);
			throw new GraphqlClientException("Error while executing GraphQL query.", e);
		} catch (InterruptedException e) {
			LOGGER.error("Error while executing GraphQL query.", e);
			// Restores the interrupt flag that get() cleared, so code further up can still see
			// that the thread was interrupted.
			Thread.currentThread().interrupt();
			throw new GraphqlClientException("Error while executing GraphQL query.", e);
		}
	}

	public <D extends Operation.Data, T, V extends Operation.Variables> Response<T> executeMutation(
		Mutation<D, T, V> mutation
	) {
		try {
			return toCompletableFuture(this.apolloClient.mutate(mutation)).get();
		} catch (ExecutionException e) {
			LOGGER.error("Error while executing GraphQL mutation.", e);
			throw new GraphqlClientException("Error while executing GraphQL mutation.", e);
		} catch (InterruptedException e) {
			LOGGER.error("Error while executing GraphQL mutation.", e);
			Thread.currentThread().interrupt();
			throw new GraphqlClientException("Error while executing GraphQL mutation.", e);
		}
	}

	/**
	 * This method converts {@link ApolloCall} to {@link java.util.concurrent.CompletableFuture} object
	 * So that the call result can be accessed in a synchronous way
	 */
	private static <T> CompletableFuture<Response<T>> toCompletableFuture(@NotNull ApolloCall<T> apolloCall) {
		final CompletableFuture<Response<T>> completableFuture = new CompletableFuture<>();
		completableFuture.whenComplete((tResponse, throwable) -> {
			if (completableFuture.isCancelled()) {
				completableFuture.cancel(true);
			}
		});

		// enqueue runs the call asynchronously, and whichever callback Apollo invokes completes
		// the future that the callers wait on with get().
		apolloCall.enqueue(
			new ApolloCall.Callback<T>() {
				@Override
				public void onResponse(@NotNull Response<T> response) {
					completableFuture.complete(response);
				}

				@Override
				public void onFailure(@NotNull ApolloException e) {
					completableFuture.completeExceptionally(e);
				}
			}
		);

		return completableFuture;
	}

	private <T> void checkResponseErrors(Response<T> response, GraphqlQueryOptions options) {
		List<xsquash4gitlab.com.apollographql.apollo.api.Error> graphQlErrors = response.getErrors();

		// A null or empty list means there is nothing to report. Example: two errors with throwing
		// disabled produce one header warning plus two message lines, and the data is still
		// returned.
		if (graphQlErrors != null && !graphQlErrors.isEmpty()) {
			if (options.shouldThrowTopLevelErrors()) {
				throw new GraphqlTopLevelErrorsException("GraphQL query executed with top-level errors.", graphQlErrors);
			}
			if (LOGGER.isWarnEnabled()) {
				LOGGER.warn("GraphQL query executed with top-level errors :");
				graphQlErrors.forEach(error -> LOGGER.warn(error.getMessage()));
			}
		}
	}

	private ApolloClient getApolloClient(String endpoint, String token) {
		return ApolloClient
			.builder()
			.serverUrl(endpoint)
			.okHttpClient(this.buildHttpClient(token))
			.build();
	}

	private OkHttpClient buildHttpClient(String token) {
		return new OkHttpClient()
			.newBuilder()
			.addInterceptor(this.addAuthorizationHeader(token))
			.connectTimeout(TIMEOUT_DURATION)
			.readTimeout(TIMEOUT_DURATION)
			.writeTimeout(TIMEOUT_DURATION)
			.proxy(this.getProxyConfiguration())
			.build();
	}

	private Interceptor addAuthorizationHeader(String token) {
		// Copies every outgoing request with an Authorization header of the form "Bearer <token>"
		// before passing it down the chain.
		return chain -> chain.proceed(
			chain.request()
				.newBuilder()
				.addHeader("Authorization", "Bearer " + token)
				.build()
		);
	}

	private Proxy getProxyConfiguration() {
		// HTTPS proxy settings take precedence over HTTP ones. If neither yields a proxy, the
		// client connects directly.
		Proxy proxy = this.tryToExtractProxyFromSystemProperties("https");
		if (proxy == null) {
			proxy = this.tryToExtractProxyFromSystemProperties("http");
		}
		if (proxy == null) {
			proxy = Proxy.NO_PROXY;
		}
		return proxy;
	}

	private Proxy tryToExtractProxyFromSystemProperties(String protocolPrefix) {
		try {

			String proxyHost = System.getProperty(protocolPrefix + ".proxyHost");
			String proxyPort = System.getProperty(protocolPrefix + ".proxyPort");
			// The port is parsed before the blank check, so a missing or non-numeric port throws
			// NumberFormatException, a subclass of IllegalArgumentException. It is caught below
			// and null is returned. InetSocketAddress likewise throws IllegalArgumentException for
			// ports outside 0-65535.
			int proxyPortAsInt = Integer.parseInt(proxyPort);
			if (StringUtils.isNotBlank(proxyHost) && StringUtils.isNotBlank(proxyPort)) {
				SocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPortAsInt);
				// Always an HTTP-type proxy, even when the settings came from the https prefix.
				return new Proxy(Proxy.Type.HTTP, proxyAddress);
			}
		} catch (IllegalArgumentException ex) {
			LOGGER.trace(String.format("Error while extracting proxy properties for protocol '%s'", protocolPrefix), ex);
		}
		return null;
	}

	@FunctionalInterface
	public interface Converter<I, O> {
		O convert(I input);
	}
}
