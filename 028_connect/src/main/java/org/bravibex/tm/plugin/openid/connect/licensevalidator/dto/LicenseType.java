/*
 * Licence types this plugin recognises, matched by name() against the licence's type string.
 */
package org.bravibex.tm.plugin.openid.connect.licensevalidator.dto;

public enum LicenseType {

	ULTIMATE
}
