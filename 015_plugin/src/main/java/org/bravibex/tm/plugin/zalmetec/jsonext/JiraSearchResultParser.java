package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * Generic parser for pages of search results (eg in a jsonobject JiraSearchResult, as they come as {startAt:, maxResults:, total:, issues:})
 * @param <RESOURCE>
 */
public class JiraSearchResultParser<RESOURCE> implements JsonObjectParser<JiraSearchResult<RESOURCE>> {

	private final JsonObjectParser<RESOURCE> delegate;

	public JiraSearchResultParser(JsonObjectParser<RESOURCE> delegate) {
		this.delegate = delegate;
	}

	@Override
	public JiraSearchResult<RESOURCE> parse(JSONObject json) throws JSONException {

		JiraSearchResult<RESOURCE> page = new JiraSearchResult<>();

		// There is no isLast here, so the end is only known from startAt, total and issue count;
		// e.g. startAt 100 with 20 issues of total 120 is the last page.
		page.setStartAt(json.getInt("startAt"));
		page.setMaxResults(json.getInt("maxResults"));
		page.setTotal(json.getInt("total"));

		JSONArray values = json.getJSONArray("issues");
		// Issues keep their JSON order, and a failing element aborts the whole page.
		for (int i = 0; i < values.length(); i++){
			RESOURCE res = delegate.parse(values.getJSONObject(i));
			page.addIssue(res);
		}

		return page;
	}

}
