package org.bravibex.tm.plugin.rest.configuration;

import tools.jackson.databind.JacksonModule.SetupContext;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

/**
 * Empty class (yet) that allows to deserialize JSON payload into self-defined elements if any.
 *
 */
public class ResultPublisherApiJacksonModuleConfigureImpl implements SquashRestApiJacksonModuleConfigurer {

	/**
	 * No serializers or deserializers are registered here, so the module leaves Jackson's default
	 * handling unchanged.
	 */
	@Override
	public void setupModule(SetupContext context) {
	}

}
