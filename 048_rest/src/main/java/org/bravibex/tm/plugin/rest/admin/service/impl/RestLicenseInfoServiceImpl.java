/*
 * Admin REST service that returns license information by delegating to a license validator bean
 * chosen by name. Access needs the admin role, and the call runs in a transaction.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.rest.admin.service.RestLicenseInfoService;

@Service
@Transactional
public class RestLicenseInfoServiceImpl implements RestLicenseInfoService {

	/**
	 * The name qualifier selects this specific validator bean for injection.
	 */
	@Inject
	@Named("org.bravibex.tm.plugin.rest.admin.LicenseValidator")
	private LicenseValidator licenseValidator;

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public LicenseInfo getLicenseInfo() {
		return licenseValidator.getLicenseInfo();
	}
}
