/*
 * Plugs into the REST API's Jackson setup through SquashRestApiJacksonModuleConfigurer, but
 * setupModule adds nothing, so this plugin's types get default Jackson handling.
 */
package org.bravibex.tm.plugin.result.publisher.premium.configuration;

import com.fasterxml.jackson.databind.Module;

import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

public class ResultPublisherApiJacksonModuleConfigurerImpl implements SquashRestApiJacksonModuleConfigurer {
    @Override
    public void setupModule(Module.SetupContext setupContext) {
        // No specific (de)serializer is registered.
    }
}
