/*
 * Runs once the application is ready. It reads the squash.validator.log.activate property, logs a
 * debug line when that property is "true", and then passes the identifier
 * "security-openid-connect" to the injected LicenseValidator.
 */
package org.bravibex.tm.plugin.openid.connect;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.openid.connect.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
	private static final String SECURITY_OPENID_CONNECT = "security-openid-connect";
	@Inject
	@Named("org.bravibex.tm.plugin.openid.connect.LicenseValidator")
	private LicenseValidator validator;
	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(@SuppressWarnings("NullableProblems") ApplicationReadyEvent event) {
		// Boolean.valueOf gives false for a missing property or for any text other than a
		// case-insensitive "true", so the log line is off by default.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		if(Boolean.TRUE.equals(isLogUsed)){
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SECURITY_OPENID_CONNECT);
		}

		// Called whether or not logging is on; an exception thrown here propagates out of the
		// ready-event handling.
		validator.validate(SECURITY_OPENID_CONNECT);
	}
}
