/*
 * Runs the license check for the automation-result-publisher plugin once Spring Boot reports the
 * application is ready. The LicenseValidator bean chosen by the qualifier and the Environment are
 * field-injected. On the event, an optional debug line is logged before the plugin key is passed
 * to the validator.
 */
package org.bravibex.tm.plugin.result.publisher.premium;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.result.publisher.premium.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String RESULT_PUBLISHER = "automation-result-publisher";

    @Inject
    @Named("org.bravibex.tm.plugin.result.publisher.premium.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
        // Boolean.valueOf yields true only for the text "true", in any letter case. A missing
        // property gives false, so unboxing below never sees null.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", RESULT_PUBLISHER);
        }
        // Validation runs whether or not logging is enabled.
        validator.validate(RESULT_PUBLISHER);
    }

}
