/*
 * Checks that the license file under the configured root path grants a named plugin, and asks the
 * validation service to shut the application down when the file cannot be read or the check fails.
 * The license is read and decoded at most once per successful read and kept in licenseToCheck for
 * later validate and validateForUltimate calls. pluginToCheck holds the name from the latest
 * validate call.
 */
package org.bravibex.tm.plugin.workflow.automjira.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

    private final ExternalPluginValidationService externalPluginValidationService;

    private String pluginToCheck;

    /**
     * The relative LICENSE_LOCATION is appended by plain concatenation. For example, a root of
     * "/data" gives "/data/license/squash-tm.lic".
     */
    @Value("${squash.license.root-path}")
    private String rootPath;

    private License licenseToCheck;

    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service){
        this.externalPluginValidationService = service;
    }

    public void validate(String plugin) {
        this.pluginToCheck = plugin;
        // If retrieval fails, licenseToCheck stays null, so the next call tries to read the file
        // again.
        if(licenseToCheck == null) {
            // Retrieve the license only the first time
            retrieveLicense();
        }
        doLicenseValidation();
    }

    public void validateForUltimate(){
        if(licenseToCheck == null) {
            retrieveLicense();
        }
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

    private void retrieveLicense(){
        // A null result means the file could not be read, and that alone triggers shutdown.
        String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
        if (licenseFromFile != null) {
            this.licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
        } else {
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            externalPluginValidationService.shutDownApp();
        }
    }

}
