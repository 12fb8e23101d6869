/*
 * Decodes a signed license, checks it and records its state in configuration entries.
 * readLicenseFile supplies the encoded text. validateLicense checks it against the bundled public
 * key and returns a License with a validation status. validateLicenseForPlugin then checks that
 * status, the expiry date (with a 61-day grace period) and the plugin's feature flag, in that
 * order. checkTotalActivatedUsers compares the active user count with the license limit plus a 20%
 * margin. Both checks keep their results in the shared configuration entries
 * "plugin.license.expiration" and "activated.user.excess". Debug logging depends on the property
 * "squash.validator.log.activate", which is read again on every call.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.impl;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {
	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	/**
	 * The leading slash makes getClass().getResource resolve this from the classpath root rather
	 * than from this class's package.
	 */
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/workspace/actionword/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";
	/**
	 * Compared against a signed day count, so a value below -61 means the license expired more
	 * than 61 days ago: 62 days ago gives -62, which is past the limit.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	/**
	 * Used only by shutDownApp, which checks it for null before closing it.
	 */
	private ApplicationContext appCtx;
	private UserManagerService userManager;
	private ConfigurationService confService;

	/**
	 * These are shared singletons rather than injected beans, so the current date always comes
	 * from DateHelper.
	 */
	private DateHelper dateHelper = DateHelper.INSTANCE;
	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	/**
	 * Load the license information contained in the encoded license into a License object
	 * 
	 * @param licenseData encoded license content
	 * @return a License object or null
	 */
	@Override
	public License validateLicense(String licenseData) {
		String publicKey = null;
		// Boolean.valueOf(null) is false, so a missing property turns off the gated debug logs.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving public key");
			}
			// If the key cannot be read, the method returns null instead of a License, so callers
			// must handle null.
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			return null;
		}

		// The license is checked against today's date from dateHelper, and the status stored in
		// the returned License is what isLicenseValid later switches on.
		return LicenseValidator.validate(licenseData, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(),
				null);
	}

	/**
	 * read license file
	 * @param path path of license file
	 * @return the string value of the file, or null if it could not be read
	 */
	@Override
	public String readLicenseFile(String path) {
		String licenseData = null;
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving for license file in {}", path);
			}
			// FileNotFoundException is caught first because it is a subclass of IOException. A
			// missing file is logged only at debug level, and both failures return null.
			licenseData = FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			if (isLogUsed) {
				LOGGER.debug("No license file found on path {}", path);
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return licenseData;
	}

	/**
	 * check if license is valid and grants access to the given plugin
	 * @throws LicenseSecurityException 
	 */
	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {
		// Order matters here: status and expiry are checked before the plugin flag, and the first
		// check to throw LicenseSecurityException stops the rest.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// check validation status
		isLicenseValid(license);
		// check if current plugin is allowed
		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);
		// log completion of the validation
		if (isLogUsed) {
			LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
		}
	}

	/**
	 * give the license informations
	 * @return {@link LicenseInfo} class
	 */
	@Override
	public LicenseInfo getLicenseInfo(License license) {

		// The helper returns 0 when the feature is absent, and Integer.parseInt throws
		// NumberFormatException when its value is not numeric.
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(license);
		// The result depends only on the expiry date, so an expired license within 61 days is
		// still reported as valid.
		boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(
				dateHelper.convertDateToLocalDate(expirationDate));

		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	@Override
	public boolean isValidLicense(License license) {
		// This applies the same expiry-only rule as getLicenseInfo and ignores the license's
		// validation status.
		return !isLicenseExpiredForMoreThanTwoMonth(
				dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
	}

	@Override
	public boolean isPluginEnabled(License license, String pluginKey) {
		// parseBoolean returns false for null or for anything other than "true" in any letter
		// case, so a missing key means disabled.
		return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeature(pluginKey));
	}

	@Override
	public String getLicenseType(License license) {
		// Returns null when the license has no "license-type" feature.
		return license.getLicenseText().getCustomSignedFeature("license-type");
	}

	/**
	 * Builds a new map on each call, so changes to it never reach the license.
	 */
	private Map<String, Boolean> getLicensePlugins(License license) {
		Map<String, Boolean> licensePlugins = new HashMap<>();

		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();

		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

		return licensePlugins;
	}

	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		// Only exact lowercase "true" or "false" values count as plugin flags, so "max-users"="10"
		// or "TRUE" are skipped.
		if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		// until gives a signed count of days: positive before expiry and negative after it, so
		// expiry 10 days ago gives -10.
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// The comparison is strict, so exactly -61 is still inside the tolerance.
		if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
			return true;
		}
		return false;
	}

	/**
	 * check if license is expired for more than two months
	 * @param expirationDate the date of the license expiration date
	 * @throws LicenseSecurityException 
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// Zero, meaning the license expires today, goes to the expired branch and is stored as 0.
		if (remaining_days > 0) {
			// Under 61 days left, the count is stored. Further out, the stored value is cleared to
			// an empty string.
			if (remaining_days < 61) {
				createOrUpdateRemainingDays(remaining_days);
			} else {
				resetRemainingDays();
			}
			if (isLogUsed) {
				LOGGER.debug("License expires in {} days.", remaining_days);
			}
		} else {
			if (isLogUsed) {
				LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
			}
			// The negative count is saved before the possible throw, so the entry is updated even
			// when validation fails.
			createOrUpdateRemainingDays(remaining_days);
			if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}
	}

	/**
	 * check if number of authorized users is not exceed
	 * @param license
	 */
	@Override
	public void checkTotalActivatedUsers(License license) {

		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();

		// Math.round returns a long. With a limit of 10 the threshold is 12, so 13 users gives the
		// flag false and 11 or 12 gives true. With a limit of 0, any active user gives false.
		if (userCount > Math.round(maxAllowed * 1.2)) {
			LOGGER.warn(
					"Current license indicates the number of maximum activated users allowed is {}," + " but there are {} activated users in database",
					maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		} else if (userCount > maxAllowed) {
			LOGGER.warn(
					"Current license indicates the number of maximum activated users allowed is {}," + " but there are {} activated users in database",
					maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		} else {
			// At or under the limit, any stored excess is cleared.
			resetUserExcessInDatabase();
		}
	}

	/**
	 * close the application context and fail with a {@link SquashLicenseValidatorException}
	 */
	@Override
	public void shutDownApp() {
		// The exception is thrown whether or not a context was closed, so this method never
		// returns normally.
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	/**
	 * Retrieve squash public key from resources folder and parsing it to a string
	 *
	 * @return String value of squash public key
	 * @throws IOException
	 */
	private String readPublicKeyFromResources() throws IOException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		URL url = getClass().getResource(PUBLIC_KEY);
		if (isLogUsed) {
			LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
		}
		String result = Resources.toString(url, Charsets.UTF_8);
		// Line breaks are removed so the key is passed as a single-line string.
		return result.replace("\n", "").replace("\r", "");
	}

	/**
	 * check if license status is valid, or expired within the tolerance period
	 * @throws LicenseSecurityException 
	 */
	private void isLicenseValid(License license) throws LicenseSecurityException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Any status other than the three handled here is rejected.
		switch (license.getValidationStatus()) {
		case LICENSE_VALID:
			// The date formatter is built only when both the property and the logger allow debug
			// output.
			if (isLogUsed && LOGGER.isDebugEnabled()) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
			}
			// A valid status still goes through checkExpirationDate so the stored remaining-days
			// entry stays current.
			checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
			break;
		case LICENSE_INVALID:
			throw new LicenseSecurityException("License file is not valid.");
		// An expired status is not rejected here: checkExpirationDate throws only beyond the
		// 61-day tolerance.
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
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// A null result is taken as "entry absent" and leads to creation, while a non-null result
		// leads to update.
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		if (remainingDaysParamValue != null) {
			// An empty value is the reset marker written by resetRemainingDays. The entry is
			// written only when it is empty or holds a different number, which avoids redundant
			// updates.
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
				if (isLogUsed) {
					LOGGER.debug("Update remaining days : {}", remainingDays);
				}
				confService.updateConfiguration("plugin.license.expiration",
						String.valueOf(remainingDays));
			}
		} else {
			if (isLogUsed) {
				LOGGER.debug("Create remaining days : {}", remainingDays);
			}
			confService.createNewConfiguration("plugin.license.expiration",
					String.valueOf(remainingDays));
		}
	}

	private void resetRemainingDays() {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		// The entry is written only when it holds a value, so repeated resets cause no writes.
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			}
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed,
			boolean userCreationAllowed) {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService
				.findConfiguration("activated.user.excess");

		// The value encodes count, limit and flag with hyphens: 13 users over a limit of 10 gives
		// "13-10-false".
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber),
				String.valueOf(maxAllowed), userCreationAllowed);

		if (maxUsersConfigParamValue != null) {
			// The entry is rewritten only when the encoded value has changed.
			if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if (isLogUsed) {
					LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				}
				confService.updateConfiguration("activated.user.excess",
						newConfigurationParamValue);
			}
		} else {
			if (isLogUsed) {
				LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
			}
			confService.createNewConfiguration("activated.user.excess",
					newConfigurationParamValue);
		}
	}

	private void resetUserExcessInDatabase() {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService
				.findConfiguration("activated.user.excess");
		// An absent or already-empty entry is left untouched.
		if (maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database",
						"activated.user.excess");
			}
			confService.updateConfiguration("activated.user.excess", "");

		}
	}

	/*--- injection parts ---*/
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
