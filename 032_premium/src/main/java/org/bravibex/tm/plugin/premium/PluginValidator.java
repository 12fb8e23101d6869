/*
 * Runs the premium plugin's license check once Spring reports the application is ready, so nothing
 * is validated before startup completes. On that event it may log a debug message, then passes the
 * plugin identifier to the injected LicenseValidator.
 */
package org.bravibex.tm.plugin.premium;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.premium.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.premium.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

	private static final String SQUASH_TM_PREMIUM = "squash-tm-premium";

	@Inject
	@Named("org.bravibex.tm.plugin.premium.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		// The property is read as text, and Boolean.valueOf gives true only for "true" in any
		// letter case, so a missing or other value leaves the debug log off.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if(isLogUsed) LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SQUASH_TM_PREMIUM);
		validator.validate(SQUASH_TM_PREMIUM);
	}
}
