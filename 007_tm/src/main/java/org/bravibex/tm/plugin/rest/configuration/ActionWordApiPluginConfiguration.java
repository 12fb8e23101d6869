/*
 * Registers, as a Spring bean, the configurer that sets up the Jackson mix-in mappings for the
 * action-word REST API.
 */
package org.bravibex.tm.plugin.rest.configuration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

@Configuration
public class ActionWordApiPluginConfiguration {

	@Bean
    public SquashRestApiJacksonModuleConfigurer actionWordRestJacksonConfigurer() {
		return new ActionWordRestApiJacksonModuleConfigureImpl();
	}

}
