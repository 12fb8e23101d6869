/*
 * Checks the instance license file against a named plugin and asks for the application to stop
 * when the check fails. The license is read from the configured root path plus a fixed file
 * location and cached in licenseToCheck. validate and validateForUltimate both load it lazily
 * before handing the actual checks to ExternalPluginValidationService.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
    private final ExternalPluginValidationService externalPluginValidationService;
    /**
     * Holds the plugin name from the latest validate call, and doLicenseValidation reads it from
     * here rather than taking a parameter.
     */
    private String pluginToCheck;
    @Value("${squash.license.root-path}")
    private String rootPath;
    /**
     * Stays null until a read and validation yields a license, so every later call retries the
     * file read while it is still null.
     */
    private License licenseToCheck;

    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
        this.externalPluginValidationService = service;
    }

    public void validate(String plugin) {
        this.pluginToCheck = plugin;

        if (licenseToCheck == null) {
            retrieveLicense();
        }
        doLicenseValidation();
    }

    public void validateForUltimate() {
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
                //eventually we shut down Squash
                LOGGER.error(e.getMessage(), e);
                // A LicenseSecurityException from the plugin check ends in a shutdown request and
                // is not rethrown to the caller.
                externalPluginValidationService.shutDownApp();
            }
        }
        else {
            LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

    //We read the license file, validate it and keep the resulting license.
    private void retrieveLicense() {
        String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);

        //Eventually we shut down Squash
        if (licenseFromFile != null) {
            licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
        } else {
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            // A missing file triggers the shutdown here. When reached through validate,
            // doLicenseValidation then finds no license and requests shutdown as well.
            externalPluginValidationService.shutDownApp();
        }

    }
}
