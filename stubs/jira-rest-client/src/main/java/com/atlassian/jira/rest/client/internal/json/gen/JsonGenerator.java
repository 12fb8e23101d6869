package com.atlassian.jira.rest.client.internal.json.gen;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Writes an object of the domain as the JSON that Jira takes.
 */
public interface JsonGenerator<T> {

	JSONObject generate(T bean) throws JSONException;
}
