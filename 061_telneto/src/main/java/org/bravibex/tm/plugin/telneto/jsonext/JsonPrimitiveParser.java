/*
 * Parser for single JSON values whose default parse returns its input unchanged, with an unchecked
 * cast to OUTPUT, so implementers override it only to convert.
 */
package org.bravibex.tm.plugin.telneto.jsonext;

import telneto.com.atlassian.jira.rest.client.internal.json.JsonParser;
import telneto.org.codehaus.jettison.json.JSONException;

public interface JsonPrimitiveParser<OUTPUT> extends JsonParser<Object, OUTPUT> {

	@Override
	default OUTPUT parse(Object primitive) throws JSONException {
		return (OUTPUT) primitive;
	}

}
