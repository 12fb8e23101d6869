/*
 * Names the license tiers; LicenseValidator compares the ULTIMATE name with the license's type
 * string.
 */
package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto;

public enum LicenseType {
    ULTIMATE,
    PREMIUM,
    COMMUNITY;
}
