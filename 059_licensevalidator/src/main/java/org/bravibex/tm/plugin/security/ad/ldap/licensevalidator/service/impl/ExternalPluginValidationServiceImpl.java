/*
 * Loads an encoded license, validates it against a public key bundled on the classpath and the
 * current date, and gates each plugin on a signed custom feature flag. The usual path is
 * readLicenseFile for the encoded text, then validateLicense to get a License carrying a
 * validation status, then validateLicenseForPlugin. An expired license is still accepted for up to
 * 61 days past its expiry date. Failures either throw LicenseSecurityException or go through
 * shutDownApp, which closes the injected application context and then throws.
 */
package org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.helper.DateHelper;

public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/security/ad/ldap/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";
	// grace period after license expires
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	private ApplicationContext appCtx;
	private DateHelper dateHelper = DateHelper.INSTANCE;


	@Override
	public License validateLicense(String encodedLicense) {
		// If the key resource cannot be read, the failure is logged and null is returned instead
		// of a License, so callers must handle null.
		String publicKey = null;
		try {
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}
		// The current date comes from dateHelper, and the status stored on the returned License is
		// what isLicenseValid later switches on.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	@Override
	public String readLicenseFile(String path){
		String encodedLicense = null;
		try {
			// A read failure is logged and null is returned rather than thrown.
			encodedLicense = FileUtils.readFile(path);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return encodedLicense;
	}

	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException{
		isLicenseValid(license);
		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);
		// A plugin missing from the signed features is treated as denied, not as allowed.
		if(isAllowed == null){
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}
		// Boolean.valueOf accepts only "true" in any letter case, so any other text denies access.
		if(!Boolean.valueOf(isAllowed)){
			throw new LicenseSecurityException("Current license does not grant access to this plugin: " + plugin);
		}
	}

	@Override
	public String getLicenseType(@NotNull License license) {
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license) {
		// A missing license type gives null, which fails this check and also shuts the app down.
		if(!LicenseType.ULTIMATE.name().equals(getLicenseType(license))){
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// The result is negative once expiry has passed: a license that expired ten days ago gives
		// -10.
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		// At exactly 61 days past expiry, -61 is not below the limit and passes; at 62 days it
		// throws.
		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD) {
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void shutDownApp(){
		// With no injected context there is nothing to close, but the exception below is still
		// thrown, so this method never returns normally.
		if(appCtx != null){
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException {
		URL url = getClass().getResource(PUBLIC_KEY);
		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are stripped so the key reaches the validator as a single line.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		switch (license.getValidationStatus()) {
			// A license reported as valid still goes through the grace-period check against its
			// expire date.
			case LICENSE_VALID:
				checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
				break;
			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");
			case LICENSE_EXPIRED:
				// An expired license is not rejected outright; it is logged and then passes only
				// if it is inside the grace window.
				LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
				LOGGER.info("License has expired since {}", expiredDate);
				checkExpirationDate(expiredDate);
				break;
			default:
				throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	/**
	 * Setter injection supplies the context that shutDownApp closes; if it is never set,
	 * shutDownApp only throws.
	 */
	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

}
