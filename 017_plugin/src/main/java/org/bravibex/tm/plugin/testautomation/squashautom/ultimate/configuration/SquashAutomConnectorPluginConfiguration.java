package org.bravibex.tm.plugin.testautomation.squashautom.ultimate.configuration;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
public class SquashAutomConnectorPluginConfiguration {

	/**
	 * 2 beans are set whithin this Configuration class : The first one is the
	 * Validation service and the second is the License Validator.
	 */

	// Validation service
	@Bean(name = "org.bravibex.tm.plugin.testautomation.squashautom.ultimate.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	// LicenseValidator
	@Bean(name = "org.bravibex.tm.plugin.testautomation.squashautom.ultimate.LicenseValidator")
	public LicenseValidator licenseValidator(
			@Named("org.bravibex.tm.plugin.testautomation.squashautom.ultimate.ValidationService") ValidationService service) {
		return new LicenseValidator(service);
	}
}
