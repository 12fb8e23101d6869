/*
 * On the application-ready event, logs a debug message when enabled by a property, then asks the
 * injected license validator to validate this plugin's identifier.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.azuredevops.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String BUGTRACKER_AZURE_DEVOPS = "bugtracker-azure-devops";

    @Inject
    @Named("org.bravibex.tm.plugin.bugtracker.azuredevops.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing or other
        // property value yields false.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", BUGTRACKER_AZURE_DEVOPS);
        }
        // Validation runs whether or not the debug message was logged.
        validator.validate(BUGTRACKER_AZURE_DEVOPS);
    }
}
