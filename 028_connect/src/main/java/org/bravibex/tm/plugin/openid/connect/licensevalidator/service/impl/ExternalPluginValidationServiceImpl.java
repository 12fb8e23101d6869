package org.bravibex.tm.plugin.openid.connect.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.helper.DateHelper;

public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/openid/connect/licensevalidator/squash-tm.pub";

	private static final String PRODUCT_ID = "Squash-TM";

	// tolerance period between the day of license's end and the day when application breaks, expressed
	// in days
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	private ApplicationContext appCtx;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	/**
	 * Returns the License decoded from the encoded license, null if the public key cannot be read.
	 *
	 * @param encodedLicense
	 *            licence file extract as a String
	 * @return License object read from encodedLicense
	 */
	@Override
	public License validateLicense(String encodedLicense) {

		// Read public key
		String publicKey = null;
		try {
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			// Returning null makes callers treat the instance as having no license, which leads to
			// shutdown.
			return null;
		}
		
		// The license is validated against the product id and today's date. The result's status is
		// examined later in isLicenseValid.
		License license = LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
				dateHelper.getCurrentDate(), null);
		
		return license;
	}

	/**
	 * Reads the specified .lic file as String without any formatting. Returns a String containing the
	 * encoded license.
	 *
	 * @param path
	 *            the path of the license (.lic) file to read
	 * @return encoded license file as a String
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
	 * Check license is valid and if requested plugin is allowed.
	 *
	 * @param license
	 *            Squash-TM instance license verification
	 * @param plugin
	 *            external plugin id to check
	 * @throws LicenseSecurityException
	 *             if the requested plugin is not declared in the license file or has not the authorization
	 *             to be use.
	 */
	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
		// Status and expiry are checked before the plugin grant.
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
	 * Retrieve license type
	 *
	 * @param license
	 *            Squash-TM instance license verification
	 * @return String which describe license type from license file
	 */
	@Override
	public String getLicenseType(@NotNull License license) {
		// The cast fails if the feature is stored as something other than a String.
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	/**
	 * Check if license type is Ultimate
	 *
	 * @param license
	 *            Squash-TM instance license verification
	 */
	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license) {
		if (!(LicenseType.ULTIMATE.name().equals(getLicenseType(license)))) {
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	/**
	 * Check that the license has not expired for longer than the tolerance period.
	 *
	 * @param expirationDate
	 *            License exploitation end date
	 * @throws LicenseSecurityException
	 *             if License has expired more than two months
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		// Only a lapse beyond the tolerance window is rejected.
		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD) {
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void shutDownApp() {
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		// Always throws, even without a context, so no code after a shutDownApp call runs.
		throw new SquashLicenseValidatorException("The license validation has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException {
		URL url = getClass().getResource(PUBLIC_KEY);
		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are stripped so the key is passed as a single line.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		switch (license.getValidationStatus()) {
		case LICENSE_VALID:
			// Valid license!
			checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
			break;
		case LICENSE_INVALID:
			// License is not valid
			throw new LicenseSecurityException("License file is not valid.");
		case LICENSE_EXPIRED:
			// License is expired, still accepted within the tolerance period
			LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
			LOGGER.info("License has expired since {}", expiredDate);
			checkExpirationDate(expiredDate);
			break;
		default:
			// Could not validate license, review validation status for more details
			throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}
}
