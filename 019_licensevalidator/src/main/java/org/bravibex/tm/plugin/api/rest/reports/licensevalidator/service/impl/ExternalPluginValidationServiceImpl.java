/*
 * Validates a signed license against a public key read from the classpath and enforces its terms,
 * closing the Spring context and throwing when the license type is wrong. Callers read the encoded
 * text with readLicenseFile, turn it into a License with validateLicense, then call
 * validateLicenseForPlugin, which runs the status and expiry check before looking up the plugin's
 * signed feature.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service.impl;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import jakarta.inject.Inject;
import jakarta.validation.constraints.NotNull;

import java.io.IOException;
import java.net.URL;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.api.rest.reports.licensevalidator.service.helper.DateHelper;

public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/api/rest/reports/licensevalidator/squash-tm.pub";

	private static final String PRODUCT_ID = "Squash-TM";

	/**
	 * Counted in days from today; an expiration more than 61 days in the past is refused.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	/**
	 * Set by setAppCtx; while null, shutDownApp throws without closing any context.
	 */
	private ApplicationContext appCtx;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;

		try {
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}

		//API Java
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	/**
	 * Logs a read failure and returns null instead of throwing.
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
	 * Status and expiry are checked first, so a license failing them throws before its plugin
	 * feature is consulted; the feature check then mirrors
	 * ValidationHelper.isCurrentPluginAllowed.
	 */
	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {

		// --- VALIDATION OF LICENSE
		isLicenseValid(license);

		// --- VALIDATION OF PLUGIN FOR CURRENT LICENSE
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		if (isAllowed == null){
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}
		if (!Boolean.valueOf(isAllowed)){
			throw new LicenseSecurityException("Current license does not grant access to this plugin: "+plugin);
		}

	}

	@Override
	public String getLicenseType(@NotNull License license) {
		// Returns null when the signed features hold no license-type entry.
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license) {
		// A missing type compares as unequal, so it also triggers shutdown.
		if (!LicenseType.ULTIMATE.name().equals(getLicenseType(license))){
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// Negative once the date has passed: an expiration 62 days ago gives -62 and throws, while
		// 61 days ago gives -61 and passes.
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD){
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void shutDownApp(){
		if(appCtx != null){
			((ConfigurableApplicationContext) appCtx).close();
		}
		// Throws even after closing the context, so callers never continue past this call.
		throw new SquashLicenseValidatorException("The license validation has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException{
		URL url = getClass().getResource(PUBLIC_KEY);
		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are stripped so the key reaches the validator as one continuous string.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		LocalDate expiredDate;

		// A valid status still goes through checkExpirationDate, and an expired status is accepted
		// while within the 61-day grace period; every other status throws.
		switch (license.getValidationStatus()) {
            case LICENSE_VALID:
                checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
				break;
			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");
			case LICENSE_EXPIRED:
				expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
				LOGGER.info("License has expired since {}", expiredDate);
				checkExpirationDate(expiredDate);
				break;
			default:
				throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}
}
