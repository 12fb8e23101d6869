/*
 * Declares the plugin's Spring beans under full string names: a Jackson configurer, a validation
 * service, and a license validator built on that service.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium.configuration;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
public class TestPlanRetrieverPluginConfiguration {

	@Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.premium.AdminRestJacksonConfigurer")
	public SquashRestApiJacksonModuleConfigurer adminRestJacksonConfigurer() {
		return new AutomationRestApiJacksonModuleConfigurerImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.premium.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.rest.test.plan.retriever.premium.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.rest.test.plan.retriever.premium.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}
}
