package com.license4j;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in for license4j's licence text (see {@link LicenseValidator}). A refused licence carries none: no expiry
 * date, no signed feature.
 */
public class LicenseText {

	public Date getLicenseExpireDate() {
		return null;
	}

	public String getCustomSignedFeature(String key) {
		return null;
	}

	public Map<String, String> getCustomSignedFeatures() {
		return Map.of();
	}
}
