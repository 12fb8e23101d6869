package org.bravibex.tm.plugin.premium.licensevalidator.dto;

/**
 * This enum mirrors the values of the license type feature in a Squash license.
 * The actual value in the license is a string so if the value and this enum don't match
 * the matching will fail.
 */
public enum LicenseType {
	/**
	 * Matching is exact and case-sensitive against the license's "license-type" string.
	 */
	ULTIMATE,
	/**
	 * The type that grants the custom report templates (ReportTemplateFeatureAvailability).
	 */
	ENTERPRISE
}
