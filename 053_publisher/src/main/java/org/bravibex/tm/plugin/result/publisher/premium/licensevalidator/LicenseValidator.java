package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.ValidationService;

/**
 * <p>
 * Licence validator class to perform a licence validation.
 *
 */

public class LicenseValidator {
	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	/**
	 * Resolved against the configured plugins path, for example "/plugins" gives
	 * "/plugins/license/squash-tm.lic".
	 */
	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";
	private String pluginToCheck;
	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ValidationService validationService;

	@Inject
	private Environment environment;

	/**
	 * Stays null until a license file has been read and validated; while null, every check is
	 * skipped.
	 */
	private License licenseToCheck;

	/**
	 * <p>
	 * Constructor for the {@code LicenseValidator}
	 * </p>
	 *
	 * @param validationService The service injected into the class.
	 */

	@Inject
	public LicenseValidator(ValidationService validationService) {
		this.validationService = validationService;
	}

	/**
	 * <p>
	 * Performs the validation of a licence and shuts the application down if license is not valid
 	 * Additionally, if no license has been read yet, this method
	 * calls the {@code retrieveLicense} method. This should avoid the attempts to read the license file each time
	 * the method is called.
	 * </p>
	 *
	 * @param plugin The plugin which will be validated
	 */

	public void validate(String plugin) {
		// The last plugin passed in is remembered, and the scheduled check uses it.
		pluginToCheck = plugin;
		// The file is read only until a license is held; after that the cached license is checked
		// again.
		if (licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	/**
	 * <p>Checks the validity of the license at regular intervals</p>
	 */

	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// Without this property, valueOf gives false and nothing is logged.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) LOGGER.debug("Running periodic license check, " + pluginToCheck);
		doLicenseValidation();
	}

	/**
	 *<p>
	 * Contains all the logic for the validation
	 * </p>
	 */

	private void doLicenseValidation() {
		// No shutdown happens when no license was ever retrieved.
		if (licenseToCheck != null) {
			try {
				validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
				validationService.checkTotalActivatedUsers(licenseToCheck);
			} catch (LicenseSecurityException ex) {
				LOGGER.error(ex.getMessage(), ex);
				// A failed plugin or user-count check stops the whole application, not just this
				// plugin.
				validationService.shutDownApp();
			}
		}
	}

	/**
	 * <p>Reads the license file and calls the method which validates the retrieved license.</p>
	 */

	private void retrieveLicense() {
		String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
		// A null file result leaves the license unset, so later checks do nothing.
		if (licenseFromFile != null) {
			licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	/**
	 * <p>Returns details about the license used in Squash TM</p>
	 *
	 * @return object containing information about the license, or null if no license was retrieved
	 */

	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
	}

}
