/*
 * Holds the instance license for a plugin and reports its state to the core through
 * LicenseInfoExtender. On first use, validate reads the license file under pluginsPath and caches
 * the parsed License. It then checks the license for the plugin and for the number of activated
 * users. A daily scheduled job repeats that check for the last plugin key given. A missing file
 * does not request shutdown during retrieval; shutdown comes from doLicenseValidation instead. The
 * query methods return null or false while no license is cached.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator;

import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

    private final static Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
    /**
     * Last plugin key passed to validate, reused by the scheduled check. It is null until validate
     * has run.
     */
    private String pluginToCheck;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    private ValidationService validationService;

    @Inject
    private Environment environment;

    /**
     * Stays null until a license file is read and parsed. While it is null, each validate call
     * tries to read the file again.
     */
    private License licenseToCheck;

    @Inject
    public LicenseValidator(ValidationService service) {
        this.validationService = service;
    }

    /**
     * This method will retrieve the squash license if needed and then check it
     * for the given plugin.
     */
    public void validate(String plugin) {

        this.pluginToCheck = plugin;

        if (licenseToCheck == null) {
            retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Daily license check, run at 3 a.m.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void periodicLicenseCheck() {
        // Boolean.valueOf gives false for a missing property or for any value other than "true"
        // (case ignored), so debug logging is off unless that property is set.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        if(isLogUsed){
            LOGGER.debug("Running periodic license check, {}", this.pluginToCheck);
        }
        this.doLicenseValidation();
    }

    public LicenseInfo getLicenseInfo(){
         return licenseToCheck!=null ? validationService.getLicenseInfo(licenseToCheck) : null;
    }

    private void doLicenseValidation(){
        if (this.licenseToCheck != null) {
            try {
                validationService.validateLicenseForPlugin(this.licenseToCheck, this.pluginToCheck);
                // Runs only after the plugin check passes, because an exception from the first
                // call skips it.
                validationService.checkTotalActivatedUsers(licenseToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                this.validationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");
            validationService.shutDownApp();
        }
    }

    private void retrieveLicense(){
        // A null read simply leaves the license null. doLicenseValidation then requests shutdown
        // on seeing no license.
        final String licenseFromFile = validationService.readLicenseFile(this.pluginsPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            this.licenseToCheck = validationService.validateLicense(licenseFromFile);
        }
    }

    @Override
    public BasicLicenseInfo getBasicLicenseInfo() {
        if (this.licenseToCheck != null) {
            LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
            Date expirationDate = licenseInfo.getExpirationDate();
            int maxUsers = licenseInfo.getMaxUsers();
            return new BasicLicenseInfo(expirationDate, maxUsers);
        }
        return null;
    }

    @Override
    public boolean isValidLicense() {
        // The null test comes first, so the service is only ever asked about a non-null license.
        if(this.licenseToCheck !=null && validationService.isValidLicense(this.licenseToCheck)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPluginEnabled(String key) {
        if(this.licenseToCheck !=null && validationService.isPluginEnabled(this.licenseToCheck, key)){
            return true;
        }
        return false;
    }

    @Override
    public String getLicenseType() {
        return licenseToCheck!=null ? validationService.getLicenseType(licenseToCheck) : null;
    }

    @Override
    public boolean isLicenseTypeUltimate() {
        // Calling equals on the enum name means a null license type yields false.
        return LicenseType.ULTIMATE.name().equals(getLicenseType());
    }

}
