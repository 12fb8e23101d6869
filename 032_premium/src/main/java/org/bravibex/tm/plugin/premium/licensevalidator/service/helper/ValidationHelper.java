package org.bravibex.tm.plugin.premium.licensevalidator.service.helper;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * Stateless helper reached only through INSTANCE. It reads signed custom features from a license.
 */
public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";

	/**
	 * Singleton, use INSTANCE
	 */
	private ValidationHelper() {
	}

	/**
	 * A missing "max-users" feature gives 0 after a warning. A value that is not a number makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int getMaxAllowedUsersInLicense(License license) {
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);
		if (max == null) {
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}
		return Integer.parseInt(max);
	}

	/**
	 * The plugin key is also the name of the signed feature. Only a value Boolean.valueOf reads as
	 * true ("true" in any case) grants access. Passing null for logAllowed throws on unboxing.
	 */
	public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {

		if (logAllowed) {
			LOGGER.debug("check if license valid for {} ...", plugin);
		}
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		// A missing feature is treated as "false", so an unlisted plugin is refused, not skipped.
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}
		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}
}
