package org.bravibex.tm.plugin.rest.admin.licensevalidator;

import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.ValidationService;

/**
 * Reads the licence file of the plug-ins' folder, for the licence report. Without a file, or with one that does not
 * validate, the report says: no users, no plug-ins, not valid.
 */
public class LicenseValidator {

	private static final String LICENSE_LOCATION = "/license/squash-tm.lic";

	private final ValidationService validationService;

	@Value("${squash.path.plugins-path:plugins}")
	private String pluginsPath;

	public LicenseValidator(ValidationService validationService) {
		this.validationService = validationService;
	}

	public LicenseInfo getLicenseInfo() {
		String licenseFromFile = validationService.readLicenseFile(pluginsPath + LICENSE_LOCATION);
		License license = licenseFromFile == null ? null : validationService.validateLicense(licenseFromFile);
		if (license == null || license.getValidationStatus() != ValidationStatus.LICENSE_VALID) {
			return new LicenseInfo(0, null, Map.of(), false);
		}
		return validationService.getLicenseInfo(license);
	}
}
