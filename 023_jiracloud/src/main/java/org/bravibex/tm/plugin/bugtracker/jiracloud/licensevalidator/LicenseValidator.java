/*
 * Validates the instance license for a plugin and exposes license details to the rest of the
 * application. validate records the plugin name and loads the license file from the path provider
 * once. It then checks that the license covers the plugin and its count of activated users, and
 * requests an application shutdown if either check fails. A scheduled job repeats these checks
 * daily for the last recorded plugin. The query methods answer from the cached license and return
 * null or false when none was loaded.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	/**
	 * The plugin that will use this class as a license validator
	 */
	private String pluginToCheck;

	private final ValidationService validationService;

	private final LicensePathProvider licensePathProvider;

	@Inject
	private Environment environment;

	private License licenseToCheck;

	@Inject
	public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider) {
		this.validationService = service;
		this.licensePathProvider = licensePathProvider;
	}

	public void validate(String plugin) {
		this.pluginToCheck = plugin;

		if (licenseToCheck == null) {
			retrieveLicense();
		}

		doLicenseValidation();
	}

	/**
	 * Spring cron fields start with seconds, so this runs every day at 03:00:00; it reuses the
	 * cached license and never rereads the file.
	 */
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// An unset property gives Boolean.valueOf(null), which is false, so the debug line is
		// logged only when the property reads true, ignoring case.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		doLicenseValidation();
	}


	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null ? this.validationService.getLicenseInfo(licenseToCheck) : null;
	}

	private void doLicenseValidation() {
		if (licenseToCheck != null) {
			try {
				validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
				// The user count is checked only after the plugin check passes; a
				// LicenseSecurityException from either check ends in a shutdown request.
				validationService.checkTotalActivatedUsers(licenseToCheck);
			} catch (LicenseSecurityException e) {
				LOGGER.error(e.getMessage(), e);
				validationService.shutDownApp();
			}
		} else {
			LOGGER.warn("You do not have any license on your Squash instance. Shut down initialized.");
			validationService.shutDownApp();
		}
	}

	private void retrieveLicense() {
		String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());

		// A null file content requests no shutdown here; doLicenseValidation then reaches its
		// no-license branch.
		if(licenseFromFile != null) {
			licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}


	@Override
	public BasicLicenseInfo getBasicLicenseInfo() {
		if (licenseToCheck != null) {
			LicenseInfo licenseInfo = this.validationService.getLicenseInfo(licenseToCheck);
			Date expirationDate = licenseInfo.getExpirationDate();
			int maxUsers = licenseInfo.getMaxUsers();

			return new BasicLicenseInfo(expirationDate, maxUsers);
		} else {
			return null;
		}
	}

	public boolean isValidLicense() {
		// Returns false both when no license is cached and when the service rejects the cached
		// license.
		if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPluginEnabled(String key) {
		if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
			return true;
		} else {
			return false;
		}
	}

	public String getLicenseType() {
		return licenseToCheck != null ? this.validationService.getLicenseType(licenseToCheck) : null;
	}

	public boolean isLicenseTypeUltimate(){
		// Compares the ULTIMATE constant's name with the service's type string; with no license
		// the type is null, so the result is false.
		return LicenseType.ULTIMATE.name().equals(getLicenseType());
	}
}
