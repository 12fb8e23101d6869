/*
 * License types that the plugin compares against; only the ultimate type is named.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto;

public enum LicenseType {
	ULTIMATE;
}
