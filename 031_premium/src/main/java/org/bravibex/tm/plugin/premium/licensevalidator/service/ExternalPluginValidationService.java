package org.bravibex.tm.plugin.premium.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/** Offers some useful methods to check a Squash license
 *
 */
public interface ExternalPluginValidationService {

    /**
     * This method extract the public key and use it to initialize a Squash license.
     *
     * @param encodedLicense the encoded license in a string
     * @return a valid license
     */
    License validateLicense(String encodedLicense);

    /** This method read the license from a file
     *
     * @param path as string
     * @return the encoded license
     */
    String readLicenseFile(String path);

    /**
     * This method will check if the license is authorised for a specific plugin
     *
     * @param license
     * @param plugin
     * @throws LicenseSecurityException
     */
    void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException;

    /** Returns the license type of the given license
     * 
     * @param license
     * @return the license type, as written in the license
     */
    String getLicenseType(@NotNull License license);

    /**
     * This method check if the provided license corresponds to a Squash Ultimate license (if will shutdown otherwise)
     * 
     * @param license
     */
    void checkLicenseTypeIsUltimate(@NotNull License license);
    /**
     * This method checks if the Squash license has not expired for more than two months.
     * @param expirationDate the date
     * @throws LicenseSecurityException if the license has expired for more than two months.
     */
    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    /** This method shuts down Spring Context.
     */
    void shutDownApp();
}
