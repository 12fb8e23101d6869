package org.bravibex.tm.wizard.campaignassistant;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.LicenseValidator;

/**
 * Validates the plugin license once the application is ready.
 * <p>
 * Logs are deactivated by default but can be switched on with the
 * squash.validator.log.activate property.
 */
@Component("org.bravibex.tm.wizard.campaignassistant.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

	/**
	 * Technical name of the plugin.
	 */
	private static final String WIZARD_CAMPAIGN_ASSISTANT = "wizard-campaign-assistant";

	@Inject
	@Named("org.bravibex.tm.wizard.campaignassistant.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {

		// Boolean.valueOf gives false for a missing property or any value other than "true" in any
		// case, and never null, so the unboxing below cannot throw.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		if (isLogUsed) {
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", WIZARD_CAMPAIGN_ASSISTANT);
		}

		// Validation runs whatever the log flag says; the flag only controls the debug message.
		validator.validate(WIZARD_CAMPAIGN_ASSISTANT);

	}
}
