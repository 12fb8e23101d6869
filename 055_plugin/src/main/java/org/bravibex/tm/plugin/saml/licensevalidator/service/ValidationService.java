package org.bravibex.tm.plugin.saml.licensevalidator.service;

import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.saml.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * The licence checks that LicenseValidator runs: reading the licence, validating it, shutting the program down.
 */
public interface ValidationService {

	/**
	 * @return the content of the licence file, null when it cannot be read
	 */
	String readLicenseFile(String licenseFilePath);

	/**
	 * @return the licence checked against the public key
	 */
	License validateLicense(String licenseString);

	/**
	 * @throws LicenseSecurityException when the licence is not valid or does not include the plug-in
	 */
	void validateLicenseForPlugin(License license, String pluginKey) throws LicenseSecurityException;

	/**
	 * Closes the program and throws: the licence does not hold.
	 */
	void shutDownApp();
}
