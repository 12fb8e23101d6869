/*
 * Declares a check that reports, per license feature constant, whether that feature is currently
 * available.
 */
package org.bravibex.tm.service.feature;

public interface LicenseFeatureAvailabilityService {

  record LicenseFeatureAvailability(
          LicenseFeature licenseFeature,
          boolean isAvailable

  ) {
  }

  enum LicenseFeature {
    REPORT_TEMPLATE
  }

  boolean isAvailable(LicenseFeature licenseFeature);
}
