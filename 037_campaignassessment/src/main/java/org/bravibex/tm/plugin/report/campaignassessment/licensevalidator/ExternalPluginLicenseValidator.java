/*
 * Checks a license against a named plugin, or against the Ultimate type, through
 * ExternalPluginValidationService. On first use the file is read from rootPath plus a fixed
 * suffix, parsed, and cached in licenseToCheck. A failed read, or a LicenseSecurityException
 * during plugin validation, leads to shutDownApp.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

    private final ExternalPluginValidationService externalPluginValidationService;

    private String pluginToCheck;
    /**
     * Injected from squash.license.root-path. A value of "/data" makes the read path
     * "/data/license/squash-tm.lic".
     */
    @Value("${squash.license.root-path}")
    private String rootPath;

    /**
     * Stays null when the file read returned null, so the next call tries the read again.
     */
    private License licenseToCheck;

    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
        this.externalPluginValidationService = service;
    }

    public void validate(String plugin) {
        this.pluginToCheck = plugin;
        // When the read fails, retrieveLicense already calls shutDownApp. doLicenseValidation then
        // finds a null license and calls it a second time.
        if (licenseToCheck == null) { retrieveLicense(); }
        doLicenseValidation();
    }

    public void validateForUltimate() {
        if (licenseToCheck == null) { retrieveLicense(); }
        // Receives the cached license even when the read has just failed and the value is still
        // null.
        externalPluginValidationService.checkLicenseTypeIsUltimate(licenseToCheck);
    }

    private void doLicenseValidation() {
        if (licenseToCheck != null) {
            try {
                externalPluginValidationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                externalPluginValidationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

    private void retrieveLicense() {
        String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
        } else {
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

}
