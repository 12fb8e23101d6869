/*
 * Names license types; only ULTIMATE, matched by name in LicenseValidator.
 */
package org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.dto;

public enum LicenseType {
	ULTIMATE
}
