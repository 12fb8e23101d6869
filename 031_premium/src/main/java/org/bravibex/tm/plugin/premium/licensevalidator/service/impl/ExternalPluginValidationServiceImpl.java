/*
 * Implements the license checks on top of the bundled license4j classes: the encoded license is
 * read from a file, verified against a public key loaded from the classpath, then inspected for
 * expiry, per-plugin flags and license type. Read and key errors are logged and turned into null
 * results, while rule failures raise LicenseSecurityException. shutDownApp closes the injected
 * Spring context when one is set and then always throws, so callers never continue past it.
 */
package org.bravibex.tm.plugin.premium.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.premium.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.premium.licensevalidator.service.helper.DateHelper;

/**
 * This service layer offers some useful methods to check a Squash license
 */
public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/premium/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";
	/**
	 * Days allowed past expiry: an expiry 61 days ago gives -61 and passes, 62 days ago gives -62
	 * and fails.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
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
		// This is the license4j LicenseValidator, not the plugin class of the same name; the
		// current date comes from dateHelper.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;
		try {
			encodedLicense = FileUtils.readFile(path);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		// Null on any read error; callers take null as a missing license.
		return encodedLicense;
	}

	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
		isLicenseValid(license);

		// get the property from the license
		String isAllowed =
				license.getLicenseText().getCustomSignedFeature(plugin);

		// A plugin absent from the license is treated as denied instead of failing on null.
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}

		// Boolean.valueOf accepts only "true", ignoring case, so TRUE grants access while yes or 1
		// do not.
		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException(
					"Current license does not grant access to this plugin: " + plugin);
		}
	}


	/**
	 * This method extract the license type from its signature
	 *
	 * @param license
	 * @return the license type
	 */
	@Override
	public String getLicenseType(@NotNull License license){
		// Raw string from the signed feature map; null when the key is absent.
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license){
		// Exact, case-sensitive match on ULTIMATE; a null type or ENTERPRISE leads to shutdown.
		if(!LicenseType.ULTIMATE.name().equals(getLicenseType(license))){
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// Negative when the expiry lies in the past, e.g. an expiry ten days ago gives -10.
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
		// Thrown even after the context closes so the failing call chain stops here.
		throw new SquashLicenseValidatorException(
				"The license validation has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException {
		URL url = this.getClass().getResource(PUBLIC_KEY);

		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are removed so a key wrapped over several lines becomes one string.
		return result.replace("\n", "").replace("\r", "");
	}

	/**
	 * Valid and expired licenses share the same tolerance check, so an expired one keeps working
	 * for up to 61 days; invalid and any other status fail at once.
	 */
	private void isLicenseValid(License license) throws LicenseSecurityException {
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
			default:
				throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	/**
	 * Setter injection leaves appCtx null until Spring calls it, which shutDownApp checks.
	 */
	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

}
