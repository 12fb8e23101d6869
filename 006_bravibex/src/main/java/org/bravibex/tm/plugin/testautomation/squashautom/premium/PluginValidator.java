/*
 * Runs a license check for the automation connector once Spring reports the application ready. It
 * reads a logging flag from the environment, may log a debug line, then passes the connector's
 * identifier to the injected validator.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.premium;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.LicenseValidator;

/**
 * This class is used to launch a validation of the plugin on application started.
 * This validation is made by the class {@link LicenseValidator} using
 * the service {@link org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.impl.ValidationServiceImpl}.
 */
@Component("org.bravibex.tm.plugin.testautomation.squashautom.premium.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
    private static final String SQUASH_AUTOM_CONNECTOR = "automation-squashautom-connector";

    /**
     * Resolved by bean name, so this string must match the name on the licenseValidator bean in
     * the plugin configuration class.
     */
    @Inject
    @Named("org.bravibex.tm.plugin.testautomation.squashautom.premium.LicenseValidator")
    private LicenseValidator validator;
    
    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
        // Boolean.valueOf gives true only for "true" in any letter case; a missing property yields
        // false, so the unboxing below never meets null.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SQUASH_AUTOM_CONNECTOR);
        }
        // Runs whether or not logging is on; the flag only controls the debug line.
        validator.validate(SQUASH_AUTOM_CONNECTOR);
    }
}
