package org.bravibex.tm.plugin.rest.core.configuration;

import java.util.List;

import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterPropertyFilter;

import tools.jackson.databind.module.SimpleModule;

/**
 * The REST API's Jackson module: the dynamic field filter, and what the plug-ins' configurers
 * contribute.
 */
public class SquashRestApiJacksonModule extends SimpleModule {

	/**
	 * The field is transient, since SimpleModule is Serializable and this list of beans is not
	 * meant to be serialized with it.
	 */
	private final transient List<SquashRestApiJacksonModuleConfigurer> configurers;

	public SquashRestApiJacksonModule(List<SquashRestApiJacksonModuleConfigurer> configurers) {
		super("SquashRestApiJacksonModule");
		this.configurers = configurers;
	}

	@Override
	public void setupModule(SetupContext context) {
		// The base setup runs first. The filter's introspector is appended, so it is consulted
		// after the introspectors already in place. The plug-ins' configurers run last, on the
		// same context.
		super.setupModule(context);
		context.appendAnnotationIntrospector(new DynamicFilterPropertyFilter.Introspector());
		configurers.forEach(configurer -> configurer.setupModule(context));
	}
}
