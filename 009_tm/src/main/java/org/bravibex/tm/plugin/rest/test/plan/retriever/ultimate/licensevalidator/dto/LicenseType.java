/*
 * Names the license type whose name a license's type feature must match.
 */
package org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.dto;

public enum LicenseType {
	ULTIMATE
}
