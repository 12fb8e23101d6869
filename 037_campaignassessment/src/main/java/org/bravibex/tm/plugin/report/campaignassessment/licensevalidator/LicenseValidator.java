/*
 * Implements LicenseInfoExtender over a license read from the path that LicensePathProvider
 * supplies, parsed by ValidationService and cached on the first validate call. validate records
 * the plugin name, then checks the license for that plugin and its activated-user count. A daily
 * scheduled job repeats the same check. The query methods return null or false when no license is
 * cached, and a missing license or a LicenseSecurityException during validation calls shutDownApp.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);


    /**
     * validate sets this field and periodicLicenseCheck reuses it, so the scheduled check passes
     * null if validate has not run yet.
     */
    private String pluginToCheck;

    private final ValidationService validationService;

    private final LicensePathProvider licensePathProvider;

    @Inject
    private Environment environment;


    /**
     * Only retrieveLicense fills this field, and only validate calls retrieveLicense. If validate
     * has not run, the scheduled check finds null here and shuts the application down.
     */
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider) {
        this.validationService = service;
        this.licensePathProvider = licensePathProvider;
    }

    public void validate(String plugin) {
        this.pluginToCheck = plugin;
        if (licenseToCheck == null) { retrieveLicense(); }
        doLicenseValidation();
    }

    /**
     * Spring's six-field cron reads as second 0, minute 0, hour 3, every day, so the check runs at
     * 03:00:00 in the server's time zone.
     */
    @Scheduled(cron = "0 0 3 * * ?") // every days at 3
    public void periodicLicenseCheck() {
        // Boolean.valueOf returns true only for "true" in any letter case and false for a missing
        // property, so the unboxing in the if below never throws.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if (isLogUsed){
            LOGGER.debug("Running periodic license check, {}", pluginToCheck);
        }
        doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo(){
        return licenseToCheck != null ? validationService.getLicenseInfo(this.licenseToCheck) : null;
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
                // The user-count check runs only after plugin validation passes. If either check
                // throws LicenseSecurityException, the application is shut down.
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
        // Unlike the external validator, a null read does not shut down here. doLicenseValidation
        // handles the null cache right after.
        String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());
        if (licenseFromFile != null) {
            licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    @Override
    public BasicLicenseInfo getBasicLicenseInfo() {
        if (this.licenseToCheck != null){
            LicenseInfo licenseInfo = validationService.getLicenseInfo(this.licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();
            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        return null;
    }

    public boolean isValidLicense() {
        // Returns false without calling the service when no license is cached.
        if (this.licenseToCheck != null &&
                validationService.isValidLicense(this.licenseToCheck)) {
            return true;
        }
        return false;
    }

    public boolean isPluginEnabled(String key){

        if (this.licenseToCheck != null &&
                validationService.isPluginEnabled(this.licenseToCheck, key)) {
            return true;
        }
        return false;
    }

    public String getLicenseType(){
        return this.licenseToCheck != null ?
               this.validationService.getLicenseType(this.licenseToCheck) : null;
    }

    public boolean isLicenseTypeUltimate(){
        // With no license, getLicenseType returns null, and calling equals on the constant turns
        // that null into false.
        return (LicenseType.ULTIMATE.name().equals(getLicenseType()));
    }
}
