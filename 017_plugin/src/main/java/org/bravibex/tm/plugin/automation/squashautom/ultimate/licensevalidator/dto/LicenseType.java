package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto;

/**
 * This enum provides license types.
 *
 *
 */
public enum LicenseType {
	/**
	 * Checked against the "license-type" signed feature by name, so renaming this constant changes
	 * which licenses pass.
	 */
	ULTIMATE
}
