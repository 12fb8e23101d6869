package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * How a page that Jira Cloud pages by token tells what follows: {@code nextPageToken}, absent on the last page, and
 * {@code isLast}, which defaults to the token's absence.
 */
final class PageTokens {

	private PageTokens() {
	}

	static String nextPageToken(JSONObject json) {
		return json.isNull("nextPageToken") ? null : json.optString("nextPageToken");
	}

	static boolean isLast(JSONObject json) {
		return json.optBoolean("isLast", nextPageToken(json) == null);
	}
}
