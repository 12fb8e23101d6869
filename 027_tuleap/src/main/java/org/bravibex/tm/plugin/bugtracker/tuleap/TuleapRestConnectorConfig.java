package org.bravibex.tm.plugin.bugtracker.tuleap;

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
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * This configuration class creates beans and sets Spring contexts for internal
 * use of the plugin.
 */

@Configuration
@ComponentScan(basePackages = { "org.bravibex.tm.plugin.bugtracker.tuleap" })
public class TuleapRestConnectorConfig {

	@Inject
	private SquashPathProperties squashPathProperties;

	/**
	 * This creates the MessageSource for the plugin.
	 *
	 * @return The Tuleap Connector's MessageSource.
	 */
	@Bean
	public MessageSource tuleapConnectorMessageSource() {
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		// Bundles are reloaded at most once every 60 seconds, so edits to the language files show
		// up without a restart.
		messageSource.setCacheSeconds(60);
		// Basenames are searched in order: a key in the bundled classpath file wins over the same
		// key in either languages-path directory.
		messageSource.setBasenames(
				"classpath:/org/bravibex/tm/plugin/bugtracker/tuleap/messages",
				squashPathProperties.getLanguagesPath() + "/plugin.bugtracker.tuleap/messages",
				squashPathProperties.getLanguagesPath() + "/henix-tm-tuleap-connector/tuleap");

		// Wraps the source so every key is prefixed with "bugtracker.tuleap.";
		// "interface.table.status.header" is looked up as
		// "bugtracker.tuleap.interface.table.status.header".
		return new NamespacedBugtrackerMessageSource(messageSource, "bugtracker.tuleap.");
	}

	/*
		Licence Validation Beans

	 */

	/**
	 * This creates the {@link ValidationService} for the plugin.
	 *
	 * @return The {@link ValidationService} in charge of the license validation.
	 */
	@Bean(name = "org.bravibex.tm.plugin.bugtracker.tuleap.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	/**
	 * This creates the {@link LicensePathProvider} to retrieve the license path for the plugin.
	 *
	 * @return The {@link LicensePathProvider} to know where to find certificate or license
	 */
	@Bean(name = "org.bravibex.tm.plugin.bugtracker.tuleap.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		return new LicensePathProvider( squashPathProperties);
	}


	/**
	 * This creates the {@link LicenseValidator} for the plugin.
	 *
	 * @return The LicenseValidator in charge of the license validation.
	 */
	@Bean(name = "org.bravibex.tm.plugin.bugtracker.tuleap.LicenseValidator")
	public LicenseValidator licenseValidator(
		@Named("org.bravibex.tm.plugin.bugtracker.tuleap.ValidationService") final ValidationService service,
		@Named("org.bravibex.tm.plugin.bugtracker.tuleap.LicensePathProvider") final LicensePathProvider licensePathProvider) {
		return new LicenseValidator(service, licensePathProvider);
	}

}
