package org.bravibex.tm.service.license;

import org.bravibex.tm.service.system.BasicLicenseInfo;

/**
 * A licensed plug-in's view of its licence.
 */
public interface LicenseInfoExtender {

	/**
	 * @return the expiry date and the number of users of the licence, null without a licence
	 */
	BasicLicenseInfo getBasicLicenseInfo();

	/**
	 * @return whether there is a licence and it has not expired beyond its grace period
	 */
	boolean isValidLicense();

	/**
	 * @return whether the licence enables the plug-in of the given key
	 */
	boolean isPluginEnabled(String key);

	/**
	 * @return the type of the licence, null without a licence or for a plug-in that tells none
	 */
	default String getLicenseType() {
		return null;
	}

	/**
	 * Defaults to false, whatever getLicenseType returns.
	 */
	default boolean isLicenseTypeUltimate() {
		return false;
	}
}
