package org.bravibex.tm.plugin.premium.licensevalidator.service.impl;

import com.google.common.io.Resources;

import jakarta.inject.Inject;
import jakarta.validation.constraints.NotNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.premium.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.premium.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.internal.repository.UserDao;

/**
 * This class notably use the lib license4j to read and validate the Squash TM license.
 */
public class ValidationServiceImpl implements ValidationService {

	/**
	 * Initialise LOGGER
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	/**
	 * Chemin du fichier de la clé publique
	 */
	private static final String PUBLIC_KEY_NAME = "squash-tm.pub";
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/premium/licensevalidator/" + PUBLIC_KEY_NAME;
	/**
	 * Identifiant de licence
	 */
	private static final String PRODUCT_ID = "Squash-TM";

	/**
	 * Les valeurs possibles dans le custom signed features
	 */
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";

	/**
	 * Période de tolérance de 2 mois avant que la licence soit totalement invalide après expiration
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
	/**
	 * Filled by Spring from the configuration property.
	 */
	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	private ApplicationContext appCtx;
	private UserDao userDao;

	private ConfigurationService confService;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	/**
	 * Use the LicenseValidator of the lib license4j to start the validation process.
	 *
	 * @param encodedLicense The plain text license of squash TM
	 * @return the validated license
	 */
	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;
		// Boolean.valueOf returns false when the property is absent, so debug logging here is
		// opt-in.
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			// Retrieve public key
			if (logFilter) {
				LOGGER.debug("Retrieving public key");
			}
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.",e);
			// if public key file is not found -> the license will not be considered as valid
			return null;
		}

		// The current date comes from dateHelper, the same source used by the expiry checks.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
			dateHelper.getCurrentDate(), null);
	}

	/**
	 * Read the Squash TM license file.
	 *
	 * @param path of the license file
	 * @return the encoded license
	 */
	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		try {
			// Retrieve the existing license file
			if (logFilter) {
				LOGGER.debug("Retrieving for license file in {}",path);
			}

			// A missing file is an expected case and only logged at debug level; both failure
			// paths leave the result null.
			encodedLicense = FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			if (logFilter) {
				LOGGER.debug("No license file found on path {}", path);
			}
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}
		return encodedLicense;
	}

	/**
	 * Check every property of the current license to check if the loaded license is valid.
	 * The method will call multiple method to operate his magic
	 *
	 * @param license the Squash TM license - need to not be null
	 * @throws LicenseSecurityException Exception throw when
	 * - the license is not valid
	 * - the license has expired for more than two months
	 */
	@Override
	public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// The license status and expiry are checked before the plugin entitlement; either check
		// stops the process by throwing.
		isLicenseValid(license);
		validationHelper.isCurrentPluginAllowed(license, plugin, logFilter);
		if (logFilter) {
			LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
		}
	}

	/**
	 * Send back the information of the License
	 * @param license object - need to don't be null
	 * @return the LicenseInfo object
	 */
	@Override
	public LicenseInfo getLicenseInfo(@NotNull License license) {
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String,Boolean> licensePlugins = getLicensePlugins(license);

		// Validity here depends on the expiry date and the tolerance period only, not on the
		// signature status.
		boolean isValidLicense = isValidLicense(expirationDate);
		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	/**
	 * @param license license object - need to don't be null
	 * @return true if the license is valid, false otherwise
	 */
	@Override
	public boolean isValidLicense(@NotNull License license) {
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		return isValidLicense(expirationDate);
	}

	private boolean isValidLicense(Date expirationDate) {
		// check if valid only 2 months after expiration date
		return !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
	}

	/**
	 *
	 * @param license license object - need to don't be null
	 * @param key the plugin id
	 * @return true/false
	 */
	@Override
	public boolean isPluginEnabled(@NotNull License license, String key) {
		// Boolean.parseBoolean treats a missing key, or any value other than "true" ignoring case,
		// as false, so an unknown plugin is disabled.
		return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
	}

	/**
	 *
	 * @param license license object - need to don't be null
	 * @return the license type
	 */
	@Override
	public String getLicenseType(@NotNull License license) {
		// Returns null when the license has no "license-type" feature.
		return license.getLicenseText().getCustomSignedFeatures().get("license-type");
	}

	/**
	 * ###########
	 * # PRIVATE #
	 * ###########
	 */

	/**
	 *
	 * @param license license object - need to don't be null
	 * @return list of plugins activated by this license
	 */
	private Map<String,Boolean> getLicensePlugins(License license) {
		Map<String, Boolean> licensePlugins = new HashMap<>();

		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

		return licensePlugins;
	}

	/**
	 * Add only boolean value
	 */
	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		// Only the exact lowercase "true" and "false" values are kept, so non-boolean features
		// such as the license type are left out of the plugin map.
		if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	/**
	 *
	 * @param expirationDate the date on which the license expires
	 * @return true or false if the license has been expired for more two month or not
	 */
	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		// The day count is negative once the date has passed, so this is true only from 62 days
		// after expiry. Example: expired 61 days ago gives -61, which is not below -61, so the
		// license still counts as valid; 62 days ago gives -62 and it is expired.
		if(remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
			return true;
		}
		return false;
	}

	/**
	 * Logs the time remaining before the license expires
	 * @param expirationDate the date on which the license expires
	 * @throws LicenseSecurityException Exception throw when the loaded license is not valid
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// A license that expires today gives 0 days and falls into the expired branch, so 0 is
		// stored as the remaining days.
		if (remaining_days > 0) { // The licence has not expired
			if (remaining_days < 61) { // Within 61 days of expiration
				createOrUpdateRemainingDays(remaining_days);
			}
			else {
				resetRemainingDays();
			}
			if (logFilter) {
				LOGGER.debug("License expires in {} days.", remaining_days);
			}
		} else { // The licence has expired
			if (logFilter) {
				LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
			}
			// Past expiry the stored value is always written, whatever the count, so the stored
			// value keeps being updated after expiry.
			createOrUpdateRemainingDays(remaining_days);
			// Uses the same -61 limit as isLicenseExpiredForMoreThanTwoMonth, so the check here
			// and isValidLicense agree on the same day. The remaining days are stored before this
			// throws, so the database still records the negative count.
			if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {  // More than 61 days passed since expiration
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}
	}

	/**
	 * This method will check the total of user that are activated in database against the max number allowed by the license,
	 * and store the excess in database.
	 * Once this number is more than 20% higher than the max number allowed, user creation is flagged as not allowed.
	 * @param license object - need to don't be null
	 */
	@Override
	public void checkTotalActivatedUsers(License license) {
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userDao.countAllActiveUsers();
		// The tolerance is 20% over the licensed count, rounded. Example: a maximum of 10 gives 12
		// and a maximum of 11 gives 13 (13.2 rounded). With a maximum of 10, 13 active users
		// stores "13-10-false", while 11 or 12 stores "...-true".
		if (userCount > Math.round(maxAllowed * 1.2)) {
			LOGGER.warn(
				"Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
				maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		}
		else if (userCount > maxAllowed) {
			LOGGER.warn(
				"Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
				maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		} else {
			resetUserExcessInDatabase();
		}
	}

	/**
	 * Shut down Squash Tm.
	 */
	@Override
	public void shutDownApp() {
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		// The exception is thrown whether or not a context was closed, so callers never return
		// normally from this method.
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	/**
	 * Retrieve the Squash public key to read the encoded license
	 * @return the squash public key
	 * @throws IOException
	 */
	private String readPublicKeyFromResources() throws IOException {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		URL url = getClass().getResource(PUBLIC_KEY);
		if (logFilter) {
			LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
		}

		//Guava
		String result = Resources.toString(url, StandardCharsets.UTF_8);
		// Line breaks are removed so the key resource is passed to the validator as a single line,
		// whichever line endings the file has.
		return result.replace("\n", "").replace("\r", "");
	}

	/**
	 * Check if the error is due to an expired or modified license
	 *
	 * @param license the Squash TM license
	 * @throws LicenseSecurityException Exception throw when
	 *                                  - the license is not valid
	 *                                  - the license has expired for more than two months
	 */
	private void isLicenseValid(License license) throws LicenseSecurityException {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		switch (license.getValidationStatus()) {
			case LICENSE_VALID:
				if (logFilter) {
					// The date formatter is built only when debug output would actually be
					// written.
					if (LOGGER.isDebugEnabled()) {
						DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
					}
				}
				// A valid signature is not enough. The expiry is still checked so the
				// remaining-days countdown is recorded within 61 days of expiry and reset
				// otherwise.
				checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
				return;

			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");

			case LICENSE_EXPIRED:
				//check if application should stop, exception will be thrown
				LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
				LOGGER.info("License has expired since {}", expiredDate);
				// An expired status does not fail at once: checkExpirationDate throws only beyond
				// the tolerance period, so an expired license within 61 days lets the plugin
				// continue.
				checkExpirationDate(expiredDate);
				return;

			default:
				throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	/**
	 * Creates the time remaining before the license expires in database
	 * @param remainingDays days remaining before the license expires
	 */
	private void createOrUpdateRemainingDays(long remainingDays) {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		if (remainingDaysParamValue != null) {
			// An empty value is how resetRemainingDays marks "no countdown", so it is overwritten
			// without being parsed. Otherwise a write happens only when the stored number differs.
			if(remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
				if (logFilter) {
					LOGGER.debug("Update remaining days : {}", remainingDays);
				}
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}
		} else {
			if (logFilter) {
				LOGGER.debug("Create remaining days : {}", remainingDays);
			}

			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}

	/**
	 * Delete remaining days based on license loaded
	 */
	private void resetRemainingDays() {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if (logFilter) {
				LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			}

			// Reset writes an empty string rather than deleting the entry, so the create branch in
			// createOrUpdateRemainingDays runs only the first time.
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	/**
	 * Creates the total number of active users in database in regard with the max allowed by license
	 * @param currentActiveUsersNumber The number of active users
	 * @param maxAllowed the total number of active users allowed by license
	 * @param userCreationAllowed whether user creation is still allowed
	 */
	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		// The stored value has the form "active-max-flag", for example "25-20-true". It is
		// compared as a whole string, so a change in any part triggers an update.
		String newConfigurationParamValue = "%s-%s-%s".formatted(String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), userCreationAllowed);
		if (maxUsersConfigParamValue != null) {
			if(!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if (logFilter) {
					LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				}

				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
		} else {
			if (logFilter) {
				LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
			}

			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}
	}

	/**
	 * Reset the total number of active users in database in regard with the max allowed by license
	 */
	private void resetUserExcessInDatabase() {
		Boolean logFilter = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		if (maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if (logFilter) {
				LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
			}
			// As with the remaining days, the entry is blanked rather than removed, and it is only
			// written when it is not already empty.
			confService.updateConfiguration("activated.user.excess", "");
		}
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

	/**
	 * Lazy injection defers resolving the repository until the first count, when this service is
	 * created early.
	 */
	@Inject
	@Lazy
	public void setUserDao(UserDao userDao) {
		this.userDao = userDao;
	}

	/**
	 * Lazy for the same reason as the user repository: the configuration service is resolved only
	 * on first use.
	 */
	@Inject
	@Lazy
	public void setConfService(ConfigurationService confService) {
		this.confService = confService;
	}
}
