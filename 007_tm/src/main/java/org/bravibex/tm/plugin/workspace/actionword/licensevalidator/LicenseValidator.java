/*
 * Checks the plugin's license once at startup and again on a daily schedule. validate records the
 * plugin name, loads and checks the license file on first use, then runs the plugin and user-count
 * checks through ValidationService. The scheduled method repeats those checks for the last
 * recorded plugin. A LicenseSecurityException from these checks is logged and ends in
 * ValidationService.shutDownApp, and the loaded License is cached in a field shared by all three
 * entry points.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.ValidationService;

/**
 * Checks validity of plugin's license
 */
public class LicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

    /**
     * Set by validate and reused by the scheduled check; null until validate is first called.
     */
    private String pluginToCheck;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    private ValidationService validationService;

    @Inject
    private Environment environment;

    /**
     * Stays null while no license could be read, which makes every check do nothing and
     * getLicenseInfo return null.
     */
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service) {
        this.validationService = service;
    }

    /**
     * Validates license for signed plugin
     *
     * @param plugin signed plugin
     */
    public void validate(String plugin) {

        this.pluginToCheck = plugin;
        // The file is read only while no license is held, so a failed read is retried on the next
        // validate call.
        if (licenseToCheck == null) {
            retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Does a license check
     */
    @Scheduled(cron = "0 0 3 * * ?") // every day at 3 am
    public void periodicLicenseCheck() {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    /**
     * Make all necessary checks concerning validity of license
     */
    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                // validate signed plugin
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // validate total of activated users
                validationService.checkTotalActivatedUsers(licenseToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                validationService.shutDownApp();
            }
        }
    }

    /**
     * Reads the license file from the plugins directory, then validates its key.
     */
    private void retrieveLicense() {
        // With pluginsPath /opt/plugins the file read is /opt/plugins/license/squash-tm.lic.
        String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }
}
