/*
 * Holds the instance license and checks it for a plugin. validate reads and decodes the file at
 * the LicensePathProvider's path once, then runs the service's plugin and activated-user checks,
 * asking the service to shut the app down when a check throws or no license is loaded. A scheduled
 * job repeats these checks daily on the cached license. The query methods return null or false
 * while no license is loaded.
 */
package org.bravibex.tm.plugin.workflow.automjira.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * Main service defining how to retrieve a license from a file and how to validate it
 */
public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

    /**
     * Set by validate. The periodic check reuses the last name given, which is null if validate
     * has not run.
     */
    private String pluginToCheck;
    private final ValidationService validationService;
    private final LicensePathProvider licensePathProvider;
    @Inject
    private Environment environment;


    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider){
        this.validationService = service;
        this.licensePathProvider = licensePathProvider;
    }

    public void validate(final String plugin) {

        this.pluginToCheck = plugin;

        if(licenseToCheck == null) {
            // Retrieve the license only the first time
            retrieveLicense();
        }

        doLicenseValidation();
    }

    /**
     * Validation of the license everyday at 3AM
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {
        //Logs are only written when squash.validator.log.activate is true; by default they are deactivated
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // Boolean.valueOf gives false for a missing property or anything but "true" in any case,
        // so the debug line stays off by default.
        if (isLogUsed) {
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        // Does not reload the file, so if no license was loaded earlier, this run shuts the app
        // down.
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo() {
        return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // The user check runs only after the plugin check passes. An exception from either
                // one leads to shutdown.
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

    private void retrieveLicense(){
        String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());
        // A missing file causes no shutdown here. The still-null license is handled by
        // doLicenseValidation, which validate calls right after.
        if (licenseFromFile != null) {
            this.licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    @Override
    public BasicLicenseInfo getBasicLicenseInfo(){
        if(licenseToCheck != null) {
            LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
            // Only the expiration date and maximum user count reach the core's BasicLicenseInfo.
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();

            return new BasicLicenseInfo(expirationDate, maxUsers);
        } else {
            return null;
        }
    }

    public boolean isValidLicense(){
        if(licenseToCheck != null && validationService.isValidLicense(licenseToCheck)){
            return true;
        } else{
            return false;
        }
    }

    @Override
    public boolean isPluginEnabled(String key){
        if(licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)){
            return true;
        } else{
            return false;
        }
    }

    public String getLicenseType(){
        return licenseToCheck != null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    public boolean isLicenseTypeUltimate(){
        // Compares with the enum name case-sensitively. A null type from a missing license gives
        // false.
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }
}
