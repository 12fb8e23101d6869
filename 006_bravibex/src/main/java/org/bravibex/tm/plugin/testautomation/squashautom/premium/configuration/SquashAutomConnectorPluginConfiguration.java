/*
 * Declares the beans behind the connector's license check: a validation service and a license
 * validator built around it. Each is registered under a fully qualified name so that injection
 * points can select it by name.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.premium.configuration;

import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
public class SquashAutomConnectorPluginConfiguration {

    @Bean(name = "org.bravibex.tm.plugin.testautomation.squashautom.premium.ValidationService")
    public ValidationService validationService() { return new ValidationServiceImpl(); }

    @Bean(name = "org.bravibex.tm.plugin.testautomation.squashautom.premium.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.testautomation.squashautom.premium.ValidationService") ValidationService service) {
        return new LicenseValidator(service);
    }
}
