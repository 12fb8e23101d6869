package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.org.codehaus.jettison.json.JSONArray;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

public class ServerInfoParser implements JsonObjectParser<ServerInfo> {

	@Override
	public ServerInfo parse(JSONObject json) throws JSONException {
		JSONArray numbers = json.optJSONArray("versionNumbers");
		// With no versionNumbers the array is empty, so getMajorVersion() is 0; an entry that
		// isn't a number throws JSONException.
		int[] versionNumbers = new int[numbers == null ? 0 : numbers.length()];
		for (int i = 0; i < versionNumbers.length; i++) {
			versionNumbers[i] = numbers.getInt(i);
		}
		// Absent baseUrl or version stay null.
		return new ServerInfo(json.optString("baseUrl", null), json.optString("version", null), versionNumbers);
	}
}
