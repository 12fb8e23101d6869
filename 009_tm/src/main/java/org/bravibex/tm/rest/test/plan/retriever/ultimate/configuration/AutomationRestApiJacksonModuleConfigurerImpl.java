/*
 * Supplies a Jackson module configurer whose setup hook adds nothing through the setup context it
 * receives.
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate.configuration;

import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;

public class AutomationRestApiJacksonModuleConfigurerImpl implements SquashRestApiJacksonModuleConfigurer {
    @Override
    public void setupModule(tools.jackson.databind.JacksonModule.SetupContext setupContext) {

    }
}
