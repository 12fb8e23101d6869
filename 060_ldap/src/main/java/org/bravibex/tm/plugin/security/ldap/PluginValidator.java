package org.bravibex.tm.plugin.security.ldap;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.LicenseValidator;

/**
 * Checks the plug-in's licence once the program is ready.
 */
@Component("org.bravibex.tm.plugin.security.ldap.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	static final String SECURITY_LDAP = "security-ldap";

	@Inject
	@Named("org.bravibex.tm.plugin.security.ldap.LicenseValidator")
	private LicenseValidator validator;

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		validator.validate(SECURITY_LDAP);
	}
}
