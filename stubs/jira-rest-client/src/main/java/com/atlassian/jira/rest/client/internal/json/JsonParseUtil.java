package com.atlassian.jira.rest.client.internal.json;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

/**
 * What the parsers read alike: optional members (absent or JSON null), URIs, ids written as text.
 */
public final class JsonParseUtil {

	private JsonParseUtil() {
	}

	public static DateTime parseOptionalDateTime(JSONObject json, String key) {
		String value = getOptionalString(json, key);
		return value == null ? null : parseDateTime(value);
	}

	/**
	 * @return the elements of the array member read by the parser, null where it is absent or JSON null
	 */
	public static <T> List<T> parseOptionalJsonArray(JSONObject json, String key, JsonObjectParser<T> parser)
		throws JSONException {
		JSONArray array = json.isNull(key) ? null : json.optJSONArray(key);
		return array == null ? null : parseJsonArray(array, parser);
	}

	public static URI getSelfUri(JSONObject json) throws JSONException {
		return parseURI(json.getString("self"));
	}

	public static URI getOptionalSelfUri(JSONObject json) {
		return parseOptionalURI(getOptionalString(json, "self"));
	}

	public static URI parseURI(String uri) {
		return URI.create(uri);
	}

	public static URI parseOptionalURI(String uri) {
		return uri == null ? null : parseURI(uri);
	}

	/**
	 * @return the member as text, null where it is absent or JSON null
	 */
	public static String getOptionalString(JSONObject json, String key) {
		return json.isNull(key) ? null : json.optString(key);
	}

	/**
	 * @return the member as a number (Jira writes most ids as text), null where it is absent or JSON null
	 */
	public static Long getOptionalLong(JSONObject json, String key) {
		String value = getOptionalString(json, key);
		return value == null ? null : Long.valueOf(value);
	}

	public static JSONObject getOptionalJsonObject(JSONObject json, String key) {
		return json.isNull(key) ? null : json.optJSONObject(key);
	}

	/**
	 * @return the object member read by the parser, null where it is absent or JSON null
	 */
	public static <T> T parseOptionalJsonObject(JSONObject json, String key, JsonObjectParser<T> parser)
		throws JSONException {
		JSONObject member = getOptionalJsonObject(json, key);
		return member == null ? null : parser.parse(member);
	}

	public static List<String> toStringList(JSONArray json) throws JSONException {
		List<String> values = new ArrayList<>(json.length());
		for (int i = 0; i < json.length(); i++) {
			values.add(json.getString(i));
		}
		return values;
	}

	public static <T> List<T> parseJsonArray(JSONArray json, JsonObjectParser<T> parser) throws JSONException {
		List<T> values = new ArrayList<>(json.length());
		for (int i = 0; i < json.length(); i++) {
			values.add(parser.parse(json.getJSONObject(i)));
		}
		return values;
	}

	/**
	 * Reads a date with a time in Jira's form, such as 2017-03-14T10:22:00.000+0100 (the format is made here, so that
	 * the class loads where joda-time isn't on the class path), or in ISO 8601.
	 */
	public static DateTime parseDateTime(String dateTime) {
		try {
			return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withOffsetParsed().parseDateTime(dateTime);
		} catch (IllegalArgumentException e) {
			return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(dateTime);
		}
	}

	/**
	 * Reads a date in Jira's form, such as 2017-03-14.
	 */
	public static DateTime parseDate(String date) {
		return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date);
	}
}
