/*
 * Reports ultimate-license availability by delegating to an injected license validator, which
 * decides whether the current license type is ultimate.
 */
package org.bravibex.tm.plugin.premium.service;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.license.UltimateLicenseAvailability;
import org.bravibex.tm.plugin.premium.licensevalidator.LicenseValidator;

@Component
public class UltimateLicenseChecker implements UltimateLicenseAvailability {

	/**
	 * Resolved by this exact bean name, so the application context must register a validator under
	 * it.
	 */
	@Inject	@Named("org.bravibex.tm.plugin.premium.LicenseValidator")
	private LicenseValidator validator;

	@Override
	public boolean isAvailable() {
		return validator.isLicenseTypeUltimate();
	}

}
