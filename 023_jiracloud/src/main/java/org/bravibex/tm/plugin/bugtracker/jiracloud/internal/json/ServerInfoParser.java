package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.org.codehaus.jettison.json.JSONObject;

public class ServerInfoParser implements JsonObjectParser<ServerInfo> {

	@Override
	public ServerInfo parse(JSONObject json) {
		// A missing field gives null, not the empty string. This parser never throws.
		return new ServerInfo(json.optString("baseUrl", null), json.optString("version", null));
	}
}
