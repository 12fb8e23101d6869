/*
 * Holds the instance license for the plugin and answers license questions for the rest of the
 * application through LicenseInfoExtender. validate loads and caches the license from the path
 * given by LicensePathProvider, then checks it against the plugin and the activated user count.
 * periodicLicenseCheck repeats the same check daily, reusing the cached license and the plugin
 * name stored by validate. The query methods return null or false while no license is cached, and
 * a failed check leads to a shutdown request through ValidationService.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);
    /**
     * Set by validate and reused by the scheduled check, so the nightly run validates against the
     * last plugin name passed in.
     */
    private String pluginToCheck;
    private final ValidationService validationService;
    private final LicensePathProvider licensePathProvider;
    @Inject
    private Environment environment;
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider) {
        this.validationService = service;
        this.licensePathProvider = licensePathProvider;
    }

    public void validate(String plugin) {
        this.pluginToCheck = plugin;

        if (licenseToCheck == null) {
            retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Spring cron fields are second, minute, hour, day, month and weekday, so this runs every day
     * at 03:00:00 server time.
     */
    @Scheduled(cron="0 0 3 * * ?")
    public void periodicLicenseCheck() {
        // Boolean.valueOf returns false for a missing property, so logging stays off unless the
        // property is set to true.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if(isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        // No file read happens here. If validate never cached a license, this takes the no-license
        // branch and requests shutdown.
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // The user count is checked only after the plugin check passes, because an
                // exception from the first call skips the second.
                validationService.checkTotalActivatedUsers(licenseToCheck);
            } catch (LicenseSecurityException e) {
                //eventually we shut down Squash
                LOGGER.error(e.getMessage(), e);
                validationService.shutDownApp();
            }
        }
        else {
            LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");
            validationService.shutDownApp();
        }
    }

    //We read the license file, validate it and keep the resulting license.
    private void retrieveLicense() {
        String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());

        // A missing file causes no shutdown here, unlike in the external-plugin validator. The
        // null license is handled later by doLicenseValidation.
        if (licenseFromFile != null) {
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    public BasicLicenseInfo getBasicLicenseInfo() {
        if (licenseToCheck != null) {
            LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();

            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        else {
            return null;
        }
    }

    public boolean isValidLicense() {
        if (licenseToCheck != null) {
            if (validationService.isValidLicense(licenseToCheck)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPluginEnabled(String key) {
        if (licenseToCheck != null) {
            if (validationService.isPluginEnabled(licenseToCheck, key)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Get the type of the current license.
     *
     * @return the license type name, or null if there is no license
     */
    public String getLicenseType() {
        return licenseToCheck != null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    /**
     * Check if the license type is ULTIMATE
     * @return - true if the license type is ULTIMATE
     *         - false otherwise
     */
    public boolean isLicenseTypeUltimate(){
        // Calling equals on the constant's name means a null type, such as when no license is
        // loaded, yields false instead of throwing.
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }
}
