/*
 * Runs the plugin's license check once the Spring application reports it is ready: the listener
 * reads an optional logging switch from the environment, then hands the fixed plugin identifier to
 * the LicenseValidator injected under its bean name.
 */
package org.bravibex.tm.plugin.redminereq;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.redminereq.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.redminereq.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String REQUIREMENT_REDMINE = "requirement-redmine";

    @Inject
    @Named("org.bravibex.tm.plugin.redminereq.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Boolean.valueOf gives false for a missing property or any text other than a
        // case-insensitive "true", so the debug line is skipped by default.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", REQUIREMENT_REDMINE);
        }
        // Validation runs whether or not logging is switched on.
        validator.validate(REQUIREMENT_REDMINE);
    }
}
