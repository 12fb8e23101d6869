/*
 * Checks, for callers outside this plugin, that the license file grants a named plugin or is of
 * the Ultimate type, and stops the application when it does not. validate and validateForUltimate
 * both load the license lazily through retrieveLicense and cache it in licenseToCheck, so once a
 * license is held later calls reuse it without rereading the file. validate stores the plugin name
 * in pluginToCheck before doLicenseValidation reads it, so those two steps must run in that order.
 * Every failure path ends in the service's shutDownApp.
 */
package org.bravibex.tm.plugin.premium.licensevalidator;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.premium.licensevalidator.service.ExternalPluginValidationService;

/** This class is the one that  will be called outside this plugin
 */
public class ExternalPluginLicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

    /**
     * Appended to rootPath, so a root of /opt/app reads /opt/app/license/squash-tm.lic.
     */
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
    @Value("${squash.license.root-path}")
    private String rootPath;

    private final ExternalPluginValidationService externalPluginValidationService;

    /**
     * Overwritten on each validate call; only the latest plugin name is kept.
     */
    private String pluginToCheck;
    private License licenseToCheck;

    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
        externalPluginValidationService = service;
    }

    public void validate(String plugin) {
        pluginToCheck = plugin;
        if (licenseToCheck == null) {
            retrieveLicense();
        }
        doLicenseValidation();
    }

    public void validateForUltimate(){
        if (licenseToCheck == null) {
            retrieveLicense();
        }

        externalPluginValidationService.checkLicenseTypeIsUltimate(licenseToCheck);
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                externalPluginValidationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
            } catch (LicenseSecurityException e) {
                // A license that is present but refused for this plugin is logged with its cause
                // before the shutdown.
                LOGGER.error(e.getMessage(), e);
                externalPluginValidationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }

    }

    private void retrieveLicense() {
        // A null result means the file could not be read; a readable file can still leave
        // licenseToCheck null when validateLicense returns null, which doLicenseValidation then
        // treats as no license.
        String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
        }
        else {
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

}
