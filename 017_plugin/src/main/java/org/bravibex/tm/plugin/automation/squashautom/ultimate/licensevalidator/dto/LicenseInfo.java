/*
 * Holds a license summary as a plain mutable value: user limit, expiration date, a map of plugin
 * names to on/off flags, and a validity flag. It has no logic of its own, and any caller can
 * change any field through its setters.
 */
package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

/**
 * This class provides information on the license
 *
 *
 */
public class LicenseInfo {

	// -------------------------------------------------------
	// ------- atributes

	private int maxUsers;

	private Date expirationDate;

	private Map<String, Boolean> licensePlugins;

	/**
	 * The getter for this flag is isValidLicense(), but its setter is setValidLicense(), so bean
	 * tools see the property as validLicense.
	 */
	private boolean isValidLicense;

	// ------ end atributes



	// ------------------------------------------------------
	// ------- constructors

	public LicenseInfo() {
	}

	public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins,
					   boolean isValidLicense) {
		this.maxUsers = maxUsers;
		this.expirationDate = expirationDate;
		// The map reference is stored as given, not copied, so later changes by the caller show
		// through this object.
		this.licensePlugins = licensePlugins;
		this.isValidLicense = isValidLicense;
	}

	// ------ end constructors



	// --------------------------------------------------------------
	// ------- getters and setters

	public int getMaxUsers() {
		// A new object made with the no-argument constructor returns 0 here, with null date and
		// map and a false validity flag.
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

	// ------ end getters and setters

}
