package org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service;

import java.time.LocalDate;

import jakarta.validation.constraints.NotNull;

import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.dto.LicenseInfo;

/**
 * Operations on a decoded license; failures surface as LicenseSecurityException for the caller to
 * act on.
 */
public interface ValidationService {

    /**
     * Read the public key from resources and create a valid licence using the latter
     * @param encodedLicense
     * @return License
     */
    License validateLicense (String encodedLicense);

    /**
     * Validate the license for the current plugin.
     * Check if license meets all requirements :
     *  - the expiration date according to the 2 months tolerance
     *  - the plugins allowed according to the plan
     * If not, throw a LicenseSecurityException, otherwise log the corresponding message if debug activated
     *
     * @param license
     * @param pluginToCheck
     */
    void validateLicenseForPlugin (@NotNull License license, String pluginToCheck) throws LicenseSecurityException;

    /**
     * Read file for the defined location
     * Catch exception to display log instead of crash the app
     * @param path
     * @return the file as String
     */
    String readLicenseFile(String path);

    /**
     * Return a LicenseInfo object with current instance information plan
     * @param license
     * @return
     */
    LicenseInfo getLicenseInfo(@NotNull License license);


    /**
     * If the current license is valid (that mean not two month expired), return true
     * otherwise return false
     */
    boolean isValidLicense(@NotNull License license);

    /**
     * Test if a plugin is allowed by the license
     * @param license The license to check
     * @param key The feature key to test
     * @return true/false
     */
    boolean isPluginEnabled(@NotNull License license, String key);

    /**
     * If the current Squash TM instance exceeds the maximum allowed users allocation corresponding
     * to the plan, record the excess in the configuration, otherwise reset it.
     * @param license
     */
    void checkTotalActivatedUsers(License license);

    /**
     * When called, close the application context if any, then throw an exception
     */
    void shutDownApp();

    /**
     * Check the license expiration regarding the two months tolerance period
     * @param expirationDate
     */
    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;
}
