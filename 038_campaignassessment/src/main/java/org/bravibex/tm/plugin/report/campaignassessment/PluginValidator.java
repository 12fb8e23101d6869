package org.bravibex.tm.plugin.report.campaignassessment;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.LicenseValidator;

/**
 * On Application ready event, the validation process will start.
 */
@Component("org.bravibex.tm.plugin.report.campaignassessment.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

    /**
     * The logger is used only at debug level, so the message appears only if this class's logger
     * is configured for debug.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
    private static final String REPORT_CAMPAIGN_ASSESSMENT = "report-campaign-assessment";

    @Inject
    @Named("org.bravibex.tm.plugin.report.campaignassessment.LicenseValidator")
    private LicenseValidator validator;

    @Inject
    private Environment environment;


    /**
     * Listen ApplicationReady Event to start validation process.
     * If the environment property <b>squash.validator.log.activate</b> is set to true,
     * step by step we display what is happening in the log.
     */
    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // If we want to see checking license process in log
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // A missing property gives Boolean.valueOf(null), which is false, so logging is off unless
        // the property is set to true.
        if (isLogUsed) {
            LOGGER.debug("Plugin Validator has been enabled for plugin {}...", REPORT_CAMPAIGN_ASSESSMENT);
        }

        // Runs once the application is ready. The plugin id passed here must match the id the
        // validator expects for this report plugin.
        validator.validate(REPORT_CAMPAIGN_ASSESSMENT);

    }
}
