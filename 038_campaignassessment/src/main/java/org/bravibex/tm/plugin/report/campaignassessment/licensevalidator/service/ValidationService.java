/*
 * Defines the licence operations: reading the encoded licence, verifying it, then checking expiry,
 * active users and plugin grants. The checks report failure in three ways: by throwing
 * LicenseSecurityException, by returning null, or by returning false.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service;

import java.time.LocalDate;

import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.dto.LicenseInfo;

public interface ValidationService {

    void checkTotalActivatedUsers(License license);

    void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException;

    void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException;

    void shutDownApp();

    License validateLicense(String encodedLicense);

    /**
     * In ValidationServiceImpl this returns the file content, or null when the file is absent or
     * cannot be read.
     */
    String readLicenseFile(String path);

    LicenseInfo getLicenseInfo(License license);

    /**
     * Whether the licence has not expired for more than two months.
     */
    boolean isValidLicense(License license);

    boolean isPluginEnabled(License license, String key);

    String getLicenseType(License license);
}
