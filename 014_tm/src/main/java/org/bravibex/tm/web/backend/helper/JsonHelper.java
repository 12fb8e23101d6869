package org.bravibex.tm.web.backend.helper;

import tools.jackson.databind.json.JsonMapper;

/**
 * Writes objects as JSON, as the program's JSON mapper reads them back.
 */
public final class JsonHelper {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private JsonHelper() {
	}

	public static String serialize(Object value) {
		return JSON.writeValueAsString(value);
	}
}
