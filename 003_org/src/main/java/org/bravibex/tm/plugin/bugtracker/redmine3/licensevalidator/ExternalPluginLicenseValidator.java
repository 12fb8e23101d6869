/*
 * Checks at startup that a license file permits a named plugin and shuts the application down when
 * it does not. The license is read and parsed once from the configured root path, then cached in a
 * field that later calls reuse. Validation itself is delegated to the injected service.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator;

import jakarta.inject.Inject;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.redmine3.licensevalidator.service.ExternalPluginValidationService;

public class ExternalPluginLicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginLicenseValidator.class);

	/**
	 * Appended to the root path, so a root of /data gives /data/license/squash-tm.lic.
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

	public void validate(String plugin){
		pluginToCheck = plugin;
		// Reads the license only while none is cached, so a failed read is retried on the next
		// call.
		if(licenseToCheck == null){
			retrieveLicense();
		}
		doLicenseValidation();
	}

	public void validateForUltimate(){
        if(licenseToCheck == null){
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

	private void retrieveLicense() {
		String licenseFromFile = externalPluginValidationService.readLicenseFile(rootPath + LICENSE_LOCATION);
		// A null result means the file could not be read. The license then stays null, so
		// doLicenseValidation also finds no license.
		if(licenseFromFile != null) {
			licenseToCheck = externalPluginValidationService.validateLicense(licenseFromFile);
		} else {
			LOGGER.warn("An error occurred while retrieving the license file. Shut down initialized.");
			externalPluginValidationService.shutDownApp();
		}
	}
}
