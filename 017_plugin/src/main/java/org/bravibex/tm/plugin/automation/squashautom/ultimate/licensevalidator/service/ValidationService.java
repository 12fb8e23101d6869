/*
 * Declares a wider license API than ExternalPluginValidationService. Besides decoding, file
 * reading, plugin checks, expiration and shutdown, it adds building a LicenseInfo summary, yes/no
 * answers for license validity and plugin access, and a check on the number of activated users.
 */
package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto.LicenseInfo;

/**
 * This provides methods to validate the license and provide user notifications.
 *
 */
public interface ValidationService {

	License validateLicense(String encodedLicense);

	String readLicenseFile(String path);

	void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException;

	/**
	 * Returns the mutable LicenseInfo value, which carries the user limit, expiration date, plugin
	 * flags and validity flag.
	 */
	LicenseInfo getLicenseInfo(@NotNull License license);

	boolean isValidLicense(@NotNull License license);

	/**
	 * Gives a boolean answer, whereas validateLicenseForPlugin reports a refusal by throwing.
	 */
	boolean isPluginEnabled(@NotNull License license, String pluginName);

	String getLicenseType(@NotNull License license);

	void checkTotalActivatedUsers(License license);

	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	void shutDownApp();

}
