/*
 * Loads a license for an external plugin once, then checks it either against a plugin key or
 * against the ultimate license type. Both public methods first fill the cached licenseToCheck
 * through retrieveLicense. That method reads the file under rootPath and has
 * ExternalPluginValidationService turn its text into a License. The service also does the checks
 * themselves. In validate, a LicenseSecurityException or a missing license ends in a call to
 * shutDownApp instead of reaching the caller.
 */
package org.bravibex.tm.plugin.security.ad.ldap.licensevalidator;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.ExternalPluginValidationService;

/**
 * Validates a license for this external plugin.
 *
 */
public class ExternalPluginLicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

	/**
	 * Appended directly to rootPath, so a root of /opt/app reads /opt/app followed by this suffix,
	 * and a root ending in a slash gives a double slash.
	 */
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private final ExternalPluginValidationService externalPluginValidationService;

	private String pluginToCheck;

	@Value("${squash.license.root-path}")
	private String rootPath;

	/**
	 * Cached after the first successful read and reused by later calls without rereading the file;
	 * it stays null after a failed read, so the next call tries again.
	 */
	private License licenseToCheck;

	// ********* Constructor **********

	@Inject
	public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
		this.externalPluginValidationService = service;
	}

	// ********* Public method **********

	public void validate(String plugin) {
		// Stored before loading so doLicenseValidation checks the key from this call; each call
		// replaces the previous key.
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
		this.externalPluginValidationService.checkLicenseTypeIsUltimate(licenseToCheck);
	}



	// ********* Private method **********

	private void doLicenseValidation() {
		if (licenseToCheck != null) {
			try {
				externalPluginValidationService.validateLicenseForPlugin(licenseToCheck, this.pluginToCheck);

			} catch (LicenseSecurityException e) {
				// Any LicenseSecurityException from the check is logged with its stack trace and
				// handed to shutDownApp rather than rethrown.
				LOGGER.error(e.getMessage(), e);
				externalPluginValidationService.shutDownApp();
			}
		} else {
			LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}
	}

	private void retrieveLicense() {
		String pathToRead = rootPath + LICENSE_LOCATION;
		String licenseFromFile = externalPluginValidationService.readLicenseFile(pathToRead);
		// readLicenseFile returns null on failure, so only text that was actually read is turned
		// into a License.
		if (licenseFromFile != null) {
			licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
		} else {
			LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}
	}
}
