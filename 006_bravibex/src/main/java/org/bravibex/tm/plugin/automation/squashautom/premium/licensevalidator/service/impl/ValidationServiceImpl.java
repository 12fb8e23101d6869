/*
 * Reads a signed license text from a file, checks it against a public key bundled on the classpath
 * for the product id, and enforces expiry and user-count limits on the result. validateLicense
 * turns the encoded text into a License. validateLicenseForPlugin then checks that license's
 * status, its expiry grace period and whether the plugin is included, throwing
 * LicenseSecurityException on failure. The expiry countdown and any user excess are kept as
 * configuration entries through ConfigurationService, where an empty value means "reset". Debug
 * logging is gated by the squash.validator.log.activate property, which is read again on each
 * call.
 */
package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.impl;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	/**
	 * Classpath location of the public key that readPublicKeyFromResources loads and
	 * validateLicense hands to the validator.
	 */
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/automation/squashautom/premium/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";

	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";

	/**
	 * Grace period after expiry, in signed days: a license that expired 62 days ago gives -62 <
	 * -61 and counts as expired beyond tolerance, while -61 still passes.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ApplicationContext appCtx;
	private UserManagerService userManager;
	private ConfigurationService confService;
	/**
	 * Both helpers are shared singletons assigned directly rather than injected.
	 */
	private DateHelper dateHelper = DateHelper.INSTANCE;
	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	@Override
	public License validateLicense(String encodedLicense) {
		// Returns null when the public key cannot be read; otherwise the License returned carries
		// the validation status that isLicenseValid switches on, computed against dateHelper's
		// current date.
		String publicKey = null;
		// Boolean.valueOf gives false for a missing property, so logging stays off unless the
		// property is set to true (any case).
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving public key");
			}

			publicKey = readPublicKeyFromResources();

		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}

		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
			dateHelper.getCurrentDate(), null);

	}

	@Override
	public String readLicenseFile(String path) {
		// Returns null both when the file is absent (logged only at debug) and when reading fails
		// (logged as error), so callers must handle null.
		String encodedLicense = null;
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving for license file in {}",path);
			}

			encodedLicense = FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			if (isLogUsed) {
				LOGGER.debug("No license file found on path {}", path);
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.",e);
		}

		return encodedLicense;
	}

	@Override
	public void validateLicenseForPlugin(@NotNull  License license, String plugin) throws LicenseSecurityException {
		// The status and expiry check runs before the plugin check, and the final debug line is
		// reached only if neither step throws.
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		isLicenseValid(license);

		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

		if(isLogUsed) {
			LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
		}
	}

	@Override
	public LicenseInfo getLicenseInfo(@NotNull License license) {

		// The validity flag here uses the grace window, so a license expired 30 days ago still
		// reports as valid.
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(license);
		boolean isValidLicense = isValidLicense(expirationDate);

		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);

	}

	@Override
	public boolean isValidLicense(@NotNull License license) {
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		return isValidLicense(expirationDate);
	}

	private boolean isValidLicense(Date expirationDate) {
		return !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
	}

	@Override
	public boolean isPluginEnabled(@NotNull License license, String key) {
		// A missing key makes get return null, and Boolean.parseBoolean(null) is false, so unknown
		// plugins read as disabled.
		return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
	}

	private Map<String, Boolean> getLicensePlugins(License license) {
		Map<String, Boolean> licensePlugins = new HashMap<>();
		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

		return licensePlugins;
	}

	/**
	 * Only the exact lowercase strings "true" and "false" are kept; any other feature value is
	 * left out of the plugin map.
	 */
	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		// until with DAYS gives a signed count: positive before expiry, zero on the expiry day,
		// negative afterwards.
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		if(remainingDays < TWO_MONTH_TOLERANCE_PERIOD ) {
			return true;
		}

		return false;
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Worked cases: 30 days left stores 30; 100 left clears the stored entry; 0 falls to the
		// else branch and stores 0; -62 stores -62 and then throws.
		long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		if(remainingDays > 0 ) {

			if (remainingDays < 61) {
				createOrUpdateRemainingDays(remainingDays);
			}
			else {
				resetRemainingDays();
			}

			if (isLogUsed) {
				LOGGER.debug("License expires in {} days.",remainingDays);
			}
		}
		else {
			if (isLogUsed) {
				LOGGER.debug("License has expired for {} days.",Math.abs(remainingDays));
			}
			// The count is stored before the possible throw, so the configuration records how long
			// the license has been expired even when validation fails.
			createOrUpdateRemainingDays(remainingDays);

			// Same threshold as TWO_MONTH_TOLERANCE_PERIOD, so an expiry exactly 61 days ago does
			// not throw.
			if(remainingDays < -61 ){
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}
	}

	@Override
	public void checkTotalActivatedUsers(License license) {
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();

		// A 20% tolerance on the user limit: with maxAllowed 10, Math.round(12.0) is 12, so 11 or
		// 12 active users record an excess with creation still allowed, 13 or more record it with
		// creation disallowed, and 10 or fewer clear the entry.
		if (userCount > Math.round(maxAllowed*1.2)) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, "
				+ "but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		}
		else if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, "
				+ "but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		}
		else {
			resetUserExcessInDatabase();
		}
	}

	@Override
	public void shutDownApp() {
		// The context is closed only if one was injected, and the exception is thrown either way,
		// so this method does not return normally.
		if(appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	private String readPublicKeyFromResources() throws IOException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		final URL url = this.getClass().getResource(PUBLIC_KEY);

		if(isLogUsed) {
			LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
		}

		final String result = Resources.toString(url, Charsets.UTF_8);

		// Line breaks are stripped so the key reaches the validator as a single-line string.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// Both VALID and EXPIRED statuses fall through to checkExpirationDate, so an expired
		// license inside the grace window does not throw here; INVALID and any other status throw
		// immediately.
		switch (license.getValidationStatus()) {
			case LICENSE_VALID:
				// Checking isDebugEnabled first avoids building a date formatter when the line
				// would not be logged.
				if (isLogUsed && LOGGER.isDebugEnabled()) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
				}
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

	private void createOrUpdateRemainingDays(long remainingDays) {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// No entry creates one; an empty entry or a different number is overwritten; an equal
		// number causes no write. A stored value that is not a number makes Long.valueOf throw
		// NumberFormatException.
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		if (remainingDaysParamValue != null) {
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
				if(isLogUsed) {
					LOGGER.debug("Update remaining days : {}",remainingDays);
				}
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}
		}
		else {
			if(isLogUsed) {
				LOGGER.debug("Create remaining days : {}",remainingDays);
			}
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}

	private void resetRemainingDays() {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		// Resetting writes an empty string rather than removing the entry, and an absent or
		// already empty entry is left untouched.
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if(isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database","plugin.license.expiration");
			}
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		// Encodes users, limit and creation flag as one string, for example 13 active users
		// against a limit of 10 with creation disallowed gives "13-10-false"; an update happens
		// only when this text differs from the stored value.
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));

		if (maxUsersConfigParamValue != null) {
			if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if(isLogUsed) {
					LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				}
				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
		}
		else {
			if(isLogUsed) {
				LOGGER.debug("Create max users allowed : {}",currentActiveUsersNumber);
			}
			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}
	}

	private void resetUserExcessInDatabase() {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		// Mirrors resetRemainingDays: the excess entry is blanked, not removed, and only when it
		// currently holds a value.
		if(maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if(isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database","activated.user.excess");
			}
			confService.updateConfiguration("activated.user.excess", "");
		}
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

	@Inject
	@Lazy
	public void setUserManager(UserManagerService userManager) {
		this.userManager = userManager;
	}

	@Inject
	@Lazy
	public void setConfService(ConfigurationService confService) {
		this.confService = confService;
	}
}
