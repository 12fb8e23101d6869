package org.bravibex.tm.plugin.redminereq.licensevalidator.service.impl;

import static org.bravibex.tm.jooq.domain.tables.CoreUser.CORE_USER;

import jakarta.inject.Inject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jooq.DSLContext;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.redminereq.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.redminereq.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.redminereq.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.helper.ValidationHelper;

/**
 * Checks the licence with license4j: its signature against the public key that the plug-in ships, its expiry (two
 * months of grace), and that it enables the plug-in.
 */
public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/redminereq/licensevalidator/public-key.pub";

	private static final String PRODUCT_ID = "tm";

	private static final String LICENSE_TYPE = "license-type";

	/**
	 * Counted in days, with until() negative after expiry. A licence that expired 61 days ago
	 * passes; one that expired 62 days ago is refused.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	private final ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private ApplicationContext appCtx;

	@Inject
	private Environment environment;

	/**
	 * Looked up when the users are counted: a proxy of DSLContext would be too large a class.
	 */
	@Inject
	private ObjectProvider<DSLContext> dsl;

	@Override
	public String readLicenseFile(String licenseFilePath) {
		// Both failures give null; a missing file is logged only at debug level.
		try {
			return FileUtils.readFile(licenseFilePath);
		} catch (FileNotFoundException e) {
			LOGGER.debug("No license file at {}", licenseFilePath);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading the license file.", e);
		}
		return null;
	}

	@Override
	public License validateLicense(String licenseFileData) {
		try (InputStream publicKey = getClass().getResourceAsStream(PUBLIC_KEY)) {
			// no key ships with the plug-in: license4j then accepts no licence
			String key = publicKey == null ? null
				: new String(publicKey.readAllBytes(), StandardCharsets.UTF_8).replace("\n", "").replace("\r", "");
			// Checked against the current moment. An unreadable key resource gives null instead of
			// a License.
			return LicenseValidator.validate(licenseFileData, key, PRODUCT_ID, null, null, new Date(), null);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading the public key of the license.", e);
			return null;
		}
	}

	@Override
	public void validateLicenseForPlugin(License license, String currentPlugin) throws LicenseSecurityException {
		// An expired licence still goes through the expiry check, so it stays usable during the
		// grace period. Every other status is refused.
		switch (license.getValidationStatus()) {
			case LICENSE_VALID, LICENSE_EXPIRED -> checkExpirationDate(toLocalDate(license.getLicenseText().getLicenseExpireDate()));
			case LICENSE_INVALID -> throw new LicenseSecurityException("License file is not valid.");
			default -> throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
		// Reached only when the expiry check passed. The log flag is false when
		// squash.validator.log.activate is unset.
		validationHelper.isCurrentPluginAllowed(license, currentPlugin,
			Boolean.valueOf(environment.getProperty("squash.validator.log.activate")));
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// A null expiry date counts as expired.
		if (expirationDate == null || LocalDate.now().until(expirationDate, ChronoUnit.DAYS) < TWO_MONTH_TOLERANCE_PERIOD) {
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void checkTotalActivatedUsers(License license) {
		// Too many active users is only logged; the licence is not refused for it.
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = dsl.getObject().fetchCount(CORE_USER, CORE_USER.ACTIVE.isTrue());
		if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
				maxAllowed, userCount);
		}
	}

	@Override
	public LicenseInfo getLicenseInfo(License license) {
		return new LicenseInfo(validationHelper.getMaxAllowedUsersInLicense(license), license.getLicenseText().getLicenseExpireDate());
	}

	@Override
	public boolean isValidLicense(License license) {
		try {
			checkExpirationDate(toLocalDate(license.getLicenseText().getLicenseExpireDate()));
			return true;
		} catch (LicenseSecurityException e) {
			return false;
		}
	}

	@Override
	public boolean isPluginEnabled(License license, String pluginToCheck) {
		// A missing feature gives null, which parseBoolean reads as false.
		return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeature(pluginToCheck));
	}

	@Override
	public String getLicenseType(License license) {
		return license.getLicenseText().getCustomSignedFeature(LICENSE_TYPE);
	}

	@Override
	public void shutDownApp() {
		// The exception is thrown even when the context could not be closed, so this method never
		// returns normally.
		if (appCtx instanceof ConfigurableApplicationContext context) {
			context.close();
		}
		throw new SquashLicenseValidatorException("The license validation of the Redmine requirement synchronisation has failed, shutting down...");
	}

	private static LocalDate toLocalDate(Date date) {
		// Uses the system time zone. Null stays null, so checkExpirationDate refuses it.
		return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
