package org.bravibex.tm.plugin.testautomation.squashautom.commons.json.codec;

import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.json.JsonMapper;

/**
 * The JSON mapper of the messages exchanged with the orchestrator; what a message holds beyond its class is ignored on
 * reading.
 */
public final class ObjectMapperFactory {

	private static final ObjectMapper JSON_OBJECT_MAPPER = JsonMapper.builder().build();

	private ObjectMapperFactory() {
	}

	public static ObjectMapper getJsonObjectMapper() {
		return JSON_OBJECT_MAPPER;
	}
}
