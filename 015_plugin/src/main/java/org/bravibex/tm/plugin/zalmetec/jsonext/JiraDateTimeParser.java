/*
 * Adapts JsonParseUtil.parseDateTime to the JsonPrimitiveParser interface, treating the raw JSON
 * value as a String.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParseUtil;
import zalmetec.org.codehaus.jettison.json.JSONException;

import org.joda.time.DateTime;

public class JiraDateTimeParser implements JsonPrimitiveParser<DateTime> {



	/**
	 * A value that is not a String fails with ClassCastException before any date-time parsing
	 * happens.
	 */
	@Override
	public DateTime parse(Object primitive) throws JSONException {

		// the primitive is expected to be a String
		String asString = (String)primitive;

		return JsonParseUtil.parseDateTime(asString);
	}

}
