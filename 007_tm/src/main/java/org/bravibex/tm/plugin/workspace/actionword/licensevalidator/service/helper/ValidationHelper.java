package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * Stateless singleton reached through INSTANCE; the private constructor keeps it the only one.
 */
public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";

	private ValidationHelper() {
		super();
	}

	/**
	 * check if current license allows the current plugin
	 * @param license file
	 * @param plugin name
	 * @param logAllowed whether debug logging is enabled
	 * @throws LicenseSecurityException 
	 */
	public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {

		// Unboxed; a null logAllowed throws NullPointerException here.
		if(logAllowed) {
			LOGGER.debug("check if license valid for {} ...", plugin);
		}

		// A missing feature is treated as denied, and any value other than "true" (ignoring case)
		// also denies access.
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}
		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}

	/**
	 * Read the number of authorized users from the license
	 * @param license contains the number of auhorized users
	 * @return the maximal number of allowed users, 0 if not indicated
	 */
	public int getMaxAllowedUsersInLicense(License license) {
		// A present but non-numeric value makes Integer.parseInt throw NumberFormatException.
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);

		if (max == null) {
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			// Zero means any active user counts as excess in checkTotalActivatedUsers.
			return 0;
		}
		return Integer.parseInt(max);
	}

}
