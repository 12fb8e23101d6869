/*
 * Declares this plugin's Spring beans under fully qualified names. The license validator is built
 * from the validation service bean, and the Jackson configurer stands alone.
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate.configuration;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
public class TestPlanRetrieverPluginConfiguration {

    /**
     * The method name and this bean name differ, so other code must look the bean up by the name
     * string, not the method name.
     */
    @Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.AdminRestJacksonConfigurer")
    public SquashRestApiJacksonModuleConfigurer adminRestJacksonConfigurer() {
        return new AutomationRestApiJacksonModuleConfigurerImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.ValidationService")
    public ValidationService validationService() {
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.ValidationService") ValidationService validationService) {
        return new LicenseValidator(validationService);
    }
}
