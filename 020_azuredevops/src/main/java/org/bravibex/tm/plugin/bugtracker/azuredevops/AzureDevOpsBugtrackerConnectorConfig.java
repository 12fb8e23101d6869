/*
 * Spring configuration that scans this class's package and its subpackages for components. It
 * defines the connector's message source and the license-validation beans. The method name
 * azureDevOpsConnectorMessageSource becomes that bean's name, and other classes select it with
 * @Named. The validation service, path provider and validator are registered under
 * package-qualified names, and the validator receives its two dependencies by those names.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops;

import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
@ComponentScan
public class AzureDevOpsBugtrackerConnectorConfig {


	/**
	 * Used only to build the LicensePathProvider.
	 */
	private final SquashPathProperties squashPathProperties;

	public AzureDevOpsBugtrackerConnectorConfig(SquashPathProperties squashPathProperties) {
		this.squashPathProperties = squashPathProperties;
	}

	@Bean
	public MessageSource azureDevOpsConnectorMessageSource() {
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		// The bundle files are checked for changes at most once every 60 seconds.
		messageSource.setCacheSeconds(60);
		messageSource.setBasenames("classpath:/org/bravibex/tm/plugin/bugtracker/azuredevops/messages");

		// The bundle is wrapped with the prefix "bugtracker.azuredevops." before being exposed as
		// a bean.
		return new NamespacedBugtrackerMessageSource(messageSource, "bugtracker.azuredevops.");
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.azuredevops.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.azuredevops.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		return new LicensePathProvider(squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.azuredevops.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.bugtracker.azuredevops.ValidationService") ValidationService service,
											 @Named("org.bravibex.tm.plugin.bugtracker.azuredevops.LicensePathProvider") LicensePathProvider licensePathProvider) {
		return new LicenseValidator(service, licensePathProvider);
	}
}
