/*
 * Exposes a single lookup that returns the current LicenseInfo.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;

public interface RestLicenseInfoService {
    LicenseInfo getLicenseInfo();
}
