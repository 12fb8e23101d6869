/*
 * Keeps one License read from the plugins path and answers both enforcement and reporting
 * questions about it. validate records the plugin key, loads the license on first need and runs
 * doLicenseValidation, which checks the plugin grant and then the activated user count. A
 * scheduled job reruns the same check daily with the last recorded key. The query methods never
 * load the file themselves and return null or false until a license has been cached.
 * ValidationService does every check.
 */
package org.bravibex.tm.plugin.security.ad.ldap.licensevalidator;

import jakarta.inject.Inject;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * Validates a license for this plugin.
 *
 */
public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	/**
	 * Set by validate and read by the nightly check, so that check covers only the most recently
	 * validated plugin key.
	 */
	private String pluginToCheck;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ValidationService validationService;

	@Inject
	private Environment environment;

	private License licenseToCheck;

	// ********* Constructor **********

	@Inject
	public LicenseValidator(ValidationService service) {
		this.validationService = service;
	}

	// ********* Public method **********

	public void validate(String plugin) {
		this.pluginToCheck = plugin;
		if (licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	// runs every night at 3 a.m
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// Boolean.valueOf yields false for a missing or non-true property, so debug logging stays
		// off by default.
		Boolean isLogUsed =Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		// Reuses the cached license without rereading the file; if validate never ran,
		// licenseToCheck is null and this path ends in shutDownApp.
		doLicenseValidation();
	}

	public LicenseInfo getLicenseInfo() {
		LicenseInfo licenseInfo = null;
		if (licenseToCheck != null) {
			licenseInfo = validationService.getLicenseInfo(licenseToCheck);
		}
		return licenseInfo;
	}

	// ********* Private method **********

	private void doLicenseValidation() {
		if (licenseToCheck != null) {
			try {
				// The plugin grant is checked before the user count; if this call throws, the user
				// count is not checked.
				validationService.validateLicenseForPlugin(licenseToCheck, this.pluginToCheck);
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
		String pathToRead = pluginsPath + LICENSE_LOCATION;
		String licenseFromFile = validationService.readLicenseFile(pathToRead);
		if (licenseFromFile != null) {
			// Unlike ExternalPluginLicenseValidator, a missing file does not shut down here; the
			// null license is left for doLicenseValidation to handle.
			licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	public BasicLicenseInfo getBasicLicenseInfo() {
		BasicLicenseInfo basicLicenseInfo = null;
		if (licenseToCheck != null) {
			// Builds the reduced view from the full LicenseInfo, keeping only its expiration date
			// and maximum user count.
			LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
			Date expirationDate = licenseInfo.getExpirationDate();
			int maxUsers = licenseInfo.getMaxUsers();
			basicLicenseInfo = new BasicLicenseInfo(expirationDate, maxUsers);
		}
		return basicLicenseInfo;
	}

	public boolean isValidLicense() {
		// Short-circuits on a null license, so the service is only consulted for a cached one.
		if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
			return true;
		}
		return false;
	}
	
	public boolean isPluginEnabled(String key) {
		// False both when no license is cached and when the service reports the key as not
		// enabled.
		if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
			return true;
		}
		return false;
	}

	public String getLicenseType() {
		String licenseType = null;
		if (licenseToCheck != null) {
			licenseType = validationService.getLicenseType(licenseToCheck);
		}
		return licenseType;
	}

	public boolean isLicenseTypeUltimate() {
		// The constant is on the left of equals, so a null type from an uncached license gives
		// false instead of an exception; only the exact text ULTIMATE matches.
		return LicenseType.ULTIMATE.name().equals(getLicenseType());
	}
}
