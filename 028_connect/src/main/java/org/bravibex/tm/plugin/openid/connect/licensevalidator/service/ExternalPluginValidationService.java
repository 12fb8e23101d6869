package org.bravibex.tm.plugin.openid.connect.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * License checks used by ExternalPluginLicenseValidator. Unlike ValidationService, this interface
 * does no user-count check and no info lookup; it adds a check for the ultimate license type.
 */
public interface ExternalPluginValidationService {

	/**
	 * Check if the expiration date inside the license parameter goes after today, throws a LicenseSecurityException
	 * @param expirationDate The expiration date
	 * @throws LicenseSecurityException ,
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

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
	 * Retrieve the type of activated license there is on this instance
	 *
	 * @param license : the activated license instance
	 * @return The key of the active corresponding license.
	 */
	String getLicenseType(@NotNull License license);

	/**
	 * Validate that a user won't use a non-ultimate license to use an ultimate plugin.
	 *
	 * @param license : the corresponding license
	 */
	void checkLicenseTypeIsUltimate(@NotNull License license);
}
