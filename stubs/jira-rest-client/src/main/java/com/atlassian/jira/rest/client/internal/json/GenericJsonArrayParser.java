package com.atlassian.jira.rest.client.internal.json;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;

/**
 * Reads an array of objects, each with the parser of its elements.
 */
public class GenericJsonArrayParser<T> implements JsonArrayParser<Iterable<T>> {

	private final JsonObjectParser<T> elementParser;

	public GenericJsonArrayParser(JsonObjectParser<T> elementParser) {
		this.elementParser = elementParser;
	}

	public static <T> GenericJsonArrayParser<T> create(JsonObjectParser<T> elementParser) {
		return new GenericJsonArrayParser<>(elementParser);
	}

	@Override
	public Iterable<T> parse(JSONArray json) throws JSONException {
		List<T> elements = new ArrayList<>(json.length());
		for (int i = 0; i < json.length(); i++) {
			elements.add(elementParser.parse(json.getJSONObject(i)));
		}
		return elements;
	}
}
