/*
 * Once the Spring application reports ready, passes the connector identifier to the injected
 * license validator. If the squash.validator.log.activate property is true, it first logs a debug
 * line.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.premium;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.testautomation.squashautom.premium.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String SQUASH_AUTOM_CONNECTOR = "automation-squashautom-connector";

    @Inject
    @Named("org.bravibex.tm.plugin.testautomation.squashautom.premium.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
        // A missing property gives null, which Boolean.valueOf turns into false, so logging stays
        // off unless the value is "true" in any letter case.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SQUASH_AUTOM_CONNECTOR);
        }
        // Validation runs whether or not logging is on.
        validator.validate(SQUASH_AUTOM_CONNECTOR);
    }
}
