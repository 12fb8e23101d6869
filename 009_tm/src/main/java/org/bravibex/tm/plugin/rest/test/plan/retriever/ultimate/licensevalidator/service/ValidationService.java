/*
 * Declares the general license checks: reading and validating an encoded license, checking expiry
 * and the count of activated users, and testing plugin access either by throwing
 * LicenseSecurityException or by returning a boolean. It also summarises a license as a
 * LicenseInfo, tells whether a license is valid and reports its type, with License arguments
 * marked NotNull.
 */
package org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.dto.LicenseInfo;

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
