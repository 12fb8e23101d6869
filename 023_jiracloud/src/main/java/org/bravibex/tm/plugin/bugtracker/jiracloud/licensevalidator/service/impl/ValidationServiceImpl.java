package org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.impl;

import static org.bravibex.tm.jooq.domain.tables.CoreUser.CORE_USER;

import jakarta.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jooq.DSLContext;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.ValidationService;

/**
 * Checks the licence with license4j: its signature against the public key that the plug-in ships, its expiry (two
 * months of grace), and that it enables the plug-in.
 */
public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/bugtracker/jiracloud/licensevalidator/public-key.pub";

	private static final String PRODUCT_ID = "tm";

	private static final String MAX_USERS = "max-users";

	private static final String LICENSE_TYPE = "license-type";

	/**
	 * Days from today to expiry. A licence that expired 61 days ago gives -61 and still passes;
	 * one that expired 62 days ago gives -62 and fails.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	@Inject
	private ApplicationContext appCtx;

	/**
	 * Looked up when the users are counted: a proxy of DSLContext would be too large a class.
	 */
	@Inject
	private ObjectProvider<DSLContext> dsl;

	@Override
	public String readLicenseFile(String licenseFilePath) {
		try {
			// A missing or unreadable file, or text that is not valid UTF-8, gives null. This is
			// logged only at debug level.
			return Files.readString(Path.of(licenseFilePath));
		} catch (IOException e) {
			LOGGER.debug("No readable license file at {}", licenseFilePath);
			return null;
		}
	}

	@Override
	public License validateLicense(String licenseString) {
		// The key is read from the classpath with its line breaks removed. If it cannot be read,
		// this returns null, not a License.
		try (InputStream publicKey = getClass().getResourceAsStream(PUBLIC_KEY)) {
			// no key ships with the plug-in: license4j then accepts no licence
			String key = publicKey == null ? null
				: new String(publicKey.readAllBytes(), StandardCharsets.UTF_8).replace("\n", "").replace("\r", "");
			return LicenseValidator.validate(licenseString, key, PRODUCT_ID, null, null, new Date(), null);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading the public key of the license.", e);
			return null;
		}
	}

	@Override
	public void validateLicenseForPlugin(License license, String pluginKey) throws LicenseSecurityException {
		// The status is checked first and the plug-in feature after. An expired licence still
		// passes while it is within the grace period.
		switch (license.getValidationStatus()) {
			case LICENSE_VALID, LICENSE_EXPIRED -> {
				// A licence without an expiry date fails here too, even one that license4j found
				// valid.
				if (!isValidLicense(license)) {
					throw new LicenseSecurityException("License has expired more than two months.");
				}
			}
			case LICENSE_INVALID -> throw new LicenseSecurityException("License file is not valid.");
			default -> throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
		// The feature named by the plug-in key must read "true", in any case. If it is absent, the
		// plug-in is not enabled.
		if (!isPluginEnabled(license, pluginKey)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + pluginKey);
		}
	}

	@Override
	public void checkTotalActivatedUsers(License license) {
		int maxAllowed = getMaxUsers(license);
		// Counts active users only. Too many users is logged as a warning and refuses nothing.
		int userCount = dsl.getObject().fetchCount(CORE_USER, CORE_USER.ACTIVE.isTrue());
		if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
				maxAllowed, userCount);
		}
	}

	@Override
	public LicenseInfo getLicenseInfo(License license) {
		return new LicenseInfo(getMaxUsers(license), license.getLicenseText().getLicenseExpireDate());
	}

	@Override
	public boolean isValidLicense(License license) {
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		if (expirationDate == null) {
			return false;
		}
		// The day is taken in the system's default time zone, so the result can shift by one day
		// with the zone.
		LocalDate expiration = expirationDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		return LocalDate.now().until(expiration, ChronoUnit.DAYS) >= TWO_MONTH_TOLERANCE_PERIOD;
	}

	@Override
	public boolean isPluginEnabled(License license, String pluginKey) {
		return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(pluginKey));
	}

	@Override
	public String getLicenseType(License license) {
		return license.getLicenseText().getCustomSignedFeatures().get(LICENSE_TYPE);
	}

	@Override
	public void shutDownApp() {
		// The context is closed only when it can be. The exception is thrown either way, so this
		// method never returns.
		if (appCtx instanceof ConfigurableApplicationContext context) {
			context.close();
		}
		throw new IllegalStateException("The license validation of the Jira Cloud connector has failed, shutting down...");
	}

	private int getMaxUsers(License license) {
		String maxUsers = license.getLicenseText().getCustomSignedFeatures().get(MAX_USERS);
		// A missing max-users gives 0. A value that is not a whole number throws
		// NumberFormatException.
		return maxUsers == null ? 0 : Integer.parseInt(maxUsers);
	}
}
