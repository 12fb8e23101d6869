/*
 * Loads a license file from the configured root path and checks it either for a named plugin or
 * for the Ultimate type. Reading, parsing, checking and shutdown are delegated to the validation
 * service. The parsed license is cached in a field, so the file is read only until a load
 * succeeds. Every failure path (no file, no license, security exception) ends in a shutDownApp
 * call rather than an exception reaching the caller.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

	/**
	 * Appended directly to rootPath, so a root of "/opt/app" gives
	 * "/opt/app/license/squash-tm.lic".
	 */
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private final ExternalPluginValidationService externalPluginValidationService;

	/**
	 * Holds the plugin from the latest validate call; each call overwrites it.
	 */
	private String pluginToCheck;

	@Value("${squash.license.root-path}")
	private String rootPath;

	private License licenseToCheck;

	@Inject
	public ExternalPluginLicenseValidator(
			ExternalPluginValidationService service
	) {
		this.externalPluginValidationService = service;
	}

	public void validate(String plugin) {
		pluginToCheck = plugin;

		// Once a license is cached, later calls skip the file. While it is still null, each call
		// retries the read.
		if (licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	public void validateForUltimate(){
		// Retrieve the license first if it has not been loaded yet
		if (licenseToCheck == null) {
			retrieveLicense();
		}
		// Unlike validate, this path runs no plugin check; the type check is left to the service.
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
			// Reached whenever no license has been cached, including right after a failed
			// retrieval.
			externalPluginValidationService.shutDownApp();
		}
	}

	private void retrieveLicense() {
		String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
		// A null from readLicenseFile means the read failed. Shutdown is requested here, and
		// validate's following doLicenseValidation requests it a second time because the license
		// is still null.
		if (licenseFromFile != null) {
			licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
		} else {
			LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}
	}
}
