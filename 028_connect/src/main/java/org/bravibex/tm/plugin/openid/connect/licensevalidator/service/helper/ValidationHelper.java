/*
 * Stateless helper, reached through the single INSTANCE, that reads signed custom features from a
 * decoded licence. It gives the allowed user count, or 0 if unset, and throws when a plugin key is
 * not granted.
 */
package org.bravibex.tm.plugin.openid.connect.licensevalidator.service.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

public class ValidationHelper {

   private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHelper.class);

   public static final ValidationHelper INSTANCE = new ValidationHelper();

   private static final String MAX_USERS = "max-users";

   
   private ValidationHelper() {
      super();
   }
   

   public int getMaxAllowedUsersInLicense(License license) {
      String max = license.getLicenseText().getCustomSignedFeature(MAX_USERS);
      if (max == null) {
         LOGGER.warn("Number of authorized users is not indicated in your license file, please contact support.");
         return 0;
      } else {
         // A value such as "25" gives 25. A non-numeric value makes parseInt throw
         // NumberFormatException.
         return Integer.parseInt(max);
      }
   }

   public void isCurrentPluginAllowed(License license, String plugin, Boolean logAllowed)
      throws LicenseSecurityException {
      if (logAllowed) {
         LOGGER.debug("check if license valid for {} ...", plugin);
      }
      String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
      if (isAllowed == null) {
         LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
         // A missing feature is treated as a denial.
         isAllowed = "false";
      }
      // Boolean.valueOf accepts only "true", ignoring case, so values like "yes" or "1" also deny
      // access.
      if (!Boolean.valueOf(isAllowed)) {
         throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
      }
   }
}
