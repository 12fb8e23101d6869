/*
 * Once the application reports it is ready, runs license validation for the "bugtracker-jira"
 * plugin. When the squash.validator.log.activate property is true, a debug line is logged first.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.jspecify.annotations.NonNull;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.bugtracker.jirarest.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
    private static final String BUGTRACKER_JIRA = "bugtracker-jira";

    @Inject
    @Named("org.bravibex.tm.plugin.bugtracker.jirarest.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
        // Boolean.parseBoolean returns false for null or for any text other than "true" in any
        // case, so an absent property turns the log line off.
        boolean isLogUsed = Boolean.parseBoolean(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", BUGTRACKER_JIRA);
        }
        // Validation runs whatever the log flag is; the flag only controls the debug message.
        this.validator.validate(BUGTRACKER_JIRA);

    }
}
