/*
 * Checks at startup that the instance licence grants a named external plugin, or that it is of
 * Ultimate type. It reads and decodes the licence file once through
 * ExternalPluginValidationService and caches the result in this instance. Any failure to find,
 * read or accept the licence is passed to the service's shutDownApp.
 */
package org.bravibex.tm.plugin.openid.connect.licensevalidator;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private final ExternalPluginValidationService externalPluginValidationService;

	/**
	 * Overwritten on each validate call and read by doLicenseValidation, so the last caller's
	 * plugin is the one checked.
	 */
	private String pluginToCheck;

	@Value("${squash.license.root-path}")
	private String rootPath;

	/**
	 * Stays null until a retrieval yields a licence, so each call tries reading the file again
	 * until then.
	 */
	private License licenseToCheck;

	@Inject
	public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
		this.externalPluginValidationService = service;
	}

	public void validate(String plugin) {
		pluginToCheck = plugin;
		if (licenseToCheck == null) {
			this.retrieveLicense();
		}
		doLicenseValidation();
	}

	public void validateForUltimate() {
		if (licenseToCheck == null) {
			this.retrieveLicense();
		}
		externalPluginValidationService.checkLicenseTypeIsUltimate(licenseToCheck);
	}

	private void doLicenseValidation() {
		if (licenseToCheck != null) {
			try {
				// A LicenseSecurityException means the licence is rejected, and the exception is
				// logged before shutdown.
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
		// For example, a rootPath of /opt/squash gives /opt/squash/license/squash-tm.lic, so
		// rootPath should have no trailing slash.
		String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
		if (licenseFromFile != null) {
			licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
		} else {
			LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}
	}

}
