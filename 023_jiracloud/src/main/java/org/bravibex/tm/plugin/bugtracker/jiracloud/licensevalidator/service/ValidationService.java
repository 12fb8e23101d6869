package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service;

import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto.LicenseInfo;

/**
 * The licence checks of {@link org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.LicenseValidator}.
 */
public interface ValidationService {

	/**
	 * @return the content of the licence file, or null when it cannot be read
	 */
	String readLicenseFile(String licenseFilePath);

	/**
	 * @return the licence, checked against the public key, or null when the key cannot be read
	 */
	License validateLicense(String licenseString);

	/**
	 * @throws LicenseSecurityException when the licence is not valid, has expired for more than two months, or does not
	 * enable the plug-in
	 */
	void validateLicenseForPlugin(License license, String pluginKey) throws LicenseSecurityException;

	/**
	 * Warns when there are more active users than the licence allows.
	 */
	void checkTotalActivatedUsers(License license);

	LicenseInfo getLicenseInfo(License license);

	/**
	 * @return whether the licence has not expired for more than two months
	 */
	boolean isValidLicense(License license);

	boolean isPluginEnabled(License license, String pluginKey);

	String getLicenseType(License license);

	/**
	 * Stops the program; never returns.
	 */
	void shutDownApp();
}
