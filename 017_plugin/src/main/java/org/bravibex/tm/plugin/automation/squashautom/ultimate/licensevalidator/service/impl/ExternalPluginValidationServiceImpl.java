/*
 * Checks a Squash license before a plugin runs. validateLicense loads a public key from the
 * classpath and passes it, with the product id and today's date, to LicenseValidator to get a
 * License. validateLicenseForPlugin then checks that License's validation status and expiration
 * date, then the plugin's own signed feature. Expiration allows a 61-day grace period after the
 * expiry date. checkLicenseTypeIsUltimate and shutDownApp close the injected Spring context and
 * then throw, so a failed check stops startup.
 */
package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto.LicenseType;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.ExternalPluginValidationService;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.helper.DateHelper;

public class ExternalPluginValidationServiceImpl implements ExternalPluginValidationService {

	// -----------------------------------------------------
	// ------- atributes

	private static final Logger LOGGER = LoggerFactory.getLogger(ExternalPluginValidationServiceImpl.class);

	/**
	 * Classpath location of the key used to verify the license signature.
	 */
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/automation/squashautom/ultimate/licensevalidator/squash-tm.pub";

	/**
	 * Passed to LicenseValidator as the product id.
	 */
	private static final String PRODUCT_ID = "Squash-TM";

	// 61 days tolerance
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	/**
	 * Set by setAppCtx; while it is still null, shutDownApp only throws.
	 */
	private ApplicationContext appCtx;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	// ------- end atributes

	// -----------------------------------------------------
	// ------- implemented methods

	@Override
	public License validateLicense(String encodedLicense) {
		// If the key cannot be read, null is returned and LicenseValidator is never called.
		String publicKey = null;

		try {
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}

		// The current date comes from DateHelper, so the whole class works from the same notion of
		// today.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper
				.getCurrentDate(), null);
	}

	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;

		try {
			// On an IOException the error is logged and null is returned, so callers must handle a
			// null license text.
			encodedLicense = FileUtils.readFile(path);
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}

		return encodedLicense;
	}

	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
		// Runs first, so an invalid status or a license expired beyond the grace period throws
		// before any plugin feature is read.
		isLicenseValid(license);

		String isAllowed = license.getLicenseText().getCustomSignedFeature(plugin);

		// A plugin missing from the license counts as refused.
		if (isAllowed == null) {
			LOGGER.warn("{} is not indicated in your license file, please contact support.", plugin);
			isAllowed = "false";
		}

		if (!Boolean.valueOf(isAllowed)) {
			throw new LicenseSecurityException("Current license does not grant access to this plugin: "
					+ plugin);
		}
	}

	@Override
	public String getLicenseType(@NotNull License license) {
		// The value under "license-type" is cast to String.
		return (String) license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	@Override
	public void checkLicenseTypeIsUltimate(@NotNull License license) {

		// The comparison is exact and case-sensitive: a type of "ultimate", or none at all, fails
		// and leads to shutdown.
		if (!LicenseType.ULTIMATE.name().equals(getLicenseType(license))) {
			LOGGER.warn("You do not have an Ultimate Squash license. Shut down initialized.");
			shutDownApp();
		}
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		// get the number of days before expiration date (negative result if expired)
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// remainingDays is negative once the license has expired. If it expired 61 days ago the
		// value is -61, which is not below -61 and passes; 62 days ago gives -62, which throws.
		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD) {
			// the two month tolerance period is exceeded
			throw new LicenseSecurityException("License has expired more than two months.");
		}
	}

	@Override
	public void shutDownApp() {
		// The cast requires the injected context to be a ConfigurableApplicationContext.
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		// The throw comes after the close, so this method never returns normally, whether or not a
		// context was set.
		throw new SquashLicenseValidatorException("The license validation has failed, shutting down...");
	}

	// ------- end implemented methods

	// -----------------------------------------------------
	// ------- tools

	private String readPublicKeyFromResources() throws IOException {
		URL url = this.getClass().getResource(PUBLIC_KEY);
		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are removed so the key reaches LicenseValidator as one continuous string.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		// Only LICENSE_VALID and LICENSE_EXPIRED can pass; every other status throws.
		switch (license.getValidationStatus()) {
			case LICENSE_VALID:
				// A license marked valid still gets its date checked, through the same rule as an
				// expired one.
				checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate
						()));
				break;
			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");
			// An expired license is logged but accepted while it is still within the 61-day grace
			// period.
			case LICENSE_EXPIRED:
				LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText()
						.getLicenseExpireDate());
				LOGGER.info("License has expired since {}", expiredDate);
				checkExpirationDate(expiredDate);
				break;
			default: throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	// ------- end tools

	// --------------------------------------------------------------------
	// ------- getter and setter

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		// Called by the injection framework; until then shutDownApp cannot close the context.
		this.appCtx = appCtx;
	}

	// ------- end getter and setter
}
