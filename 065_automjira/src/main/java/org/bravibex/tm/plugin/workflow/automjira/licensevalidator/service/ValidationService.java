package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto.LicenseInfo;

/**
 * The licence checks of {@link org.bravibex.tm.plugin.workflow.automjira.licensevalidator.LicenseValidator}.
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
	 * Records how many days the licence has left; throws when it has expired for more than two months.
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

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
