package org.bravibex.tm.plugin.rest.configuration;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;
import org.bravibex.tm.plugin.rest.jackson.mixin.RestProjectMixin;

import tools.jackson.databind.JacksonModule;

/**
 * The REST API's own mixins for the program's entities.
 */
@Component
public class RestApiJacksonModuleConfigurerImpl implements SquashRestApiJacksonModuleConfigurer {

	@Override
	public void setupModule(JacksonModule.SetupContext context) {
		// The mixin is set on GenericProject, the type that RestProjectController returns for
		// projects and templates alike.
		context.setMixIn(GenericProject.class, RestProjectMixin.class);
	}
}
