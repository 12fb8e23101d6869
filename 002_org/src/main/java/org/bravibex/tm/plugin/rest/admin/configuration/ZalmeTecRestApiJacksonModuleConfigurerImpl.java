/*
 * Registers Jackson mix-ins on the module's setup context, so synchronisation models and field
 * mappings are serialised by the REST API through the mix-in classes' annotations rather than only
 * their own.
 */
package org.bravibex.tm.plugin.rest.admin.configuration;

import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.rest.admin.jackson.mixin.RestFieldMappingMixin;
import org.bravibex.tm.plugin.rest.admin.jackson.mixin.RestRemoteSynchronisationMixin;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

import tools.jackson.databind.JacksonModule;

public class ZalmeTecRestApiJacksonModuleConfigurerImpl implements SquashRestApiJacksonModuleConfigurer {

	@Override
	public void setupModule(JacksonModule.SetupContext context) {
		// Each call pairs one target class with one mix-in, and the two registrations are
		// independent of each other.
		context.setMixIn(JiraRemoteSynchronisationModel.class, RestRemoteSynchronisationMixin.class);
		context.setMixIn(FieldMapping.class, RestFieldMappingMixin.class);
	}
}
