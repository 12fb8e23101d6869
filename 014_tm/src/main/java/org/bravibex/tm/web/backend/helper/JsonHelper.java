package org.bravibex.tm.web.backend.helper;

import java.util.Map;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

/**
 * Writes objects as JSON, as the program's JSON mapper reads them back.
 */
public final class JsonHelper {

	/**
	 * Built once and shared, since a configured JsonMapper is safe to use from many threads.
	 */
	private static final JsonMapper JSON = JsonMapper.builder().build();

	private JsonHelper() {
	}

	public static String serialize(Object value) {
		return JSON.writeValueAsString(value);
	}

	/**
	 * @return the members of a JSON object, by name
	 */
	public static Map<String, Object> deserialize(String json) {
		// Fails unless the text is a JSON object.
		return JSON.readValue(json, new TypeReference<Map<String, Object>>() {
		});
	}
}
