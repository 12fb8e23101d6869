package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Page;

/**
 * Reads a page ({@code startAt}, {@code maxResults}, {@code isLast}, {@code values}), its values with
 * the parser given.
 */
public class PageJsonParser<T> implements JsonObjectParser<Page<T>> {

	private final JsonArrayParser<Iterable<T>> valuesParser;

	public PageJsonParser(JsonArrayParser<Iterable<T>> valuesParser) {
		this.valuesParser = valuesParser;
	}

	@Override
	public Page<T> parse(JSONObject json) throws JSONException {
		return new Page<>(json.optLong("startAt"), json.optInt("maxResults"),
			valuesParser.parse(json.getJSONArray("values")), json.optBoolean("isLast"));
	}
}
