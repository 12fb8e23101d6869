package org.bravibex.tm.plugin.rest.admin.licensevalidator.dto;

/**
 * The kind of a licence, by the name its license-type signed feature gives.
 */
public enum LicenseType {

	/**
	 * The only constant, so any other licence type name has no matching kind.
	 */
	ULTIMATE
}
