/*
 * Checks a signed license against a public key shipped as a classpath resource, then enforces
 * plugin access, the ULTIMATE license type and an expiry grace period. The methods chain through
 * their data: readLicenseFile gives the encoded text, validateLicense turns it into a License, and
 * validateLicenseForPlugin or checkLicenseTypeIsUltimate then check that License. Failed checks
 * throw LicenseSecurityException, while shutDownApp closes the injected Spring context when one is
 * set and then throws SquashLicenseValidatorException. Dates come from the shared DateHelper
 * singleton, so every check uses its notion of today.
 */
package org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service.impl;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import jakarta.inject.Inject;
import jakarta.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.service.helper.DateHelper;

public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/rest/test/plan/retriever/ultimate/licensevalidator/squash-tm.pub";

	private static final String PRODUCT_ID = "Squash-TM";

	/**
	 * Days relative to expiry below which the license is rejected: expired 61 days ago gives -61
	 * and passes, 62 days ago gives -62 and fails.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	/**
	 * Set only through setAppCtx; while null, shutDownApp skips closing and just throws.
	 */
	private ApplicationContext appCtx;
	/**
	 * Supplies today's date both to the validator and to the grace-period check, and converts
	 * license dates to LocalDate.
	 */
	private DateHelper dateHelper;

	public ExternalPluginValidationServiceImpl() {
		dateHelper = DateHelper.INSTANCE;
	}

	/**
	 * Returns null if the public key resource cannot be read; otherwise the result of
	 * LicenseValidator.validate for this product id and today's date, with the other optional
	 * arguments passed as null.
	 */
	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;
		try {
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}

		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
				dateHelper.getCurrentDate(), null);
	}

	/**
	 * Returns null after logging when the file cannot be read, so callers must handle a null
	 * encoded license.
	 */
	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;
		try {
			encodedLicense = FileUtils.readFile(path);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return encodedLicense;
	}

	/**
	 * Runs the status and expiry check first, so an invalid or long-expired license is rejected
	 * before plugin access is looked at; the plugin feature must then read "true" ignoring case,
	 * and a missing one counts as false.
	 */
	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
		isLicenseValid(license);
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}

		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}

	}

	/**
	 * The cast throws ClassCastException if the license-type feature holds a non-String value, and
	 * an absent feature gives null.
	 */
	@Override
	public String getLicenseType(@NotNull License license) {
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license) {
		// A null or any other type does not equal "ULTIMATE", so it also triggers shutdown, which
		// ends in an exception.
		if (!LicenseType.ULTIMATE.name().equals(getLicenseType(license))) {
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// until yields a negative count once expiry is in the past, e.g. an expiry 10 days ago
		// gives -10, which still passes.
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD) {
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void shutDownApp() {
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		// Thrown even after the context is closed, so this method never returns normally and code
		// after the call does not run.
		throw new SquashLicenseValidatorException("The license validation has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException {
		// The leading slash makes getResource resolve the path from the classpath root rather than
		// this class's package.
		URL url = this.getClass().getResource(PUBLIC_KEY);

		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are stripped so a multi-line key file reaches the validator as one
		// continuous string.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		// Both valid and expired statuses go through the grace-period check, so a license expired
		// 61 days or fewer ago is still accepted.
		switch (license.getValidationStatus()) {

			case LICENSE_VALID:
				checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
				break;
			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");
			case LICENSE_EXPIRED:
				LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
				LOGGER.info("License has expired since {}", expiredDate);
				checkExpirationDate(expiredDate);
				break;
			// Any other validation status is rejected.
			default:
				throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	/**
	 * Called by the injection framework to supply the context that shutDownApp closes.
	 */
	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

}
