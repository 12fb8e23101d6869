package org.bravibex.tm.plugin.rest.admin;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * The licence reading of the plug-in, which reports the licence and checks nothing at start. Beans use fully
 * qualified names so they cannot clash with those of other plug-ins.
 */
@Configuration("org.bravibex.tm.plugin.rest.admin.PluginValidatorConfig")
public class PluginValidatorConfig {

	@Bean(name = "org.bravibex.tm.plugin.rest.admin.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.rest.admin.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.rest.admin.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}
}
