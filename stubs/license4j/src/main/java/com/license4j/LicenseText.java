package com.license4j;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed content of a licence. The stand-in's licences carry none: no id, no expiry, no feature.
 */
public class LicenseText {

	public long getLicenseID() {
		return 0;
	}

	public Date getLicenseExpireDate() {
		return null;
	}

	public String getCustomSignedFeature(String key) {
		return null;
	}

	public Map<String, String> getCustomSignedFeatures() {
		return new HashMap<>();
	}
}
