/*
 * Shared singleton that reads signed custom features from a License: the user cap under max-users
 * and a per-plugin grant flag under the plugin's own key.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

	public static final ValidationHelper INSTANCE = new ValidationHelper();

	private static final String MAX_USERS = "max-users";

	private ValidationHelper() {
	}

	/**
	 * Returns 0 and logs a warning when max-users is absent; a present but non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int getMaxAllowedUsersInLicense(License license) {
		String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);
		if (max == null){
			LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
			return 0;
		}
		return Integer.parseInt(max);
	}

	/**
	 * Signals refusal by throwing, not by returning: a missing feature counts as "false", and
	 * Boolean.valueOf accepts only "true" in any letter case, so "TRUE" grants access but "yes" or
	 * "1" does not.
	 */
	public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {
		if(logAllowed){
			LOGGER.debug("check if license valid for {} ...", plugin);
		}
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		if (isAllowed == null){
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}
		if (!Boolean.valueOf(isAllowed)){
			throw new LicenseSecurityException("Current license does not grant access to this plugin: "+plugin);
		}
	}
}
