/*
 * Validates the license for a plugin, checks the activated user count, and repeats the check every
 * day on a schedule. It also answers queries about the license, such as info, type, validity and
 * enabled plugins, all routed through ValidationService. The file path comes from
 * LicensePathProvider, and the parsed license is cached in a field shared by every method. A
 * failed read only leaves the cache null; shutdown happens later in doLicenseValidation. The query
 * methods return null or false when no license is loaded.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	/**
	 * Set by validate and reused by the scheduled check; it stays null until validate has run.
	 */
	private String pluginToCheck;

	private final ValidationService validationService;

	private final LicensePathProvider licensePathProvider;

	@Inject
	private Environment environment;

	private License licenseToCheck;

	@Inject
	public LicenseValidator(
		ValidationService service,
		LicensePathProvider licensePathProvider
	) {
		this.validationService = service;
		this.licensePathProvider = licensePathProvider;
	}

	public void validate(String plugin) {
		pluginToCheck = plugin;

		if (licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	/**
	 * The cron fields are second, minute, hour, so this fires at 03:00:00 each day. It reuses the
	 * cached license and plugin and never rereads the file.
	 */
	@Scheduled(cron = "0 0 3 * * ?") // Executed every day at 3am
	public void periodicLicenseCheck() {
		// Boolean.valueOf yields false for an absent property or any text other than "true" (case
		// ignored), so the debug line only appears when the property is "true".
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		doLicenseValidation();
	}

	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null
			? validationService.getLicenseInfo(licenseToCheck)
			: null;
	}

	private void doLicenseValidation() {
		if (licenseToCheck != null) {
			try {
				validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
				// The user count is checked only after the plugin check passes. A
				// LicenseSecurityException from either check leads to shutdown.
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
		// A missing file leaves licenseToCheck null with no shutdown here. The doLicenseValidation
		// call in validate then requests shutdown, and the next validate call retries the read.
		if (licenseFromFile != null) {
			licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	/**
	 * Returns null without a license; otherwise it copies the expiration date and maximum user
	 * count from the service's LicenseInfo.
	 */
	public BasicLicenseInfo getBasicLicenseInfo() {
		if (licenseToCheck != null) {
			LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
			Date expirationDate = licenseInfo.getExpirationDate();
			int maxUsers = licenseInfo.getMaxUsers();
			return new BasicLicenseInfo(expirationDate, maxUsers);
		}
		return null;
	}

	public boolean isValidLicense() {
		// The null test short-circuits, so the service is never called without a license and the
		// result is false.
		if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
			return true;
		}
		return false;
	}

	public boolean isPluginEnabled(String key) {
		// Same short-circuit: with no license loaded, every key reports false.
		if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
			return true;
		}
		return false;
	}

	public String getLicenseType() {
		return
			licenseToCheck != null
				? validationService.getLicenseType(licenseToCheck)
				: null;
	}

	public boolean isLicenseTypeUltimate(){
		// Calling equals on the constant makes a null type, meaning no license, give false; the
		// comparison is against the enum name string "ULTIMATE".
		return LicenseType.ULTIMATE.name().equals(getLicenseType());
	}
}
