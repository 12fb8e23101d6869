/*
 * Once the Spring application is fully started, optionally writes a debug line and then asks the
 * injected license validator to validate the fixed connector identifier.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.ultimate;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.testautomation.squashautom.ultimate.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

	private static final String SQUASH_AUTOM_CONNECTOR = "automation-squashautom-connector";

	/**
	 * The qualifier must match the bean name declared for the license validator in the plugin
	 * configuration class.
	 */
	@Inject
	@Named("org.bravibex.tm.plugin.testautomation.squashautom.ultimate.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {

		// Boolean.valueOf yields false for a missing property or any text other than "true"
		// (case-insensitive), so logging stays off by default.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		if (isLogUsed) {
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SQUASH_AUTOM_CONNECTOR);
		}
		// Validation runs whether or not the debug line was logged.
		validator.validate(SQUASH_AUTOM_CONNECTOR);

	}
}
