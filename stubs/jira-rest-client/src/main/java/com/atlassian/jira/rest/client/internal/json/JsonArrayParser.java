package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONArray;

public interface JsonArrayParser<T> extends JsonParser<JSONArray, T> {
}
