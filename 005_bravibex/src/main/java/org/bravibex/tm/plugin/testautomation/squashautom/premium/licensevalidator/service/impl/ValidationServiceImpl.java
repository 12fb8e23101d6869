/*
 * Validates a signed license against a public key bundled as a class-path resource, then enforces
 * its plugin grant, expiry and user limit, recording expiry and user-excess state as configuration
 * values. readLicenseFile yields the text that validateLicense checks, and the returned License
 * feeds validateLicenseForPlugin, getLicenseInfo and checkTotalActivatedUsers. Debug logging in
 * each method is gated by the squash.validator.log.activate property. Configuration and user
 * services are injected lazily through setters, and shutDownApp closes the Spring context and then
 * always throws.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.service.impl;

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

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	// Resource path of the Squash public key
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/testautomation/squashautom/premium/licensevalidator/squash-tm.pub";

	/**
	 * Product identifier handed to LicenseValidator.validate together with the key and the current
	 * date.
	 */
	private static final String PRODUCT_ID = "Squash-TM";

	/**
	 * Only these exact lower-case strings are kept as plugin flags by populateLicencePlugins.
	 */
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";

	// Days after expiration beyond which the license is rejected
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	/**
	 * Held only so shutDownApp can close it, after casting it to ConfigurableApplicationContext.
	 */
	private ApplicationContext appCtx;

	private UserManagerService userManager;

	private ConfigurationService confService;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	@Override
	public License validateLicense(String licenseContent) {
		String squashPublicKey = null;

		// Boolean.valueOf on a missing property gives false, so debug output stays off unless the
		// property is set to true.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving public key");
			}
			squashPublicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			// Returns null instead of throwing, so callers receive a null License when the key
			// resource cannot be read.
			return null;
		}
		// The current date comes from dateHelper rather than being read here, so expiry is judged
		// against that helper's notion of today.
		return LicenseValidator.validate(licenseContent, squashPublicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	@Override
	public String readLicenseFile(String licenceFilePath) {
		// Stays null both when the file is missing and on any other read error; only the latter is
		// logged at error level.
		String licenseContent = null;

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving for license file in {}", licenceFilePath);
			}
			licenseContent = FileUtils.readFile(licenceFilePath);

		} catch (FileNotFoundException e) {
			if (isLogUsed) {
				LOGGER.debug("No license file found on path {}", licenceFilePath);
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file." , e);
		}
		return licenseContent;
	}

	@Override
	public void validateLicenseForPlugin(License current, String pluginName) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Status and expiry are checked first, so an invalid or long-expired license throws before
		// the plugin grant is read; this call also updates the stored remaining days.
		isLicenseValid(current);

		validationHelper.isCurrentPluginAllowed(current, pluginName, isLogUsed);

		if (isLogUsed) {
			LOGGER.debug("Validation process complete, {} is included in the license plan", pluginName);
		}
	}

	@Override
	public LicenseInfo getLicenseInfo(License current) {
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(current);
		Date expirationDate = current.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(current);
		// Applies the same 61-day tolerance as checkExpirationDate but writes nothing to the
		// configuration.
		boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));


		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	/**
	 * @return Returns the customSignedFeatures linked to a license file with only valid value,
	 * only a key-value pair where the value is either 'true' or 'false' is returned
	 */
	private Map<String, Boolean> getLicensePlugins(License current) {
		Map<String, Boolean> plugins = new HashMap<>();

		Map<String, String> customSignedFeatures = current.getLicenseText().getCustomSignedFeatures();

		// Values other than exactly true or false are dropped, so numeric features such as
		// max-users never reach the plugin map.
		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, plugins));

		return plugins;
	}

	private void populateLicencePlugins(String key, String value, Map<String, Boolean> plugins) {
		if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			plugins.put(key, Boolean.parseBoolean(value));
		}
	}


	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate){
		// until gives a negative count once the date has passed: an expiry 62 days ago gives -62,
		// below -61, so this returns true, while -61 is still accepted.
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
			return true;
		}
		return false;
	}

	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Positive means days left; zero or negative means days since expiry.
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// Examples: 30 days left stores 30; 90 days left clears the stored value; 0 falls into the
		// expired branch and stores 0 without throwing.
		if (remaining_days > 0) {
			// store remaining days in database only when the license expires in less than 61 days
			if (remaining_days < 61) {
				createOrUpdateRemainingDays(remaining_days);
			} else {
				//reset remaining days in database
				resetRemainingDays();
			}
			if (isLogUsed) {
				LOGGER.debug("License expires in {} days.", remaining_days);
			}
		} else {
			if (isLogUsed) {
				LOGGER.debug("License has expired for {} days.",  Math.abs(remaining_days));
			}
			// store remaining days in database same as for positive delta
			createOrUpdateRemainingDays(remaining_days);

			// reject the license once the tolerance period has passed
			if(remaining_days < TWO_MONTH_TOLERANCE_PERIOD){
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}
	}

	/**
	 * Stores the number of days before (negative: since) license expiration in the configuration,
	 * creating the parameter if missing and updating it only when its value changed.
	 */
	private void createOrUpdateRemainingDays(long remainingDaysDelta) {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		//retrieve config parameter from database
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		//return value exist so test if it matches the delta value
		if (remainingDaysParamValue != null) {
			// An empty value, as left by resetRemainingDays, is always overwritten; otherwise the
			// stored number is parsed and the write happens only when it differs from the new
			// delta.
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDaysDelta)) {
				if (isLogUsed) {
					LOGGER.debug("Update remaining days : {}" , remainingDaysDelta);
				}
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDaysDelta));
			}

		}
		else {
			if (isLogUsed) {
				LOGGER.debug("Create remaining days : {}", remainingDaysDelta);
			}
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDaysDelta));
		}

	}

	private void resetRemainingDays() {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		// The parameter is blanked rather than removed, and nothing is written when it is absent
		// or already empty.
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			}
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	@Override
	public void checkTotalActivatedUsers(License current) {
		// A license without max-users yields 0 here, so any active user exceeds both thresholds
		// below.
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(current);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();

		//beyond +20% of maxUser tolerance, the excess is stored with user creation not allowed
		if (userCount > Math.round((maxAllowed * 1.2))) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
					maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		} else if (userCount > maxAllowed) {
			//within the tolerance, the excess is stored with user creation still allowed
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
					maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		} else {
			resetUserExcessInDatabase();
		}
	}

	@Override
	public void shutDownApp() {
		// The exception below is thrown even when no context was injected.
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	/**
	 * Stores the user excess in the configuration as currentActiveUser-maxUsers-userCreationAllowed
	 * currentActiveUser = the number of activated users in database when the calculation was made
	 * maxUsers = the max authorized user that is registered in the license
	 * userCreationAllowed = whether user creation remains allowed
	 *
	 * The parameter is created if missing and updated only when its value changed.
	 */
	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		// Example: 13 active users against a limit of 10 with creation denied is stored as
		// 13-10-false.
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber),
				String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));

		if (maxUsersConfigParamValue != null) {
			// Writes only when the string changed, so repeated checks with the same counts leave
			// the configuration untouched.
			if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if (isLogUsed) {
					LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				}
				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
		} else {
			if (isLogUsed) {
				LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
			}
			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}
	}

	private void resetUserExcessInDatabase() {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		if (maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
			}
			confService.updateConfiguration("activated.user.excess", "");
		}
	}

	private String readPublicKeyFromResources() throws IOException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		URL url = getClass().getResource(PUBLIC_KEY);

		if (isLogUsed) {
			LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
		}
		String result = Resources.toString(url, Charsets.UTF_8);

		// Line breaks are stripped so the key reaches the validator as a single line of text.
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License current) throws LicenseSecurityException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Valid and expired licenses both go through checkExpirationDate, which applies the 61-day
		// tolerance; an invalid or any other status throws at once.
		switch (current.getValidationStatus()) {
		case LICENSE_VALID:
			if (isLogUsed && LOGGER.isDebugEnabled()) {
				// A fresh SimpleDateFormat per call, since that class is not thread-safe.
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				LOGGER.debug("License is valid till {}", df.format(current.getLicenseText().getLicenseExpireDate()));
			}
			checkExpirationDate(dateHelper.convertDateToLocalDate(current.getLicenseText().getLicenseExpireDate()));
			break;
		case LICENSE_INVALID:
			throw new LicenseSecurityException("License file is not valid.");
		case LICENSE_EXPIRED:
			LocalDate expiredDate = dateHelper.convertDateToLocalDate(current.getLicenseText().getLicenseExpireDate());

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
