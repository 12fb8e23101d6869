/*
 * Runs a validation step for the SAML plugin once the Spring application is ready. It passes the
 * fixed key "security-saml" to the LicenseValidator bean, which is injected by the exact bean name
 * that PluginValidatorConfig declares.
 */
package org.bravibex.tm.plugin.saml;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.saml.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.saml.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
	private static final String SECURITY_SAML = "security-saml";

	@Inject
	@Named("org.bravibex.tm.plugin.saml.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		// Boolean.valueOf returns true only for "true" in any letter case, so a missing property
		// (null) leaves the log line off. It never returns null, so unboxing in the if cannot
		// throw.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SECURITY_SAML);
		validator.validate(SECURITY_SAML);
	}
}
