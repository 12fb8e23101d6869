package org.bravibex.tm.plugin.redminereq.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.redminereq.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.redminereq.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * This is where the validation of a given plugin by the license occurs
 * All the validation logic is inside {@link ValidationService} service and is only called from here
 *
 */
public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);
    /**
     * Holds the plugin from the last validate call; the nightly check reuses it, so it is null if
     * validate was never called.
     */
    private String pluginToCheck;
    private final ValidationService validationService;

    private final LicensePathProvider licensePathProvider;

    @Inject
    private Environment environment;
    private License licenseToCheck;

    /**
     * Instantiates a new Validator, built on service injected by
     * spring.
     *
     * @param service the {@link ValidationService} within Squash API which encapsulate
     *                all required methods for license validation
     */
    @Inject
    public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider) {
        this.validationService = service;
        this.licensePathProvider = licensePathProvider;
    }

    /**
     * Validate current plugin's usage against Squash TM instance license.
     *
     * @param plugin the current plugin to check
     */
    public void validate(String plugin) {
        this.pluginToCheck = plugin;
        // Lazily loads the license once; unlike the external validator, a missing file does not
        // shut down here but in doLicenseValidation.
        if (this.licenseToCheck == null) {
            this.retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Same validation every night
     * cron set to every day at 03h00 AM
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {
        // Boolean.valueOf returns false for an absent property, so the debug line is off unless
        // the property is set to "true".
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if(isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        // Works on the already cached license and does not re-read the file, so a license replaced
        // on disk is only picked up by a new instance.
        this.doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        // Returns null rather than throwing when no license has been loaded.
        return this.licenseToCheck != null ? this.validationService.getLicenseInfo(this.licenseToCheck) : null;
    }

    /**
     * Do license validation.
     */
    private void doLicenseValidation() {
        if (this.licenseToCheck != null) {
            try {
                //Do all checking
                this.validationService.validateLicenseForPlugin(this.licenseToCheck, this.pluginToCheck);
                // Runs only if the plugin check passed, since a LicenseSecurityException from the
                // first call skips it.
                this.validationService.checkTotalActivatedUsers(this.licenseToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);

                this.validationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");

            this.validationService.shutDownApp();
        }
    }

    /**
     * Find the license and load it in a variable
     */
    private void retrieveLicense() {
        // The path comes from the platform provider instead of a configured root path.
        String licenseFromFile = this.validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());
        if (licenseFromFile != null) {
            this.licenseToCheck = this.validationService.validateLicense(licenseFromFile);
        }
    }

    /**
     * Null when no license is loaded.
     */
    public BasicLicenseInfo getBasicLicenseInfo() {
        if (this.licenseToCheck != null) {
            LicenseInfo licenseInfo = this.validationService.getLicenseInfo(this.licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();
            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        return null;
    }

    public boolean isValidLicense() {
        if (this.licenseToCheck != null && this.validationService.isValidLicense(this.licenseToCheck)) {
            return true;
        }
        return false;
    }

    public boolean isPluginEnabled(String key){
        if (this.licenseToCheck != null && this.validationService.isPluginEnabled(this.licenseToCheck, key)) {
            return true;
        }
        return false;
    }

    public String getLicenseType() {
        return this.licenseToCheck != null ? this.validationService.getLicenseType(this.licenseToCheck) : null;
    }

    /**
     * Tells whether the current license is of type ultimate.
     * @return true if the license type is ultimate, false otherwise or when no license is loaded
     */
    public boolean isLicenseTypeUltimate() {
        // Compares against the enum name, so the service must return exactly "ULTIMATE"; a null
        // type yields false.
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }
}
