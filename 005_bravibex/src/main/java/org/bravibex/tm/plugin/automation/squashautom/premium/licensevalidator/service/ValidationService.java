package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.dto.LicenseInfo;

public interface ValidationService {

	// Validate the encoded license against the squash-tm.pub key
	// Return the validated license, or null if the public key could not be read
	License validateLicense(String encodedLicense);

	/**
	 * Returns null both when the file does not exist and when it cannot be read.
	 */
	String readLicenseFile(String licenceFilePath);

	/**
	 * Throws unless the license status is valid or expired within tolerance, and the plugin
	 * feature is signed as true.
	 */
	void validateLicenseForPlugin(License license, String pluginName) throws LicenseSecurityException;

	/**
	 * A license missing the max-users feature reports 0 users rather than failing.
	 */
	LicenseInfo getLicenseInfo(License license);

	/**
	 * False once the license expired more than 61 days ago.
	 */
	boolean isValidLicense(License license);

	/**
	 * True when the license signs the plugin's feature as true.
	 */
	boolean isPluginEnabled(License license, String key);

	// Verify if license was expired and store the remaining days before expiration, if needed
	//
	// There are three cases :
	//		- license is valid and expires in more than 61 days : stored remaining days are reset.
	//		- license expires in less than 61 days or has expired for at most 61 days : remaining days are stored.
	//      - license has expired for more than 61 days : remaining days are stored and an exception is thrown
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	// Verify if number of activated users exceed the maximum allowed in license, if needed
	//
	// There are three cases :
	//		- number of activated users is valid : stored user excess is reset.
	//		- number of activated users exceed max allowed by at most twenty percent : the excess is stored
	//			with user creation still allowed.
	//      - number of activated users exceed max allowed by over twenty percent : the excess is stored
	//      	with user creation not allowed.
	void checkTotalActivatedUsers(License license);

	/**
	 * Never returns normally: it closes the context if one is set, then always throws
	 * SquashLicenseValidatorException.
	 */
	void shutDownApp();
}
