/*
 * Declares the two beans behind PluginValidator: a ValidationServiceImpl and a LicenseValidator
 * built around it. The @Named parameter and PluginValidator's injection point select beans by
 * these exact qualified strings, so renaming a bean means updating every lookup of it.
 */
package org.bravibex.tm.plugin.saml;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.saml.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.saml.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.saml.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration("org.bravibex.tm.plugin.saml.PluginValidatorConfig")
public class PluginValidatorConfig {

	@Bean(name = "org.bravibex.tm.plugin.saml.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.saml.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.saml.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}

}
