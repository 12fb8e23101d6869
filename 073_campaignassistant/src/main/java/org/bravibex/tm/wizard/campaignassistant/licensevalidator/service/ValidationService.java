package org.bravibex.tm.wizard.campaignassistant.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.License;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.dto.LicenseInfo;

/**
 * The licence checks that LicenseValidator runs: reading, parsing and validating the licence.
 */
public interface ValidationService {

	/**
	 * @throws LicenseSecurityException when the licence expired more than two months ago
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	/**
	 * Records in the configuration whether the active users exceed the number that the licence allows.
	 */
	void checkTotalActivatedUsers(License license);

	/**
	 * @return the content of the licence file, null when it cannot be read
	 */
	String readLicenseFile(String licenseFilePath);

	/**
	 * Closes the program and throws: the licence does not hold.
	 */
	void shutDownApp();

	/**
	 * @return the licence checked against the public key, null when the key cannot be read
	 */
	License validateLicense(String licenseString);

	/**
	 * @throws LicenseSecurityException when the licence is invalid, expired for more than two months, or does not
	 * include the plug-in
	 */
	void validateLicenseForPlugin(License license, String pluginKey) throws LicenseSecurityException;

	LicenseInfo getLicenseInfo(License license);

	/**
	 * @return whether the licence expired less than two months ago
	 */
	boolean isValidLicense(License license);

	/**
	 * @return whether the licence's signed feature of that key is "true"
	 */
	boolean isPluginEnabled(License license, String key);

	/**
	 * @return the licence's type, its signed feature "license-type"
	 */
	String getLicenseType(License license);
}
