package org.bravibex.tm.plugin.redminereq.licensevalidator.service.helper;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * Helper class to factorise license methods
 *
 */
public class ValidationHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

    /**
     * Shared stateless instance; the private constructor prevents others.
     */
    public static final ValidationHelper INSTANCE = new ValidationHelper();

    private static final String MAX_USERS = "max-users";

    private ValidationHelper() {
        //Singleton
    }

    /**
     * Util method to get the maximum of users allowed in the license, read from the "max-users" feature.
     * Returns 0 when the feature is missing.
     *
     * @param securedLicense
     * @return max user count according to the secured license
     */
    public int getMaxAllowedUsersInLicense(License securedLicense) {
        // Integer.parseInt throws NumberFormatException on a non-numeric value, for example "ten";
        // "25" gives 25.
        final String max = securedLicense.getLicenseText().getCustomSignedFeature(MAX_USERS);
        if (max == null) {
            LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
            // Zero means no users are authorised, not unlimited.
            return 0;
        }
        return Integer.parseInt(max);
    }


    public void isCurrentPluginAllowed(License securedLicense,String currentPlugin,Boolean isLogActivated) throws LicenseSecurityException {

        // Unboxing throws NullPointerException if the flag is null.
        if(isLogActivated) {
            LOGGER.debug("check if license valid for {} ...", currentPlugin);
        }
        String isAllowed = securedLicense.getLicenseText().getCustomSignedFeature(currentPlugin);


        if(isAllowed == null) {
            LOGGER.warn("{} is not indicated in your license file, please contact support.",currentPlugin);
            // A missing feature is treated as denied.
            isAllowed = "false";
        }
        // Only a case-insensitive "true" grants access; "yes" or "1" are denied.
        if(!Boolean.valueOf(isAllowed)){
            throw new LicenseSecurityException("Current license does not grant access to this plugin: " + currentPlugin );
        }
    }
}
