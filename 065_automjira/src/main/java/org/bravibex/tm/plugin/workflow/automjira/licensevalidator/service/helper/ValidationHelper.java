/*
 * A stateless singleton that reads custom signed features of a license: the maximum user count
 * under "max-users", and a per-plugin grant flag keyed by the plugin name.
 */
package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.helper;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

    public static final ValidationHelper INSTANCE = new ValidationHelper();
    private static final String MAX_USERS = "max-users";

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private ValidationHelper(){}

    public int getMaxAllowedUsersInLicense(License license) {

        String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);

        // A missing feature gives 0 with a warning, while a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (max == null) {
            LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
            return 0;
        } else {
            return Integer.parseInt(max);
        }
    }
    public void  isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed) throws LicenseSecurityException {
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        if (logAllowed) {
            LOGGER.debug("check if license valid for {} ...", plugin);
        }
        String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);

        if (isAllowed == null) {
            LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
            isAllowed = "false";
        }
        // Only "true" ignoring case grants access. Values such as "yes" or "1" throw, as does a
        // missing feature, which was turned into "false" just above.
        if (!Boolean.valueOf(isAllowed)) {
            throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
        }
    }
}
