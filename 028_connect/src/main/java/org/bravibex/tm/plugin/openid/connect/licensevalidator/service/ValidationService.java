package org.bravibex.tm.plugin.openid.connect.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.dto.LicenseInfo;

/**
 * License checks used by LicenseValidator: reading, parsing and validating the license, then
 * answering queries about it.
 */
public interface ValidationService {

	/**
	 * Check if the expiration date inside the license parameter goes after today, throws a LicenseSecurityException
	 * @param expirationDate The expiration date
	 * @throws LicenseSecurityException ,
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	/**
	 * Validate the max number of user used in the policy study with the number authorized inside the license parameter, throws a LicenseSecurityException
	 * @param license   the license
	 */
	void checkTotalActivatedUsers(License license);

	/**
	 * @param licenseFilePath : the path pointing to the license file
	 * @return String containing the license file on success, null on failure.
	 */
	String readLicenseFile(String licenseFilePath);

	/**
	 * Shut Squash down if the license is invalid or has expired. (Kind of a big gun)
	 */
	void shutDownApp();

	/**
	 * @param licenseString contending the license object
	 * @return Safe License object
	 */
	License validateLicense(String licenseString);

	/**
	 * Validate the license.
	 * It checks if the cryptographic signature is compromised, if the license have expired and if the corresponding plugin is activated.
	 * @param license   the license
	 * @param pluginKey the key of the corresponding plugin
	 * @throws LicenseSecurityException ,
	 */
	void validateLicenseForPlugin(@NotNull License license, String pluginKey) throws LicenseSecurityException;

	/**
	 * Return the LicenseInfo filled with datas from the license
	 * @param license : the corresponding license
	 * @return the corresponding built LicenseInfo
	 */
	LicenseInfo getLicenseInfo(@NotNull License license);

	/**
	 * Check if the license is valid.
	 * It checks if the cryptographic signature is not compromised and if the license have expired.
	 * @param license                   : the activated license instance
	 * @return a boolean, true if the license is valid, false otherwise.
	 */
	boolean isValidLicense(@NotNull License license);

	/**
	 * Check if the corresponding plugin is enabled in the license.
	 *
	 * @param license : the activated license instance
	 * @param pluginKey : the key of the corresponding plugin
	 * @return a boolean, true if the plugin is activated, false otherwise.
	 */
	boolean isPluginEnabled(@NotNull License license, String pluginKey);

	/**
	 * Retrieve the type of activated license there is on this instance
	 *
	 * @param license : the activated license instance
	 * @return The key of the active corresponding license.
	 */
	String getLicenseType(@NotNull License license);
}
