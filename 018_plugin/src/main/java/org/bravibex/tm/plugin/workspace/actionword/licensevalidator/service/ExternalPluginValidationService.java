/*
 * Service contract for external plugin license checks: reading the license file, parsing it into a
 * License, checking it for a plugin key or for the ultimate type, and requesting application
 * shutdown.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public interface ExternalPluginValidationService {

    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    /**
     * ExternalPluginLicenseValidator treats a null return as a license file that could not be
     * read.
     */
    String readLicenseFile(String licensePath);

    void shutDownApp();

    License validateLicense(String licenseKey);

    void validateLicenseForPlugin(@NotNull License license, String pluginKey) throws LicenseSecurityException;

    String getLicenseType(@NotNull License license);

    void checkLicenseTypeIsUltimate(@NotNull License license);

}
