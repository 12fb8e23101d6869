package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseInfo;

/**
 * License checks for the plugin; implementations may write expiry and user-excess state into the
 * configuration.
 */
public interface ValidationService {

	/**
	 * read license file
	 * @param licensePath path of license file
	 * @return the string value of the file, or null if it could not be read
	 */
	String readLicenseFile(String licensePath);

	/**
	 * check if license is valid and grants access to the given plugin
	 * @throws LicenseSecurityException 
	 */
	void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException;

	/**
	 * check if license is expired for more than two months
	 * @param expirationDate the date of the license expiration date
	 * @throws LicenseSecurityException 
	 */
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	/**
	 * Load the license information contained in the encoded license into a License object
	 * 
	 * @param licenseData encoded license content
	 * @return a License object or null
	 */
	public License validateLicense(String licenseData);

	/**
	 * close the application context and fail with a {@link org.bravibex.tm.plugin.workspace.actionword.licensevalidator.exception.SquashLicenseValidatorException}
	 */
	void shutDownApp();

	/**
	 * give the license informations
	 * @return {@link LicenseInfo} class
	 */
	public LicenseInfo getLicenseInfo(License license);

	/**
	 * check if the number of activated users exceeds the maximal allowed users in license
	 */
	public void checkTotalActivatedUsers(License license);

}
