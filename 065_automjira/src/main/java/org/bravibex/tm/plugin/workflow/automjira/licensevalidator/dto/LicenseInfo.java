package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * What a licence allows: the number of users, until when, the plug-ins that it enables, and whether it is still valid.
 */
public class LicenseInfo {

	private final int maxUsers;

	private final Date expirationDate;

	private final Map<String, Boolean> licensePlugins;

	private final boolean validLicense;

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean validLicense) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		this.licensePlugins = licensePlugins;
		this.validLicense = validLicense;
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
		return validLicense;
	}
}
