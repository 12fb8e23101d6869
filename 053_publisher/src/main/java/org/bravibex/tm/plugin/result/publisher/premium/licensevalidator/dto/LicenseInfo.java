package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * What the loaded licence grants: users, expiry date, plug-ins, and whether it is still valid.
 */
public class LicenseInfo {

	private final int maxUsers;

	private final Date expirationDate;

	private final Map<String, Boolean> licensePlugins;

	private final boolean isValidLicense;

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean isValidLicense) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		this.licensePlugins = licensePlugins;
		this.isValidLicense = isValidLicense;
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public Map<String, Boolean> getLicensePlugins() {
		return licensePlugins;
	}

	public boolean isValidLicense() {
		return isValidLicense;
	}
}
