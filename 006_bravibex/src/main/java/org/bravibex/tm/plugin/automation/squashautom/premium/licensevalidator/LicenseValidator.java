/*
 * Checks a license file against a plugin and shuts the application down when the check fails.
 * validate records the plugin, reads and validates the license file when none is held yet, then
 * runs the check. A daily scheduled job reruns the same check for the last plugin recorded. The
 * other public methods report license details, validity and per-plugin enablement, returning null
 * or false while no license is loaded.
 */
package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator;

import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private String pluginToCheck;
	private License licenseToCheck;
	@Value("${squash.path.plugins-path}")
    private String pluginsPath;
	private ValidationService validationService;

	@Inject
	private Environment environment;

	@Inject
	public LicenseValidator(ValidationService service) {
		this.validationService = service;
	}

	/**
	 * Each call replaces the plugin that the scheduled check later uses.
	 */
	public void validate(String plugin) {
		// On a d'abord le plugin
		// Une fois le plugin à vérifier présent, on va le valider
		this.pluginToCheck = plugin;
		// The file is read only while no license is held, so if reading yields null the next call
		// tries again.
		if(licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	/**
	 * Runs every day at 03:00 in the server's time zone. If it fires before any validate call, no
	 * license is loaded yet and the application is shut down.
	 */
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// Boolean.valueOf gives false for a missing property, so this logging stays off unless the
		// property is set to true.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if(isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		doLicenseValidation();
	}

	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
	}

	/**
	 * A missing license and a failed check both end in shutDownApp; the activated-user count is
	 * checked only after the plugin check passes.
	 */
	private void doLicenseValidation() {
		if(licenseToCheck != null) {
			try {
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
		String licenseFromFile = validationService.readLicenseFile(this.pluginsPath + LICENSE_LOCATION);
		if(licenseFromFile != null) {
			this.licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	@Override
	public BasicLicenseInfo getBasicLicenseInfo() {
		if(licenseToCheck != null) {
			LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
			Date expirationDate = licenseInfo.getExpirationDate();
			int maxUsers = licenseInfo.getMaxUsers();
			return new BasicLicenseInfo(expirationDate, maxUsers);
		} else {
			return null;
		}
	}

	@Override
	public boolean isValidLicense() {
		if(licenseToCheck != null) {
			if(validationService.isValidLicense(licenseToCheck)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isPluginEnabled(String key) {
		if(licenseToCheck != null) {
			if(validationService.isPluginEnabled(licenseToCheck, key)) {
				return true;
			}
		}
		return false;
	}
}
