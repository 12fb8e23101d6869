package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;

/**
 * Reads an object of the domain from Jira's JSON (an object or an array).
 */
public interface JsonParser<INPUT, T> {

	T parse(INPUT json) throws JSONException;
}
