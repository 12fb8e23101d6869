package org.bravibex.tm.plugin.rest.admin.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;

/**
 * License checks for the plugin. Failures are signalled by LicenseSecurityException, or by a null
 * return where a method says so.
 */
public interface ValidationService {

	/**
	 * Validate the license by calling the method from LicenseValidator class provided by license4J.
	 * @param encodedLicense
	 * @return License
	 *
	 */
	License validateLicense(String encodedLicense);

	/**
	 * Read the license file and return its content.
	 * @param path, path to the license file.
	 * @return a string representing the file's content
	 *
	 */
	String readLicenseFile(String path);

	/**
	 * Validate that the current license file grant access to the plugin that the user is trying to get
	 * @param license
	 * @param plugin
	 * @throws LicenseSecurityException
	 *
	 */
	void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException;

	/**
	 * Extract the license informations.
	 * @param license
	 * @return license informations
	 *
	 */
	LicenseInfo getLicenseInfo(License license);

	/**
	 * Check if the expiration date is before the current date.
	 * @param expirationDate, date stored in license file
	 * @throws LicenseSecurityException
	 *
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	/**
	 * Check number of users in database.
	 * @param license
	 *
	 */
	void checkTotalActivatedUsers(License license);

	/**
	 * Closes the application context when one is present, then always throws
	 * SquashLicenseValidatorException.
	 */
	void shutDownApp();

}
