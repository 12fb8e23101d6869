/*
 * Runs this plugin's license check once the application is ready. On ApplicationReadyEvent it may
 * write a debug line, then passes the plugin key to the LicenseValidator bean injected by name.
 */
package org.bravibex.tm.plugin.openid.connect;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.openid.connect.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String SECURITY_OPENID_CONNECT = "security-openid-connect";

    @Inject
    @Named("org.bravibex.tm.plugin.openid.connect.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Boolean.valueOf is true only for the text "true", ignoring case. A missing property
        // gives false, so the debug line is skipped.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (Boolean.TRUE.equals(isLogUsed)) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", SECURITY_OPENID_CONNECT);
        }
        // Validation runs whether or not logging is enabled.
        validator.validate(SECURITY_OPENID_CONNECT);
    }
}
