/*
 * Turns a JSON primitive holding a JIRA date string into a Joda DateTime through
 * JsonParseUtil.parseDate; a non-string primitive fails the cast with ClassCastException.
 */
package org.bravibex.tm.plugin.telneto.jsonext;

import telneto.com.atlassian.jira.rest.client.internal.json.JsonParseUtil;
import telneto.org.codehaus.jettison.json.JSONException;

import org.joda.time.DateTime;

/**
 * Parses dates from the JIRA REST API.
 *
 */
public class JiraDateParser implements JsonPrimitiveParser<DateTime> {

	@Override
	public DateTime parse(Object primitive) throws JSONException {
		String asString = (String) primitive;
		return JsonParseUtil.parseDate(asString);
	}
}
