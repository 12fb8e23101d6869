/*
 * Registers the validation service and the license validator under fully qualified bean names, and
 * wires the service into the validator by that name. PluginValidator injects the validator using
 * the same name.
 */
package org.bravibex.tm.plugin.openid.connect;

import javax.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration("org.bravibex.tm.plugin.openid.connect.PluginValidatorConfig")
public class PluginValidatorConfig {

    @Bean(name = "org.bravibex.tm.plugin.openid.connect.ValidationService")
    public ValidationService validationService(){
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.openid.connect.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.openid.connect.ValidationService") ValidationService validationService){
        return new LicenseValidator(validationService);
    }
}
