package org.bravibex.tm.plugin.security.ad.ldap;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * The licence check of the plug-in. Beans use fully qualified names so they cannot clash with those of other
 * plug-ins.
 */
@Configuration("org.bravibex.tm.plugin.security.ad.ldap.PluginValidatorConfig")
public class PluginValidatorConfig {

	@Bean(name = "org.bravibex.tm.plugin.security.ad.ldap.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.security.ad.ldap.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.security.ad.ldap.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}
}
