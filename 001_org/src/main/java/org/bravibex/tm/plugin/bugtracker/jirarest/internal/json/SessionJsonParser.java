package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import jirarest.com.atlassian.jira.rest.client.api.domain.Session;
import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the current session ({@code /rest/auth/1/session}): {@code {"self", "name", "loginInfo"}}.
 */
public class SessionJsonParser implements JsonObjectParser<Session> {

	@Override
	public Session parse(JSONObject json) throws JSONException {
		// Only the user name is kept; an answer without name throws JSONException rather than
		// giving a nameless session.
		return new Session(json.getString("name"));
	}
}
