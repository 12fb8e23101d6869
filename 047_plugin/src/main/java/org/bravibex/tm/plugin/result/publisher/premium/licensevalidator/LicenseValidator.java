/*
 * Checks a license file for a plugin and turns a missing or failing license into a call to
 * validationService.shutDownApp(). The first validate call reads the license from the plugins
 * directory and caches it. Each validate call then checks the license for the named plugin and its
 * activated user count. A daily scheduled run repeats the check with the last plugin name and the
 * cached license. The query methods read the cached license through ValidationService, and give
 * null or false when none is loaded.
 */
package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator;

import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	/**
	 * Appended directly to pluginsPath, so "/opt/plugins" gives
	 * "/opt/plugins/license/squash-tm.lic".
	 */
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	/**
	 * Set by validate and reused by the scheduled check, which has no argument of its own.
	 */
	private String pluginToCheck;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ValidationService validationService;

	@Inject
	private Environment environment;

	/**
	 * Stays null until retrieveLicense gets a result; every method tests this before using it.
	 */
	private License licenseToCheck;

	@Inject
	public LicenseValidator(ValidationService service) {
		this.validationService = service;
	}

	/**
	 * The file is only read while no license is cached. After a successful load, later calls skip
	 * the file; while reading keeps failing, each call tries again.
	 */
	public void validate(String plugin) {
		this.pluginToCheck = plugin;

		if (licenseToCheck == null) {
			retrieveLicense();
		}
		this.doLicenseValidation();
	}

	/**
	 * Spring cron fields are seconds, minutes, hours, so this runs daily at 03:00. It does not
	 * reread the file.
	 */
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// Boolean.valueOf gives false for a missing property, so the debug line appears only when
		// the property is "true", in any case.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		this.doLicenseValidation();
	}

	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
	}

	/**
	 * Does the validation
	 */
	private void doLicenseValidation() {

		// The plugin check runs before the user count check, and a LicenseSecurityException from
		// either leads to shutDownApp.
		if (licenseToCheck != null) {
			try {
				validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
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

	/**
	 * Retrieve the license located in the plugin directory
	 */
	private void retrieveLicense() {
		// A null from readLicenseFile leaves licenseToCheck null, so the following validation
		// takes the no-license branch.
		String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
		if (licenseFromFile != null) {
			this.licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	/**
	 *
	 * @see LicenseInfoExtender#getBasicLicenseInfo()
	 */
	@Override
	public BasicLicenseInfo getBasicLicenseInfo() {
		// Returns null when no license is loaded, so callers must handle null.
		if (this.licenseToCheck != null) {
			Date expirationDate = validationService.getLicenseInfo(licenseToCheck).getExpirationDate();
			int maxUsers = validationService.getLicenseInfo(licenseToCheck).getMaxUsers();
			return new BasicLicenseInfo(expirationDate, maxUsers);
		} else {
			return null;
		}
	}

	@Override
	public boolean isValidLicense() {
		return licenseToCheck != null && validationService.getLicenseInfo(licenseToCheck).isValidLicense();
	}

	@Override
	public boolean isPluginEnabled(String key) {
		// True only when the license's plugin map holds Boolean.TRUE for the key; a missing key or
		// false gives false.
		return licenseToCheck != null && Boolean.TRUE.equals(validationService.getLicenseInfo(licenseToCheck).getLicensePlugins().get(key));
	}
}
