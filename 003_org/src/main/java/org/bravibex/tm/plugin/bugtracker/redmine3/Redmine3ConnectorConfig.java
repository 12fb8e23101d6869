/*
 * Spring configuration that scans the plugin package for its components and defines the plugin's
 * message source and its license beans. Messages come from a classpath bundle and from a bundle
 * under the configured languages path. The bundles are reloaded every 60 seconds and wrapped so
 * that keys are namespaced under "bugtracker.redmine3.". The license beans carry fully qualified
 * names, and the validator is wired to the other two by those names.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
@ComponentScan(basePackages = "org.bravibex.tm.plugin.bugtracker.redmine3")
public class Redmine3ConnectorConfig {

	@Inject
	private SquashPathProperties squashPathProperties;

	@Bean
	public MessageSource redmine3ConnectorMessageSource() {
		ReloadableResourceBundleMessageSource bean = new ReloadableResourceBundleMessageSource();
		// Bundles are checked for changes at most once every 60 seconds rather than being cached
		// forever.
		bean.setCacheSeconds(60);
		bean.setBasenames("classpath:/org/bravibex/tm/plugin/bugtracker/redmine3/messages",
			squashPathProperties.getLanguagesPath() + "/plugin.bugtracker.redmine3/messages");

		// The namespaced wrapper places this plugin's keys under the "bugtracker.redmine3."
		// prefix.
		return new NamespacedBugtrackerMessageSource(bean, "bugtracker.redmine3.");
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.redmine3.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.redmine3.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		return new LicensePathProvider(squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.redmine3.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.bugtracker.redmine3.ValidationService") ValidationService validationService,
											 @Named("org.bravibex.tm.plugin.bugtracker.redmine3.LicensePathProvider") LicensePathProvider licensePathProvider) {
		return new LicenseValidator(validationService, licensePathProvider);
	}


}
