package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);
	/**
	 * Shared single instance. The constructor is private, so INSTANCE is the only way in.
	 */
	public static final ValidationHelper INSTANCE = new ValidationHelper();
	private static final String MAX_USERS = "max-users";

	private ValidationHelper() {
		// private constructor
	}

	public int getMaxAllowedUsersInLicense(License license) {
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);
		// A missing feature counts as 0 users and logs a warning instead of failing.
		if (max == null) {
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}
		// A value that is not an integer throws NumberFormatException.
		return Integer.parseInt(max);
	}

	public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {
		// Unboxed here, so logAllowed must not be null.
		if (logAllowed) {
			LOGGER.debug("check if license valid for {} ...", plugin);
		}
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			// A missing feature is treated as not granted.
			isAllowed = "false";
		}
		// Only "true", in any letter case, grants access. Any other text denies it.
		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}

}
