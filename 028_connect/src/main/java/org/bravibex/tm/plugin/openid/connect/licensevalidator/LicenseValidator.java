/*
 * Holds the instance licence for this plugin and checks it when the plugin starts and again every
 * day. The licence is read lazily from the plugins path and cached. validate checks the plugin
 * grant and then the number of activated users, and any rejection or missing licence calls
 * ValidationService.shutDownApp. As a LicenseInfoExtender, it also exposes licence details and
 * flags. Its query methods return null or false while no licence is loaded.
 */
package org.bravibex.tm.plugin.openid.connect.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

    /**
     * Set by validate and reused by the daily check, so validate must run first for the scheduled
     * check to test a real plugin key.
     */
    private String pluginToCheck;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    private ValidationService validationService;
    @Inject
    private Environment environment;

    /**
     * Cached decoded licence, and null while the file is absent or could not be decoded.
     */
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service) {
        this.validationService = service;
    }

    /**
     * Check the validity of the file license for current plugin.
     * @param plugin
     */
    public void validate(String plugin) {
        pluginToCheck = plugin;
        // Loads the file only once. After a failed load, each later validate call tries again.
        if (licenseToCheck == null) {
            this.retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Scheduled every day at 3:00 AM
     * Check the validity of the license.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {
        // Boolean.valueOf returns false for a missing property, so debug logging is off by
        // default.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        // This does not reload the file. If no licence was ever loaded, the daily run logs a
        // warning and shuts down.
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // This runs only if the plugin check passed, because an exception from the first
                // call skips it.
                validationService.checkTotalActivatedUsers(licenseToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                validationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");
            validationService.shutDownApp();
        }
    }

    private void retrieveLicense() {
        String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            // Unlike the external validator, a missing file does not shut down here.
            // doLicenseValidation does that when it sees a null licence.
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    @Override
    public BasicLicenseInfo getBasicLicenseInfo() {
        if (licenseToCheck != null) {
            LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();

            // Only the expiry date and user limit are exposed to the host through this interface.
            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        return null;
    }

    /***
     * Check if the license in the file is valid
     */
    public boolean isValidLicense() {
        if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
            return true;
        }
        return false;
    }

    /***
     * Check if the plugin key is declared in the license.
     * @param key
     */
    public boolean isPluginEnabled(String key) {
        if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
            return true;
        }
        return false;
    }

    /**
     * Retrieve license type
     */
    public String getLicenseType() {
        return licenseToCheck != null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    /**
     * Check if LicenseType is of Ultimate type
     */
    public boolean isLicenseTypeUltimate() {
        // Calling equals on the constant makes a null licence or missing type simply return false.
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }
}
