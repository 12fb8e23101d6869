package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service;

import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;

/**
 * The licence checks of {@link org.bravibex.tm.plugin.workflow.automjira.licensevalidator.ExternalPluginLicenseValidator}.
 */
public interface ExternalPluginValidationService {

	String readLicenseFile(String licenseFilePath);

	License validateLicense(String licenseString);

	/**
	 * The only method here that declares a checked exception; callers must handle
	 * LicenseSecurityException.
	 */
	void validateLicenseForPlugin(License license, String pluginKey) throws LicenseSecurityException;

	void checkLicenseTypeIsUltimate(License license);

	void shutDownApp();
}
