package org.bravibex.tm.service.internal.display.dto.aiserver;

import org.bravibex.tm.core.foundation.exception.ActionException;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.json.JsonMapper;

/**
 * The options of an AI server, stored as JSON on the server.
 */
public abstract class AbstractAiServerConfiguration {

	/** In seconds. */
	private Integer timeout;

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	/**
	 * The options stored on the server named, read as the given kind of configuration; an empty configuration where
	 * none are stored.
	 */
	public static <T extends AbstractAiServerConfiguration> T getDeserializedConfiguration(String options, String serverName, Class<T> type) {
		try {
			// Null or blank options give a default instance, so each subclass needs a no-argument
			// constructor.
			if (options == null || options.isBlank()) {
				return type.getDeclaredConstructor().newInstance();
			}
			// Unknown properties are ignored, so options that hold keys this class lacks still
			// load.
			return JsonMapper.builder().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).build().readValue(options, type);
		} catch (JacksonException | ReflectiveOperationException e) {
			// Parse failures and constructor failures both become an ActionException naming the
			// server.
			throw new ActionException("Could not read the options of the AI server " + serverName, e);
		}
	}
}
