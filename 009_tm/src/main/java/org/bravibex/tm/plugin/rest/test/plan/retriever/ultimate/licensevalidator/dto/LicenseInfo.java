package org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * Mutable holder for license details. The no-argument constructor leaves maxUsers at 0, dates and
 * maps null and isValidLicense false.
 */
public class LicenseInfo {
	private int maxUsers;

	private Date expirationDate;

	/**
	 * Stored by reference in the constructor and setter and returned as is, so changes made
	 * through the map are seen by this object.
	 */
	private Map<String, Boolean> licensePlugins;

	/**
	 * Accessors follow the bean pattern isValidLicense/setValidLicense, so the property name seen
	 * by bean tools is "validLicense".
	 */
	private boolean isValidLicense;

	public LicenseInfo() {
	}

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean isValidLicense) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		this.licensePlugins = licensePlugins;
		this.isValidLicense = isValidLicense;
	}

	/**
	 * @return the maxUsers
	 */
	public int getMaxUsers() {
		return maxUsers;
	}

	/**
	 * @param maxUsers the maxUsers to set
	 */
	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}

	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * @return the licensePlugins
	 */
	public Map<String, Boolean> getLicensePlugins() {
		return licensePlugins;
	}

	/**
	 * @param licensePlugins the licensePlugins to set
	 */
	public void setLicensePlugins(Map<String, Boolean> licensePlugins) {
		this.licensePlugins = licensePlugins;
	}

	/**
	 * @return the isValidLicense
	 */
	public boolean isValidLicense() {
		return isValidLicense;
	}

	/**
	 * @param isValidLicense the isValidLicense to set
	 */
	public void setValidLicense(boolean isValidLicense) {
		this.isValidLicense = isValidLicense;
	}

}
