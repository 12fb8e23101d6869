/*
 * Registers the result publisher's Jackson module configurer as a Spring bean; its setupModule is
 * empty, so it adds no serializers or deserializers yet.
 */
package org.bravibex.tm.plugin.rest.configuration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

@Configuration
public class ResultPublisherApiPluginConfiguration {


	@Bean
	public SquashRestApiJacksonModuleConfigurer resultPublisherRestJacksonConfigurer() {
		return new ResultPublisherApiJacksonModuleConfigureImpl();
	}

}
