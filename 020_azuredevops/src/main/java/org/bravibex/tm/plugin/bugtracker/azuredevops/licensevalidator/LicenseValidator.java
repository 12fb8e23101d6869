package org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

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
        pluginToCheck = plugin;
        // The license is read only once; a missing file leaves it null and it is retried on the
        // next validate call.
        if(licenseToCheck == null){
            retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Runs every day at 03:00 server time and reuses the license cached by validate.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {
        // Boolean.valueOf treats a missing property as false, so debug logging is off unless the
        // property is "true".
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if(isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        // If validate has not yet run, pluginToCheck is null and a missing license triggers
        // shutdown.
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // Checked only after the plugin check passes; either check failing leads to
                // shutdown.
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
        String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());
        // Unlike ExternalPluginLicenseValidator, an unreadable file does not shut down here;
        // doLicenseValidation does when the license stays null.
        if (licenseFromFile != null) {
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    @Override
    public BasicLicenseInfo getBasicLicenseInfo() {
        // Returns null when no license is loaded, so callers must handle absence.
        if (licenseToCheck != null) {
            LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();
            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        return null;
    }

    @Override
    public boolean isValidLicense() {
        if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPluginEnabled(String key) {
        if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
            return true;
        }
        return false;
    }

    @Override
    public String getLicenseType(){
        return this.licenseToCheck != null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    @Override
    public boolean isLicenseTypeUltimate(){
        // Compares against the enum constant's name, so a null license type yields false.
        return LicenseType.ULTIMATE.name().equals(this.getLicenseType());
    }

}
