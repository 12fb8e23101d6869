/*
 * Names license types; the type check compares ULTIMATE's name() text.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.dto;

public enum LicenseType {
	ULTIMATE
}
