package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.dto.LicenseInfo;

/**
 * The licence checks of the result publisher, as its LicenseValidator calls them.
 */
public interface ValidationService {

	License validateLicense(String encodedLicense);

	String readLicenseFile(String path);

	void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException;

	LicenseInfo getLicenseInfo(License license);

	void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

	void checkTotalActivatedUsers(License license);

	void shutDownApp();
}
