package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * A page of an issue search: the total of the search (Data Center), or the token of the next page (Cloud:
 * {@code nextPageToken}, absent on the last page), and whether it is the last ({@code isLast}, which defaults to the
 * token's absence).
 */
public abstract class JiraIssuePage {

	private long total;

	private boolean last;

	private String nextPageToken;

	/**
	 * Reads the total and what follows from the page.
	 */
	void readPaging(JSONObject json) {
		total = json.optLong("total");
		// isNull holds for an absent key and for a JSON null alike, so neither becomes a token.
		nextPageToken = json.isNull("nextPageToken") ? null : json.optString("nextPageToken");
		// Without isLast, a page with a token is not the last and a page without one is.
		last = json.optBoolean("isLast", nextPageToken == null);
	}

	public long getTotal() {
		return total;
	}

	public boolean isLast() {
		return last;
	}

	public String getNextPageToken() {
		return nextPageToken;
	}
}
