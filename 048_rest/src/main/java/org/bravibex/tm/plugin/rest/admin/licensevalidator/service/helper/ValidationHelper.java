/*
 * Stateless singleton that reads signed custom features from a license text: the user cap under
 * the max-users key, and one flag per plugin keyed by plugin name. Both methods treat a missing
 * feature as the most restrictive value, a cap of zero or a denied plugin.
 */
package org.bravibex.tm.plugin.rest.admin.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * This class is used for helper methods that use validation of license data
 *
 *
 */
public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";

	/**
	 * Private constructor, use INSTANCE
	 *
	 */
	private ValidationHelper() {
	}

	public int getMaxAllowedUsersInLicense(License license) {
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);

		// A missing cap yields 0, so callers see every active user as an excess. For example, 5
		// users against 0 gives a non-tolerated overrun in checkTotalActivatedUsers.
		if (max == null){
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}

		// A non-numeric value makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(max);
	}

	public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {

		if (logAllowed) LOGGER.debug("check if license valid for {} ...", plugin);

		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);

		// A missing flag falls through as "false", so a plugin not listed in the license is always
		// refused.
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}

		// Boolean.valueOf accepts "true" in any letter case; any other text, such as "yes" or "1",
		// denies access.
		if ( ! Boolean.valueOf(isAllowed)){
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}

}
