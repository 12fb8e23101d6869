/*
 * Reads one page of a paginated listing into a JiraPagedResource. The five paging fields are
 * required. Each object in values is turned into a RESOURCE, in array order, by the delegate
 * parser supplied at construction, so the one class serves any resource type.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * Generic parser for paginated resources (eg in a jsonobject JiraPage, as they come as {self:, startAt:, maxResults:, total:, isLast:, values:})
 * @param <RESOURCE>
 */
public class JiraPaginatedResourceParser<RESOURCE> implements JsonObjectParser<JiraPagedResource<RESOURCE>> {

	/**
	 * The parser applied to each element of values; it decides what RESOURCE is built.
	 */
	private final JsonObjectParser<RESOURCE> delegate;

	public JiraPaginatedResourceParser(JsonObjectParser<RESOURCE> delegate) {
		this.delegate = delegate;
	}

	@Override
	public JiraPagedResource<RESOURCE> parse(JSONObject json) throws JSONException {

		JiraPagedResource<RESOURCE> page = new JiraPagedResource<>();

		// If any of these five keys is missing, the whole page fails with JSONException.
		page.setSelf(json.getString("self"));
		page.setStartAt(json.getInt("startAt"));
		page.setMaxResults(json.getInt("maxResults"));
		page.setTotal(json.getInt("total"));
		page.setLast(json.getBoolean("isLast"));

		JSONArray values = json.getJSONArray("values");
		// Every element must be a JSON object; a non-object entry makes getJSONObject throw and
		// aborts the page.
		for (int i = 0; i < values.length(); i++){
			RESOURCE res = delegate.parse(values.getJSONObject(i));
			page.addValue(res);
		}

		return page;
	}

}
