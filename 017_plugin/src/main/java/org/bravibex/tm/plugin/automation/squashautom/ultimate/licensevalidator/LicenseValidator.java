package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator;

import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * Checks the Squash license on behalf of one plugin, which needs an ultimate license, and exposes the
 * loaded license to the platform; every failed check ends in shutDownApp, which always throws.
 */
public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

    /**
     * Set by validate; the scheduled check reuses whichever plugin was passed last.
     */
    private String pluginToCheck;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    private ValidationService validationService;

    @Inject
    private Environment environment;

    /**
     * Stays null when the license file is absent or the public key cannot be read, and any later
     * validation then shuts the app down.
     */
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service) {
        this.validationService = service;
    }

    /**
     * Validate Squash license regarding the current plugin.
     * If license is null, read the license file and initialize the validation.
     * Shuts down the app if there is no license or if one of these checks fails:
     * - expiration date (tolerance of 2 months)
     * - using an existing and valid Squash licence
     * - active plugin (defined in the allowed plugin list of the license)
     * The number of activated users is also checked and any excess is recorded.
     * @param plugin the plugin to validate the license for
     */
    public void validate(String plugin) {

        this.pluginToCheck = plugin;

        // The file is read and decoded only once; later calls reuse the cached license even if the
        // file changes on disk.
        if (licenseToCheck == null) {
            retrieveLicense();
        }

        doLicenseValidation();
    }

    /**
     * Runs every day at 03:00 so that an expiry or a user excess reached while the app is running
     * is still caught.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {

        // A missing property yields false, so debug output stays off unless the flag is explicitly
        // "true".
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        if (isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }

        doLicenseValidation();

    }

    /* getLicenseInfo and getBasicLicenseInfo use the previously validated license.*/
    public LicenseInfo getLicenseInfo(){
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation() {

        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                if (!isLicenseTypeUltimate()) {
                    LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
                    validationService.shutDownApp();
                }
                // Reached only when plugin validation did not throw; a user excess is only
                // recorded, never fatal.
                validationService.checkTotalActivatedUsers(licenseToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                // shutDownApp throws after closing the context, so this call never returns
                // normally.
                validationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");
            validationService.shutDownApp();
        }
    }

    /**
     * Retrieves the license file and validates it if it's not null.
     */
    private void retrieveLicense() {
        final String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);

        if (licenseFromFile != null) {
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    public BasicLicenseInfo getBasicLicenseInfo() {
        // Null whenever no license was loaded, so callers must handle a null result.
        BasicLicenseInfo result = null;
        if (licenseToCheck != null) {
            final LicenseInfo infos = validationService.getLicenseInfo(licenseToCheck);
            final Date expirationDate = infos.getExpirationDate();
            final int maxUsers = infos.getMaxUsers();

            result = new BasicLicenseInfo(expirationDate, maxUsers);
        }

        return result;
    }

    /**
     * Check if the current license is valid or not
     * @return true/false
     */
    public boolean isValidLicense() {

        if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)){
            return true;
        }

        return false;
    }

    /**
     * Test if a plugin is allowed by the license
     * @param key The feature key to test
     * @return true/false
     */
    public boolean isPluginEnabled(String key) {
        if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)){
            return true;
        }

        return false;
    }

    @Override
    public String getLicenseType() {
        return licenseToCheck != null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    @Override
    public boolean isLicenseTypeUltimate() {
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }
}
