/*
 * Runs this plugin's licence check once, when Spring reports that the application is ready. The
 * injected environment decides whether a debug line is logged first, and the validator bean is
 * chosen by its explicit name.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.LicenseValidator;

@Component(value = "org.bravibex.tm.plugin.workflow.automjira.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
    private static final String WORKFLOW_AUTOMJIRA = "workflow-automjira";
    @Inject
    @Named(value = "org.bravibex.tm.plugin.workflow.automjira.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(final ApplicationReadyEvent event) {
        // Boolean.valueOf yields false for a missing property or for any text other than "true"
        // (case ignored), so this logging is off by default.
        var isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", WORKFLOW_AUTOMJIRA);
        }
        // Runs whether or not logging is enabled; the identifier passed here tells the validator
        // which plugin's licence to check.
        validator.validate(WORKFLOW_AUTOMJIRA);
    }
}
