/*
 * Runs the license check for the report-campaign-assessment plugin once Spring signals the
 * application is ready. On that event it reads one environment flag to decide whether to log a
 * debug line, then passes the plugin identifier to the injected license validator.
 */
package org.bravibex.tm.plugin.report.campaignassessment;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.report.campaignassessment.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

    private static final String REPORT_CAMPAIGN_ASSESSMENT = "report-campaign-assessment";

    @Inject
    @Named("org.bravibex.tm.plugin.report.campaignassessment.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Boolean.valueOf returns false for a missing (null) property or any text other than
        // "true" in any letter case, so the debug line stays off unless the flag is set to true.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", REPORT_CAMPAIGN_ASSESSMENT);
        }
        // The check runs whether or not logging is enabled; the flag only controls the debug
        // message.
        validator.validate(REPORT_CAMPAIGN_ASSESSMENT);
    }

}
