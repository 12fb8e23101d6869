/*
 * Holds a license summary as a mutable bean: the user cap, the expiration date, a map from plugin
 * key to enabled flag, and an overall validity flag. Nothing here checks or derives these values.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

public class LicenseInfo {

	private int maxUsers;

	private Date expirationDate;

	/**
	 * The map given to the constructor or setter is stored as the same reference and returned as
	 * is, so a caller's later changes show through.
	 */
	private Map<String,Boolean> licensePlugins;

	private boolean isValidLicense;

	public LicenseInfo(){}

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean isValidLicense) {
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

	public void setValidLicense(boolean validLicense) {
		isValidLicense = validLicense;
	}

}
