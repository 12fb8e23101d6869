/*
 * Reads signed custom features out of an already decoded License: the user limit stored under
 * "max-users", and a per-plugin grant stored under the plugin's own name. The class is a stateless
 * singleton reached through INSTANCE.
 */
package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * Helper for validating external plugin.
 *
 *
 */
public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";

	// --------------------------------------------
	// ------- constructors

    // must be private
    private ValidationHelper() {
		// nothing
	}

	// ------- end constructors

	public int getMaxAllowedUsersInLicense(License license) {
		// When the feature is missing, 0 is returned after a warning, so a caller comparing counts
		// against it allows no users.
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);

		if (max == null) {
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}

		// A value that is not a plain integer, such as "ten", makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(max);
	}

	public void isCurrentPluginAllowed(License license, String pluginJ, Boolean isLog) throws LicenseSecurityException {
		// isLog is unboxed here, so it must not be null.
		if(isLog) {
			LOGGER.debug("check if license valid for {} ...", pluginJ);
		}

		String isAllowed = license.getLicenseText().getCustomSignedFeature(pluginJ);

		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", pluginJ);
			isAllowed = "false";
		}

		// Boolean.valueOf grants access only for "true" in any letter case; "yes", "1" or a
		// missing feature all lead to the exception.
		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: "+pluginJ);
		}
	}
}
