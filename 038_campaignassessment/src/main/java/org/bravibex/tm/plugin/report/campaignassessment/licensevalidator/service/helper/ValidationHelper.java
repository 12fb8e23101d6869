/*
 * Reads two kinds of signed custom feature from a licence: the max-users count and boolean grants
 * keyed by plugin name. The constructor is private, so INSTANCE is the only instance.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

    public static final ValidationHelper INSTANCE = new ValidationHelper();

    private static final String MAX_USERS = "max-users";

    private ValidationHelper() {
        super();
    }

    /**
     * Returns 0 when the feature is absent, so a licence without the count allows no users. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public int getMaxAllowedUsersInLicense(License license) {
        String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);
        if (max == null) {
            LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
            return 0;
        }
        return Integer.parseInt(max);
    }

    /**
     * Returns nothing; it throws LicenseSecurityException unless the feature named by plugin reads
     * as true, and a missing feature counts as "false". Boolean.valueOf ignores case, so "TRUE"
     * passes and "yes" fails.
     */
    public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed)
        throws LicenseSecurityException {
        // logAllowed is unboxed here, so passing null throws NullPointerException.
        if (logAllowed) {
            LOGGER.debug("check if license valid for {} ...", plugin);
        }
        String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
        if (isAllowed == null) {
            LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
            isAllowed = "false";
        }
        if (!Boolean.valueOf(isAllowed)) {
            throw new LicenseSecurityException("Current license does not grant access to this plugin: " +
                plugin);
        }
    }
}
