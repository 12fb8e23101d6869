/*
 * Declares the license operations this plugin's validator exposes: turning an encoded license
 * string into a License, reading a license file, checking a plugin grant, the license type and the
 * expiration date, and stopping the application.
 */
package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * This service uses external libraries to validate the license.
 *
 */
public interface ExternalPluginValidationService {

	License validateLicense(String encodedLicense);

	String readLicenseFile(String path);

	void validateLicenseForPlugin(@NotNull License license, String pluginName) throws LicenseSecurityException;

	String getLicenseType(@NotNull License license);

	void checkLicenseTypeIsUltimate(@NotNull License license);

	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	/**
	 * In the shown implementation this never returns normally, because it always ends by throwing.
	 */
	void shutDownApp();

}
