/*
 * Declares license checks for an external plugin: reading an encoded license file, validating it
 * into a License, then checking plugin access, license type and expiry, or shutting down.
 * Rejections in the plugin and expiry checks surface as the checked LicenseSecurityException.
 */
package org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public interface ExternalPluginValidationService {

	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	String readLicenseFile(String path);

	void shutDownApp();

	License validateLicense(String encodedLicense);

	void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException;

	String getLicenseType(@NotNull License license);

	void checkLicenseTypeIsUltimate(@NotNull License license);
}
