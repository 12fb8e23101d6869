package org.bravibex.tm.plugin.premium.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseInfo;

/** Offers some useful methods to check a Squash license
 *
 */
public interface ValidationService {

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
     * @return the license file read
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


    /**
     * This method checks if the Squash license has not expired for more than two months.
     * @param expirationDate the date
     * @throws LicenseSecurityException if the license has expired for more than two months.
     */
    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    /**
     * This method shuts down Spring Context.
     */
    void shutDownApp();

    /** get the complete license info from the given License instance.
     *
     * @param license the license instance
     * @return the complete license info
     */
    LicenseInfo getLicenseInfo(@NotNull License license);

    /**
     * This method check if a license is still valid or not
     *
     * @param license
     */
    boolean isValidLicense(@NotNull License license);	 	

    /** This method check the number of users currently activated on the application and shut down if limit is reached.
	 * 
	 * @param license the current license 
	 */
    void checkTotalActivatedUsers(License license);

    /**
     * This method check if a plugin is allowed by current license
     * 
     * @param license the current license
     * @param pluginSimpleName
     */
    boolean isPluginEnabled(@NotNull License license, String pluginSimpleName);

	/** Returns the license type of the given license
	 * 
	 * @param license the current license
	 * @return the license type, as written in the license
	 */
	String getLicenseType(@NotNull License license);

}
