package org.bravibex.tm.plugin.bugtracker.tuleap;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.LicenseValidator;

/**
 * This class represents the validation service to check the license of the plugin.
 * It is executed at the initialization of the application context.
 *
 */
@Component("org.bravibex.tm.plugin.bugtracker.tuleap.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

	/**
	 * Plugin identifier handed to the license validator and shown in the debug log; changing it
	 * changes which license is looked up.
	 */
	private static final String BUGTRACKER_TULEAP = "bugtracker-tuleap";

	@Inject
	@Named("org.bravibex.tm.plugin.bugtracker.tuleap.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	/**
	 * This method is triggered at the initialization of the application context
	 * In order to validate the plugin license
	 * @param event
	 */
	@Override
	public void onApplicationEvent(final ApplicationReadyEvent event) {
		// Boolean.valueOf yields false for a missing or non-"true" property, so the debug line
		// stays off unless the property is set to true, ignoring case.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// activatedLog property assures this information is only showed if it was explicitly asked by user (for debugging)
		if (isLogUsed) {
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", BUGTRACKER_TULEAP);
		}

		// Runs on every ApplicationReadyEvent, after the context is fully started; the plugin name
		// passed here is the key the license is checked against.
		validator.validate(BUGTRACKER_TULEAP);
	}
}
