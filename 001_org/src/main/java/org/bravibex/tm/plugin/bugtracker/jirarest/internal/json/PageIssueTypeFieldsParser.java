package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import jirarest.com.atlassian.jira.rest.client.api.domain.Page;
import jirarest.com.atlassian.jira.rest.client.internal.json.CimFieldsInfoJsonParser;
import jirarest.com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.com.atlassian.jira.rest.client.internal.json.PageJsonParser;
import jirarest.org.codehaus.jettison.json.JSONArray;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

/**
 * Reads a page of the fields of an issue type ({@code issue/createmeta/{project}/issuetypes/{id}}): each value is a
 * field with its id in {@code fieldId}.
 */
public class PageIssueTypeFieldsParser implements JsonObjectParser<Page<CimFieldInfo>> {

	private final CimFieldsInfoJsonParser fieldParser = new CimFieldsInfoJsonParser();

	/**
	 * PageJsonParser reads the paging of the answer and hands only its values array to
	 * FieldsParser.
	 */
	private final PageJsonParser<CimFieldInfo> pageParser = new PageJsonParser<>(new FieldsParser());

	@Override
	public Page<CimFieldInfo> parse(JSONObject json) throws JSONException {
		return pageParser.parse(json);
	}

	private final class FieldsParser implements JsonArrayParser<Iterable<CimFieldInfo>> {

		@Override
		public Iterable<CimFieldInfo> parse(JSONArray json) throws JSONException {
			List<CimFieldInfo> fields = new ArrayList<>(json.length());
			for (int i = 0; i < json.length(); i++) {
				JSONObject field = json.getJSONObject(i);
				// The id comes from the object's own fieldId; an entry without one throws
				// JSONException and fails the whole page.
				fields.add(fieldParser.parseIssueFieldInfo(field, field.getString("fieldId")));
			}
			return fields;
		}
	}
}
