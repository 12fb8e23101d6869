package org.bravibex.tm.plugin.redminereq.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public interface ExternalPluginValidationService {

    /**
     * Expected to throw when the given date is past.
     */
    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    /**
     * Read the license file and return a String corresponding to it.
     *
     * @param rootFilePath filepath
     * @return the license content as a String
     */
    String readLicenseFile(String rootFilePath);

    /**
     * kill the application if license uncorrect or not found
     */
    void shutDownApp();

    /**
     * Create an unsecured License format of the given string license. Returns null if an error occurred during
     * process
     */
    License validateLicense(String licenseFileData);

    /**
     * Main check on the plugin against the license.
     *
     * @throws LicenseSecurityException if the license does not allow the plugin
     */
    void validateLicenseForPlugin(@NotNull License licenseToCheck,String currentPlugin) throws LicenseSecurityException;

    /**
     * Return license type to check if is community or ultimate
     */
	String getLicenseType(@NotNull License licenseToCheck);

    /**
     * Expected to reject any license whose type is not ultimate.
     */
    void checkLicenseTypeIsUltimate(@NotNull License licenseToCheck);
}
