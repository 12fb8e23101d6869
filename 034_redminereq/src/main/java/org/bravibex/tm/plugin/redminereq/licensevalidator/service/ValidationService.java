package org.bravibex.tm.plugin.redminereq.licensevalidator.service;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDate;

import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.redminereq.licensevalidator.dto.LicenseInfo;

public interface ValidationService {

    /**
     * Expected to throw when the given date is past.
     */
    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    /**
     * Called after the plugin check; may fail when activated users exceed the license limit.
     */
    void checkTotalActivatedUsers(License licenseToCheck);

    /**
     * Read the license file and return a String corresponding to it.
     * 
     * @param rootFilePath
     *            filepath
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
    void validateLicenseForPlugin(@NotNull License licenseToCheck, String currentPlugin) throws LicenseSecurityException;

    /**
     * Build the properties of the license to send on the page license UI.
     */
    LicenseInfo getLicenseInfo(@NotNull License squashLicense);

    /**
     * Callers check for null before calling, so implementations receive a loaded license.
     */
    boolean isValidLicense(@NotNull License license);

    /**
     * The key is looked up as a signed feature of the license.
     */
    boolean isPluginEnabled(@NotNull License licenseToCheck, String pluginToCheck);

	/**
	 * Returns a name matched against LicenseType constants.
	 */
	String getLicenseType(@NotNull License licenseToCheck);
}
