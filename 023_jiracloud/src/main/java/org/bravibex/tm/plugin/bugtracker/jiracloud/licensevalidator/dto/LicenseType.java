package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto;

/**
 * The licence types that the plug-in tells apart, by the name that the licence gives them.
 */
public enum LicenseType {
	/**
	 * The one type listed; a licence of any other type has no constant here.
	 */
	ULTIMATE
}
