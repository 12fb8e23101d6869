package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.org.codehaus.jettison.json.JSONException;

/**
 * Reads a custom field value that Jira writes as a JSON primitive (a text, a number, a boolean): by default the
 * value as it is.
 */
public interface JsonPrimitiveParser<OUTPUT> extends JsonParser<Object, OUTPUT> {

	@Override
	@SuppressWarnings("unchecked")
	default OUTPUT parse(Object primitive) throws JSONException {
		// The cast is unchecked: a value of another type than OUTPUT fails only where the caller
		// uses it, with a ClassCastException.
		return (OUTPUT) primitive;
	}
}
