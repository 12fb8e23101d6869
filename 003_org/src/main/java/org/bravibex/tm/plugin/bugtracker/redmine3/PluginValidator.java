/*
 * Runs the plugin's license check once Spring reports that the application is ready. On that event
 * it may write a debug line, then passes the plugin id to the injected LicenseValidator.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.bugtracker.redmine3.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
	private static final String BUGTRACKER_REDMINE = "bugtracker-redmine";

	@Inject
	@Named("org.bravibex.tm.plugin.bugtracker.redmine3.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(final ApplicationReadyEvent event){
		// Boolean.valueOf gives false for a missing property or any value other than "true" in any
		// letter case, so logging is off by default and the result is never null when unboxed.
		// Validation runs either way.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed){
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", BUGTRACKER_REDMINE);
		}
		validator.validate(BUGTRACKER_REDMINE);
	}
}
