/*
 * Checks a signed license string against a public key bundled as a classpath resource, then
 * enforces its terms: an expiration date with a 61-day grace period, plugin entitlement and a
 * count of active users. readLicenseFile yields the encoded text. validateLicense turns that text
 * into a License. validateLicenseForPlugin, getLicenseInfo and checkTotalActivatedUsers then
 * inspect that License. The expiry and user-excess checks record their outcome in the
 * configuration parameters "plugin.license.expiration" and "activated.user.excess", and blank them
 * once the condition no longer holds. Debug logging is gated on the
 * "squash.validator.log.activate" property, which is read again on every call and counts as false
 * when absent.
 */
package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/result/publisher/premium/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";
	/**
	 * Negative day count used by isLicenseExpiredForMoreThanTwoMonth; checkExpirationDate repeats
	 * the same 61-day bound as literals, so changing the grace period means changing both places.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
	
	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ApplicationContext appCtx;

	private UserManagerService userManager;

	private ConfigurationService confService;
	
	private DateHelper dateHelper = DateHelper.INSTANCE;
	
	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;
	
	@Inject
	private Environment environment;

	/**
	 * Returns null instead of throwing when the public key cannot be read, so callers must handle
	 * a null License; otherwise validation is done against the product id and today's date from
	 * dateHelper.
	 */
	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;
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

		// validate the entered license
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	/**
	 * Returns null both when no file exists at path and when reading fails; only a read failure is
	 * logged as an error, while a missing file gets just a debug note.
	 */
	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		
		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving for license file in {}", path);
			}
			encodedLicense = FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			if (isLogUsed) {
				LOGGER.debug("No license file found on path {}", path);
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return encodedLicense;
	}

	/**
	 * isLicenseValid throws before the plugin is looked at, so the plugin check only runs for a
	 * license that is valid or expired within the grace period.
	 */
	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		isLicenseValid(license);
		
		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);
		
		if (isLogUsed) {
			LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
		}
	}
	
	/**
	 * Builds a summary without throwing on expiry: the validity flag is false only when the
	 * expiration date lies more than 61 days in the past, which is the same point where
	 * checkExpirationDate throws.
	 */
	@Override
	public LicenseInfo getLicenseInfo(License license) {
		final int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		final Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		final Map<String, Boolean> licensePlugins = getLicensePlugins(license);
		final boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
		
		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	private Map<String, Boolean> getLicensePlugins(License license) {
		final Map<String, Boolean> licensePlugins = new HashMap<>();
		final Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
		
		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

		return licensePlugins;
	}
	
	/**
	 * Only values exactly equal to "true" or "false" are kept; the match is case-sensitive, so
	 * "TRUE" or any other value leaves the feature out of the map.
	 */
	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}
	
	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		// until counts whole days from today to the expiration date and goes negative once it has
		// passed; a license that expired 62 days ago gives -62, which is below -61 and so counts
		// as expired.
		final long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		if (remainingDays < TWO_MONTH_TOLERANCE_PERIOD) {
			return true;
		}
		return false;
	}

	/**
	 * Example: 30 days left stores "30", and 90 days left blanks the parameter. Expiring today
	 * gives 0, which takes the expired branch and is stored without throwing. Expired by 10 days
	 * stores "-10". Expired by 62 days stores "-62" and then throws, so the parameter is written
	 * before the exception.
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		final long remainingDays = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// Expiration date is upcoming
		if (remainingDays > 0) {

			if (remainingDays < 61) {
				createOrUpdateRemainingDays(remainingDays);

			} else {
				resetRemainingDays();
			}

			if (isLogUsed) {
				LOGGER.debug("License expires in {} days.", remainingDays);
			}
		
		// Expiration date is passed
		} else {
			if (isLogUsed) {
				LOGGER.debug("License has expired for {} days.", Math.abs(remainingDays));
			}
			createOrUpdateRemainingDays(remainingDays);
			
			// Expiration date has exceeded two months
			if (remainingDays < -61) {
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}

	}

	/**
	 * Allows a 20% overshoot of the licensed maximum, rounded. With maxAllowed 10 the limit is 12:
	 * 11 or 12 users record the excess with flag true, 13 or more record it with flag false, and
	 * 10 or fewer blank the parameter.
	 */
	@Override
	@SuppressWarnings("boxing")
	public void checkTotalActivatedUsers(License license) {

		// 1. catch database active users number
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();
		
		// Math.round on a double returns a long, so userCount is widened for this comparison.
		if (userCount > Math.round(maxAllowed * 1.2)) {			
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed , userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		
		} else if (userCount > maxAllowed) {			
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed , userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		} else {
			resetUserExcessInDatabase();
		}
	}

	/**
	 * Always ends by throwing SquashLicenseValidatorException, so no caller continues past this
	 * call; the application context is closed first when one was injected.
	 */
	@Override
	public void shutDownApp() {
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}
	
	/**
	 * Reads the key as UTF-8 and strips every CR and LF, so the key reaches the validator as one
	 * continuous string whatever line endings the resource uses.
	 */
	private String readPublicKeyFromResources() throws IOException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		URL url = getClass().getResource(PUBLIC_KEY);
		if (isLogUsed) {
			LOGGER.debug("Begin to retrieving file from {} ...",url.getPath());
		}

		final String result = Resources.toString(url, Charsets.UTF_8);
		return result.replace("\n", "").replace("\r", "");
	}

	private void isLicenseValid(License license) throws LicenseSecurityException {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		
		// LICENSE_EXPIRED does not throw by itself; like LICENSE_VALID it defers to
		// checkExpirationDate, so an expired license still passes inside the grace period. Any
		// status other than these three raises an error.
		switch (license.getValidationStatus()) {
		case LICENSE_VALID:
			// Checking the debug level as well avoids building the date formatter when its output
			// would be discarded.
			if (isLogUsed && LOGGER.isDebugEnabled()) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
			}
			
			checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
			break;
			
		case LICENSE_INVALID:
			throw new LicenseSecurityException("License file is not valid.");
		case LICENSE_EXPIRED:
			final LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
			LOGGER.info("License has expired since {}", expiredDate);
			checkExpirationDate(expiredDate);
			break;
		default:
			throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	private void createOrUpdateRemainingDays(long remainingDays) {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		final String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		
		// There is an existing param inside the DB
		if (remainingDaysParamValue != null) {
			// If the parameter value is different or empty, update it
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
				if (isLogUsed) {
					LOGGER.debug("Update remaining days : {}", remainingDays);
				}
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}
			
		// No param inside the DB, create one
		} else {
			if (isLogUsed) {
				LOGGER.debug("Create remaining days : {}", remainingDays);
			}
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}

	/**
	 * Blanks the parameter rather than deleting it, so a later createOrUpdateRemainingDays finds
	 * it non-null and updates it instead of creating a second one.
	 */
	private void resetRemainingDays() {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		final String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		
		// There is an existing param inside the DB and the parameter value is not empty
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			}
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}
	
	@SuppressWarnings("boxing")
	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		// Encodes the state as count-max-flag; 13 active users against a limit of 10 with creation
		// refused gives "13-10-false". The whole string is compared, so any change in the three
		// parts triggers an update.
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), userCreationAllowed);

		// There is an existing param inside the DB
		if (maxUsersConfigParamValue != null) {
			// If the parameter value is different, update it
			if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if (isLogUsed) {
					LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				}

				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
			
		// No param inside the DB, create one
		} else {
			if (isLogUsed) {
				LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
			}
			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}
	}
	
	/**
	 * Same blanking scheme as resetRemainingDays, applied to the user-excess parameter when the
	 * count is back within the licensed maximum.
	 */
	private void resetUserExcessInDatabase() {
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		final String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		
		// There is an existing param inside the DB and the parameter value is not empty
		if (maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if (isLogUsed) {
				LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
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

	/**
	 * Injected lazily like the user manager; the configuration service is only reached once an
	 * expiry or user-excess check writes or clears a parameter.
	 */
	@Inject
	@Lazy
	public void setConfService(ConfigurationService confService) {
		this.confService = confService;
	}

}
