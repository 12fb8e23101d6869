/*
 * Reads the "value" member of a JSON object as a string and wraps it in a GenericString;
 * Jettison's getString throws JSONException when that member is absent.
 */
package org.bravibex.tm.plugin.telneto.jsonext;

import telneto.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import telneto.org.codehaus.jettison.json.JSONException;
import telneto.org.codehaus.jettison.json.JSONObject;

public class GenericStringJsonParser implements JsonObjectParser<GenericString> {

	@Override
	public GenericString parse(JSONObject json) throws JSONException {
		String name = json.getString("value");
		return new GenericString(name);
	}
}
