/*
 * Mutable bean holding what is read from a license: the user cap, the expiry date, a map from
 * feature key to granted flag, and whether the license is still accepted. getLicenseInfo fills it
 * through the four-argument constructor.
 */
package org.bravibex.tm.plugin.rest.admin.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * Pojo encapsulating the license data and the level of authorized plugins.
 */
public class LicenseInfo {

	private int maxUsers;
	private Date expirationDate;
	private Map<String, Boolean> licensePlugins;
	/**
	 * In getLicenseInfo this depends only on the expiry date. An expiry more than 61 days in the
	 * past gives false, whatever the signature status.
	 */
	private boolean isValidLicense;

	public LicenseInfo() {
	}

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins,
		   boolean isValidLicense) {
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
