/*
 * Service contract behind LicenseValidator: it reads and parses the license file, validates the
 * license for a plugin and for its activated users, reports the license details and type, and
 * requests application shutdown.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseInfo;

public interface ValidationService {

    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    void checkTotalActivatedUsers(License license);

    /**
     * LicenseValidator treats a null return as meaning there is no license file.
     */
    String readLicenseFile(String licensePath);

    void shutDownApp();

    License validateLicense(String licenseKey);

    void validateLicenseForPlugin(@NotNull License license, String pluginKey) throws LicenseSecurityException;

    LicenseInfo getLicenseInfo(@NotNull License license);

    /**
     * LicenseValidator calls this query, and the ones below it, only with a non-null License.
     */
    boolean isValidLicense(@NotNull License license);

    boolean isPluginEnabled(@NotNull License license, String pluginKey);

    String getLicenseType(@NotNull License license);

}
