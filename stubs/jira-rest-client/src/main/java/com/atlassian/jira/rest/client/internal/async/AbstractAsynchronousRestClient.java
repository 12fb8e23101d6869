package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.httpclient.api.HttpClient;
import com.atlassian.httpclient.api.Request;
import com.atlassian.httpclient.api.Response;
import com.atlassian.jira.rest.client.api.RestClientException;
import com.atlassian.jira.rest.client.api.domain.util.ErrorCollection;
import com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import com.atlassian.jira.rest.client.internal.json.JsonParser;
import com.atlassian.jira.rest.client.internal.json.gen.JsonGenerator;

import io.atlassian.util.concurrent.Promise;

/**
 * The calls of a REST client: GET and POST JSON, and read the answer with a parser. An answer that is not a success
 * fails with a {@link RestClientException} that holds its status and the errors that Jira gave
 * ({@code errorMessages}, {@code errors}).
 */
public abstract class AbstractAsynchronousRestClient {

	private final HttpClient client;

	protected AbstractAsynchronousRestClient(HttpClient client) {
		this.client = client;
	}

	protected <T> Promise<T> getAndParse(URI uri, JsonParser<?, T> parser) {
		return call(client.newRequest(uri), false, parser);
	}

	protected <I, T> Promise<T> postAndParse(URI uri, I entity, JsonGenerator<I> generator, JsonObjectParser<T> parser) {
		return call(json(uri, entity, generator), true, parser);
	}

	protected <I> Promise<Void> post(URI uri, I entity, JsonGenerator<I> generator) {
		return call(json(uri, entity, generator), true, null);
	}

	protected <I> Promise<Void> put(URI uri, I entity, JsonGenerator<I> generator) {
		return send(json(uri, entity, generator).put(), null);
	}

	/**
	 * @return a request to the URI, to fill before {@link #call} sends it
	 */
	protected Request.Builder newRequest(URI uri) {
		return client.newRequest(uri);
	}

	/**
	 * Sends the request and reads its answer with the parser (none: the answer is not read).
	 */
	protected <T> Promise<T> call(Request.Builder request, boolean post, JsonParser<?, T> parser) {
		return send(post ? request.post() : request.get(), parser);
	}

	private <T> Promise<T> send(Promise<Response> sent, JsonParser<?, T> parser) {
		return sent.map(response -> {
			if (!response.isSuccessful()) {
				throw failure(response);
			}
			try {
				return parser == null ? null : parse(response.getEntity(), parser);
			} catch (JSONException e) {
				throw new RestClientException(e);
			}
		});
	}

	private <I> Request.Builder json(URI uri, I entity, JsonGenerator<I> generator) {
		try {
			return client.newRequest(uri).setEntity("application/json",
				generator.generate(entity).toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new RestClientException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T parse(String body, JsonParser<?, T> parser) throws JSONException {
		if (parser instanceof JsonArrayParser) {
			return ((JsonParser<JSONArray, T>) parser).parse(new JSONArray(body));
		}
		return ((JsonParser<JSONObject, T>) parser).parse(new JSONObject(body));
	}

	private static RestClientException failure(Response response) {
		List<String> messages = new ArrayList<>();
		Map<String, String> errors = new LinkedHashMap<>();
		try {
			JSONObject body = new JSONObject(response.getEntity());
			JSONArray errorMessages = body.optJSONArray("errorMessages");
			for (int i = 0; errorMessages != null && i < errorMessages.length(); i++) {
				messages.add(errorMessages.getString(i));
			}
			JSONObject fieldErrors = body.optJSONObject("errors");
			if (fieldErrors != null) {
				for (var keys = fieldErrors.keys(); keys.hasNext();) {
					String field = keys.next().toString();
					errors.put(field, fieldErrors.getString(field));
				}
			}
		} catch (JSONException e) {
			// an answer that is no JSON error (a login page, an empty body): its status alone tells
		}
		return new RestClientException(List.of(new ErrorCollection(response.getStatusCode(), messages, errors)),
			response.getStatusCode());
	}
}
