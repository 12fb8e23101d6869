/*
 * Runs the licence check for this plugin once Spring reports the application ready. It listens for
 * ApplicationReadyEvent, uses the LicenseValidator bean injected by its bean name, and passes it
 * the fixed plugin identifier, after an optional debug log line.
 */
package org.bravibex.tm.plugin.workspace.actionword;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.LicenseValidator;

/**
 * Checks for plugin licence
 */
@Component("org.bravibex.tm.plugin.workspace.actionword.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
    private static final String WORKSPACE_ACTION_WORD = "workspace-action-word";

    @Inject
    @Named("org.bravibex.tm.plugin.workspace.actionword.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
        // The property is read as text, and Boolean.valueOf gives true only for "true" in any
        // letter case, so an absent or different value turns the log line off.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if(isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...",WORKSPACE_ACTION_WORD);
        }
        validator.validate(WORKSPACE_ACTION_WORD);
    }
}
