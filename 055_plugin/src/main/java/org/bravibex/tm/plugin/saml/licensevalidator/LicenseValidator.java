package org.bravibex.tm.plugin.saml.licensevalidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.saml.licensevalidator.service.ValidationService;

/**
 * Validates the licence of this plug-in when the program is ready (PluginValidator) and every night; shuts the
 * program down without a licence that includes the plug-in.
 */
public class LicenseValidator {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	private static final String LICENSE_LOCATION = "/license/tm.lic";

	private final ValidationService validationService;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private String pluginToCheck;

	private License licenseToCheck;

	public LicenseValidator(ValidationService service) {
		this.validationService = service;
	}

	public void validate(String plugin) {
		this.pluginToCheck = plugin;
		if (licenseToCheck == null) {
			String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
			if (licenseFromFile != null) {
				licenseToCheck = validationService.validateLicense(licenseFromFile);
			}
		}
		doLicenseValidation();
	}

	// runs every night at 3 a.m
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		doLicenseValidation();
	}

	private void doLicenseValidation() {
		if (licenseToCheck == null) {
			LOGGER.warn("You do not have any license on your instance. Shut down initialized.");
			validationService.shutDownApp();
			return;
		}
		try {
			validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
		} catch (LicenseSecurityException e) {
			LOGGER.error(e.getMessage(), e);
			validationService.shutDownApp();
		}
	}
}
