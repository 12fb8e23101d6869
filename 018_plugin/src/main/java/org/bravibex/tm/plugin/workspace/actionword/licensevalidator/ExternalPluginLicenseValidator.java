/*
 * Checks the instance license against a plugin key or against the ultimate type, and asks the
 * application to shut down when the license is absent, unreadable or rejected. On the first
 * validate or validateForUltimate call, the license is read from rootPath plus a fixed relative
 * location. It is then cached in licenseToCheck for later calls. Reading, parsing, checking and
 * shutdown are all delegated to ExternalPluginValidationService.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

    private final static Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
    private final ExternalPluginValidationService externalPluginValidationService;
    /**
     * Overwritten by each validate call and read by doLicenseValidation, so it holds the last
     * plugin key checked.
     */
    private String pluginToCheck;

    @Value("${squash.license.root-path}")
    private String rootPath;

    /**
     * Stays null while the file cannot be read or while validateLicense returns null, so each
     * later call tries the read again.
     */
    private License licenseToCheck;

    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
        this.externalPluginValidationService = service;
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
     * Checks only the license type, with no plugin key. Any rejection is left to the service.
     */
    public void validateForUltimate(){
        if (this.licenseToCheck == null) {
            retrieveLicense();
        }
        externalPluginValidationService.checkLicenseTypeIsUltimate(this.licenseToCheck);
    }

    private void doLicenseValidation(){
        if (this.licenseToCheck != null) {
            try {
                externalPluginValidationService.validateLicenseForPlugin(this.licenseToCheck, this.pluginToCheck);
            } catch (LicenseSecurityException e) {
                // A rejected license is logged with its stack trace before shutdown is requested.
                LOGGER.error(e.getMessage(), e);
                this.externalPluginValidationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

    private void retrieveLicense(){
        final String licenseFromFile = externalPluginValidationService.readLicenseFile(this.rootPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            this.licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
        } else {
            // Shutdown is requested here when no file content comes back. The cached license stays
            // null, so the next call reads the file again.
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }
}
