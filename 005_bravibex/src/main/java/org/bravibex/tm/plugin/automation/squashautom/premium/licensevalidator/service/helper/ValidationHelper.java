/*
 * Reads custom signed features from a validated license: the maximum user count and the per-plugin
 * grants. The constructor is private and one shared INSTANCE is exposed; it keeps no state between
 * calls.
 */
package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";


	private ValidationHelper() {
		super();
	}

	/**
	 * Returns 0 when the max-users feature is absent, so checkTotalActivatedUsers treats any
	 * active user as an excess beyond the tolerance; a non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	public int getMaxAllowedUsersInLicense(License current) {
		String allowedUsers = current.getLicenseText().getCustomSignedFeature(MAX_USERS);

		if (allowedUsers == null) {
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}
		else {
			return Integer.parseInt(allowedUsers);
		}
	}

	public void isCurrentPluginAllowed(License current, String pluginName, Boolean logAllowed) throws LicenseSecurityException{
		if (logAllowed) {
			LOGGER.debug("check if license valid for {} ...", pluginName);
		}

		String allowedPlugin = current.getLicenseText().getCustomSignedFeature(pluginName);

		// A missing feature is logged and treated as not granted, so the check below throws.
		if (allowedPlugin == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", pluginName);
			allowedPlugin = "false";
		}

		// Boolean.valueOf accepts true in any letter case; any other text, such as yes or 1,
		// counts as denied.
		if (!Boolean.valueOf(allowedPlugin)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + pluginName);
		}
	}
}
