/*
 * Declares a broader license contract that adds a check on activated users and read-only queries.
 * getLicenseInfo builds a LicenseInfo summary, while isValidLicense and isPluginEnabled answer as
 * booleans where validateLicenseForPlugin signals failure by throwing LicenseSecurityException. A
 * License from validateLicense feeds the @NotNull methods.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.dto.LicenseInfo;

public interface ValidationService {

	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	void checkTotalActivatedUsers(License license);

	String readLicenseFile(String path);

	void shutDownApp();

	License validateLicense(String encodedLicense);

	void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException;
	LicenseInfo getLicenseInfo(@NotNull License license);

	boolean isValidLicense(@NotNull License license);

	boolean isPluginEnabled(@NotNull License license, String plugin);

	String getLicenseType(@NotNull License license);
}
