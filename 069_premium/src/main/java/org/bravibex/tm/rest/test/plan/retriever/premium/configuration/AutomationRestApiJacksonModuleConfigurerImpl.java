/*
 * Fulfils the shared REST API Jackson configurer contract with an empty setup, so it registers no
 * serializers, deserializers or other module features.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium.configuration;

import tools.jackson.databind.JacksonModule;

import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

public class AutomationRestApiJacksonModuleConfigurerImpl implements SquashRestApiJacksonModuleConfigurer {

	@Override
	public void setupModule(JacksonModule.SetupContext context) {
		// No custom Jackson setup is needed
	}
}
