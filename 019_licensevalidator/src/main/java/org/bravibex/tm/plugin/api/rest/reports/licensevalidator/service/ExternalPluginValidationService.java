/*
 * Declares the license checks a plugin runs: read the encoded license text, validate its
 * signature, require a plugin feature, require the ultimate license type, and enforce expiry
 * limits, with shutDownApp stopping the application. validateLicense produces the License that the
 * @NotNull methods expect.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public interface ExternalPluginValidationService {

	//Methods for TM ignored by Sonar because described in TM plugin
	@SuppressWarnings("java:S1172")
	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;
	@SuppressWarnings("java:S1172")
	String readLicenseFile(String path);
	void shutDownApp();

	License validateLicense(String encodedLicense);

	void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException;

	String getLicenseType(@NotNull License license);

	void checkLicenseTypeIsUltimate(@NotNull License license);
}
