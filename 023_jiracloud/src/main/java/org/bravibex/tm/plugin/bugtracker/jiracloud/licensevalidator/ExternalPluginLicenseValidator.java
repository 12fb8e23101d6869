/*
 * Checks that a license file under a configured root path allows a given plugin, or that it is of
 * the ultimate type, and asks the validation service to shut the application down when it does
 * not. The license is read and parsed lazily on the first validate or validateForUltimate call. It
 * is then cached in licenseToCheck for later calls.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

	/**
	 * Appended to rootPath, so a root path of /opt/app gives /opt/app/license/squash-tm.lic.
	 */
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private final ExternalPluginValidationService externalPluginValidationService;

	private String pluginToCheck;

	@Value("${squash.license.root-path}")
	private String rootPath;

	private License licenseToCheck;

	@Inject
	public ExternalPluginLicenseValidator(ExternalPluginValidationService service) {
		this.externalPluginValidationService = service;
	}

	public void validate(String plugin) {
		this.pluginToCheck = plugin;
		// The file is reread only while licenseToCheck is still null, so a successful load is
		// reused by every later call.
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
		// A LicenseSecurityException from the plugin check is logged and turned into a shutdown
		// request rather than thrown to the caller.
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

		// When the file content is null, a shutdown is requested and licenseToCheck stays null.
		if(licenseFromFile != null) {
			licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
		} else {
			LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}

	}
}
