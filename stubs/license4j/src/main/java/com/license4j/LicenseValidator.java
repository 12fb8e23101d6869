package com.license4j;

import java.util.Date;

/**
 * Stand-in for the license4j runtime library, which no registry serves. It checks no signature and makes no
 * licence: every licence is refused ({@link ValidationStatus#LICENSE_INVALID}), so the plug-ins' licence checks
 * stay in force.
 */
public final class LicenseValidator {

	private LicenseValidator() {
	}

	public static License validate(String license, String publicKey, String productId, String productEdition,
								   String productVersion, Date currentDate, Date productReleaseDate) {
		return new License(ValidationStatus.LICENSE_INVALID);
	}
}
