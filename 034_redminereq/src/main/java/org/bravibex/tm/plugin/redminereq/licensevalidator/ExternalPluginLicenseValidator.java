package org.bravibex.tm.plugin.redminereq.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.ExternalPluginValidationService;

/**
 * This is where the validation of a given plugin by the license occurs
 * All the validation logic is inside {@link ExternalPluginValidationService} service and is only called from here
 *
 */
public class ExternalPluginLicenseValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

    /**
     * Appended to the configured root path, so the root path is expected to carry no trailing
     * separator.
     */
    private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
    private final ExternalPluginValidationService externalPluginValidationService;
    /**
     * Set on each validate call and read later by doLicenseValidation, so validation always checks
     * the most recently requested plugin.
     */
    private String pluginToCheck;

    @Value("${squash.license.root-path}")
    private String rootPath;
    /**
     * Cached after the first successful read; stays null if the file could not be read or parsed,
     * which makes the next call read the file again.
     */
    private License licenseToCheck;

    /**
     * Instantiates a new Validator, built on service injected by
     * spring.
     *
     * @param service the {@link ExternalPluginValidationService} which encapsulates
     *                all required methods for license validation
     */
    @Inject
    public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
        this.externalPluginValidationService = service;
    }

    /**
     * Validate current plugin's usage against Squash TM instance license.
     *
     * @param plugin the current plugin to check
     */
    public void validate(String plugin) {
        this.pluginToCheck = plugin;
        // The license file is read only once per instance; later calls reuse the parsed license.
        if (this.licenseToCheck == null) {
            this.retrieveLicense();
        }
        doLicenseValidation();
    }

    /**
     * Validate that license is type ultimate
     */
    public void validateForUltimate() {
        if (this.licenseToCheck == null) {
            this.retrieveLicense();
        }
        // Called even if retrieveLicense left the license null, in which case the service receives
        // null.
        this.externalPluginValidationService.checkLicenseTypeIsUltimate(this.licenseToCheck);
    }


    /**
     * Do license validation.
     */
    private void doLicenseValidation() {
        // A null license here means reading or parsing failed, which is treated the same as having
        // no license: the application is shut down.
        if (this.licenseToCheck != null) {
            try {
                //Do all checking
                this.externalPluginValidationService.validateLicenseForPlugin(this.licenseToCheck, this.pluginToCheck);
            } catch (LicenseSecurityException e) {
                LOGGER.error(e.getMessage(), e);
                this.externalPluginValidationService.shutDownApp();
            }
        } else {
            LOGGER.warn("You do not have any license on your instance. Shut down initialized.");

            this.externalPluginValidationService.shutDownApp();
        }
    }

    /**
     * Find the license and load it in a variable
     */
    private void retrieveLicense() {
        // A null result means the file could not be read; an unparsable file instead leaves the
        // license null and is handled by the caller.
        String licenseFromFile = this.externalPluginValidationService.readLicenseFile(rootPath+LICENSE_LOCATION);
        if (licenseFromFile != null) {
            this.licenseToCheck = this.externalPluginValidationService.validateLicense(licenseFromFile);
        } else {
            LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
            this.externalPluginValidationService.shutDownApp();
        }
    }

}
