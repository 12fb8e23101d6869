package org.bravibex.tm.plugin.rest.core.configuration;

import tools.jackson.databind.JacksonModule;

/**
 * A plug-in's contribution to the REST API's Jackson module (mixins, serializers): declare it as a
 * bean.
 */
public interface SquashRestApiJacksonModuleConfigurer {

	/**
	 * Adds this plug-in's mixins and serializers through the setup context of the REST API's
	 * module.
	 */
	void setupModule(JacksonModule.SetupContext context);
}
