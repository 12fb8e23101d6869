/*
 * Holds a snapshot of license data: the user limit, the expiry date, the per-feature on/off flags
 * and an overall validity flag. ValidationServiceImpl.getLicenseInfo fills it in one call to the
 * all-argument constructor, and callers read it back through the getters.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

public class LicenseInfo {

	/**
	 * This is 0 when the license carries no "max-users" feature.
	 */
	private int maxUsers;
	private Date expirationDate;
	/**
	 * Holds only the features whose signed value was exactly "true" or "false".
	 */
	private Map<String, Boolean> licensePlugins;
	/**
	 * This is false only when the license expired more than 61 days ago, so an expired license
	 * inside the grace period still counts as valid.
	 */
	private boolean isValidLicense;

	public LicenseInfo() {
		super();
	}

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean isValidLicense) {
		super();
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		this.licensePlugins = licensePlugins;
		this.isValidLicense = isValidLicense;
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Map<String, Boolean> getLicensePlugins() {
		return licensePlugins;
	}

	public void setLicensePlugins(Map<String, Boolean> licensePlugins) {
		this.licensePlugins = licensePlugins;
	}

	public boolean isValidLicense() {
		return isValidLicense;
	}

	public void setValidLicense(boolean isValidLicense) {
		this.isValidLicense = isValidLicense;
	}
}
