/*
 * Reports whether the Ultimate license type is active by asking the named LicenseValidator bean.
 * It also offers a guard form that throws instead of returning false.
 */
package org.bravibex.tm.plugin.premium.service;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.license.UltimateLicenseAvailability;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.plugin.premium.licensevalidator.LicenseValidator;

@Component
public class UltimateLicenseChecker implements UltimateLicenseAvailability {

  @Inject
  @Named("org.bravibex.tm.plugin.premium.LicenseValidator")
  private LicenseValidator validator;

  @Override
  public boolean isAvailable() {
    return validator.isLicenseTypeUltimate();
  }

  @Override
  public void checkIfAvailable() {
    // Reusing isAvailable keeps both methods on one check; on success this returns normally with
    // no value.
    if (!isAvailable()) {
      throw new UltimateLicenseNotAvailableException();
    }
  }
}
