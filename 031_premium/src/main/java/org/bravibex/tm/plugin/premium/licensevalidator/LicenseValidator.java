package org.bravibex.tm.plugin.premium.licensevalidator;

import java.util.Date;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.service.license.LicenseInfoExtender;
import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * This class provides necessary methods to retrieve license informations and verify is plugin use is authorised.
 */
@SuppressWarnings("squid:S3749")
public class LicenseValidator implements LicenseInfoExtender {

	private static final Logger LOGGER = LoggerFactory.getLogger(LicenseValidator.class);

	private ValidationService validationService;

	private final LicensePathProvider licensePathProvider;

	@Inject
	private Environment environment;

	private String pluginToCheck;
	private License licenseToCheck;

	@Inject
	public LicenseValidator(ValidationService service, LicensePathProvider licensePathProvider) {
		this.validationService = service;
		this.licensePathProvider = licensePathProvider;
	}

	/**
	 * This method validate license on the server. If not, shutdown initialized.
	 *
	 * @param plugin
	 *            is the nickname of the currently processed plugin.
	 */
	public void validate(String plugin) {
		// pluginToCheck keeps only the last validated name, and the periodic check reuses it.
		pluginToCheck = plugin;
		// The license is read once and cached; later calls and the scheduled check never re-read
		// the file.
		if (licenseToCheck == null) {
			retrieveLicense();
		}
		doLicenseValidation();
	}

	/**
	 * This method validate license on the server once a day, at 3 am.
	 */
	@Scheduled(cron = "0 0 3 * * ?")
	public void periodicLicenseCheck() {
		// An absent property gives Boolean.valueOf(null), which is false, so debug logging stays
		// off by default.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		if (isLogUsed) {
			LOGGER.debug("Running periodic license check, {}", pluginToCheck);
		}
		// This revalidates the cached license against the stored plugin, so expiry and the active
		// user limit are enforced daily without a restart.
		doLicenseValidation();
	}

	public LicenseInfo getLicenseInfo() {
		return licenseToCheck != null ? validationService.getLicenseInfo(licenseToCheck) : null;
	}

	/**
	 * This method verify if the license is validated for a specific plugin previously fill.
	 */
	private void doLicenseValidation() {
		// A null license leads to shutdown here, because retrieveLicense in this class does not
		// shut down when the file is missing.
		if (licenseToCheck != null) {
			try {
				validationService.validateLicenseForPlugin(licenseToCheck, pluginToCheck);
				// The user limit is checked only after the plugin check passes; either failure
				// ends in shutdown.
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
		// The license is read where the host's LicensePathProvider says, not from the root-path property used by
		// ExternalPluginLicenseValidator.
		String licenseFromFile = validationService.readLicenseFile(licensePathProvider.getLicenseFilePath());
		if (licenseFromFile != null) {
			licenseToCheck = validationService.validateLicense(licenseFromFile);
		}
	}

	@Override
	public BasicLicenseInfo getBasicLicenseInfo() {
		if (licenseToCheck != null) {
			LicenseInfo licenseInfo = validationService.getLicenseInfo(licenseToCheck);
			Date expirationDate = licenseInfo.getExpirationDate();
			int maxUsers = licenseInfo.getMaxUsers();
			return new BasicLicenseInfo(expirationDate, maxUsers);
		}
		return null;
	}

	@Override
	public boolean isValidLicense() {
		// With no license loaded, this reports invalid rather than failing.
		if (licenseToCheck != null && validationService.isValidLicense(licenseToCheck)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isPluginEnabled(String key) {
		if (licenseToCheck != null && validationService.isPluginEnabled(licenseToCheck, key)) {
			return true;
		} else {
			return false;
		}
	}

	public String getLicenseType(){
		return licenseToCheck!=null ? validationService.getLicenseType(licenseToCheck) : null;
	}

	public boolean isLicenseTypeUltimate(){
		// Comparing the enum name to the string avoids a null check: a missing license or type
		// simply gives false.
		return LicenseType.ULTIMATE.name().equals(getLicenseType());
	}

}
