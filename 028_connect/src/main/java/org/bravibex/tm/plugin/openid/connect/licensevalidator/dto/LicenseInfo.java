package org.bravibex.tm.plugin.openid.connect.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * Plain data holder built by ValidationService.getLicenseInfo from a license. The no-argument
 * constructor leaves maxUsers at 0, every reference null and the valid flag false.
 */
public class LicenseInfo {
	private int maxUsers;
	private Date expirationDate;

	/**
	 * Maps a plugin key to whether the license enables it. The map reference is stored and
	 * returned as given.
	 */
	private Map<String, Boolean> licensePlugins;

	private boolean isValidLicense;

	public LicenseInfo() {
	}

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
		return this.expirationDate;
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
