package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Checks a signed license for the Squash-TM product and records expiry and user-excess state in
 * the configuration parameters plugin.license.expiration and activated.user.excess. Any failure is
 * reported by throwing LicenseSecurityException or by shutDownApp.
 */
public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	/**
	 * path/location of the public key
	 */
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/workflow/automjira/licensevalidator/squash-tm.pub";

	/**
	 * Product ID (Squash-TM)
	 */
	private static final String PRODUCT_ID = "Squash-TM";

	/**
	 * constant to indicates that a license is still valid
	 */
	private static final String TRUE_VALUE = "true";

	/**
	 * constant to indicates that a license is no longer valid
	 */
	private static final String FALSE_VALUE = "false";

	/**
	 * constant to indicates two-month tolerance period (in days)
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	/**
	 * location of the plugins directory
	 */
	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	/**
	 * application context used in order to terminate spring instance (when validation is not allowed) manually
	 */
	private ApplicationContext appCtx;

	/**
	 * user manager service used to count the current activated users
	 */
	private UserManagerService userManager;

	/**
	 * configure/persist license params in the database
	 */
	private ConfigurationService confService;

	/**
	 * Both helpers are shared singletons.
	 */
	private DateHelper dateHelper = DateHelper.INSTANCE;

	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;

		// Boolean.valueOf gives false when the property is absent, so debug logging is off by
		// default.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) { LOGGER.debug("Retrieving public key"); }
			publicKey = readPublicKeyFromResources();
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			// Returns null when the public key cannot be read, so callers must handle a null
			// License.
			return null;
		}

		// A null product version and the other null arguments leave those checks to
		// LicenseValidator. The current date is supplied through dateHelper.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) { LOGGER.debug("Retrieving for license file in {}", path); }
			encodedLicense = FileUtils.readFile(path);
		} catch (FileNotFoundException e) {
			if (isLogUsed) { LOGGER.debug("No license file found on path {}", path); }
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash license file.", e);
		}

		// Stays null when the file is missing or unreadable. A missing file is logged only at
		// debug level and only when the log flag is set.
		return encodedLicense;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		isLicenseValid(license);

		// Runs only after the license itself has passed, so plugin checks never see a rejected
		// license.
		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

		if (isLogUsed) { LOGGER.debug("Validation process complete, {} is included in the license plan", plugin); }
	}

	@Override
	public LicenseInfo getLicenseInfo(License license) {
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(license);

		// During the 61-day tolerance window an expired license is still reported as valid.
		boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));

		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	private Map<String, Boolean> getLicensePlugins(License license) {
		Map<String, Boolean> licensePlugins = new HashMap<>();

		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
		customSignedFeatures.forEach( (key, value) -> populateLicencePlugins(key, value, licensePlugins) );
		return licensePlugins;
	}

	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		// Only the exact values "true" and "false" become plugin entries. Any other signed feature
		// is left out of the map.
		if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	/**
	 * Evaluate if the given expiration date is valid or not. Testing Squash TM 'IsLicenseExpired' is not enough, an
	 * expired license can be used for a maximum period of time of two months (TOLERANCE rules)
	 *
	 * @param expirationDate : the given license expiration date
	 * @return TRUE if the current date exceed the tolerance period, otherwise FALSE
	 */
	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// remaining_days is negative once the license has expired. Expiring 61 days ago gives -61,
		// which is still tolerated. Expiring 62 days ago gives -62, which is below -61 and returns
		// true.
		if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
			return true;
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		//if current date is before the expiration date....
		if (remaining_days > 0) {

			//if remaining days is less than two months, create/update the corresponding database param
			if (remaining_days < -TWO_MONTH_TOLERANCE_PERIOD) {
				// -TWO_MONTH_TOLERANCE_PERIOD is 61. With 30 days left, "30" is stored. With 61 or
				// more days left, the parameter is cleared instead.
				createOrUpdateRemainingDays(remaining_days);
			}
			//otherwise, clear the database param
			else {
				resetRemainingDays();
			}

			if (isLogUsed) { LOGGER.debug("License expires in {} days.", remaining_days); }
		}
		//else the date is exceeded
		else {

			// A license expiring today gives 0 and takes this branch. It is logged as expired for
			// 0 days, stored as "0", and does not throw.
			if (isLogUsed) { LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days)); }

			//create or update the database parameter
			createOrUpdateRemainingDays(remaining_days);

			// if the two-month period is exceeded, throw error, otherwise the tolerance period still allows use
			if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
				// The parameter has already been written, so the stored negative count stays
				// current even when validation fails.
				throw new LicenseSecurityException("License has expired more than two months.");
			}

		}
	}

	/**
	 * Checks total number of activated users in the database with the maximum users allowed in the license
	 *
	 * @param license : license currently used for the validation
	 */
	@Override
	public void checkTotalActivatedUsers(License license) {

		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();

		// Up to 20% excess is tolerated. Math.round on the double product gives a long. With
		// maxAllowed 10 the limit is 12: 13 users stores the flag false, and 11 or 12 users store
		// true.
		if (userCount > Math.round((maxAllowed * 1.2))) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		}
		else if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		}
		else {
			resetUserExcessInDatabase();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void shutDownApp() {
		// The context is closed only when it was injected. The exception below is thrown in every
		// case.
		if (appCtx != null) {
			((ConfigurableApplicationContext) appCtx).close();
		}
		// This method never returns normally.
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	/**
	 * Read the public key (used to validate the generated license) from the resources, without line breaks
	 *
	 * @return public key read from <code>PUBLIC_KEY</code>
	 * @throws IOException
	 */
	private String readPublicKeyFromResources() throws IOException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		URL url = getClass().getResource(PUBLIC_KEY);
		if (isLogUsed) { LOGGER.debug("Begin to retrieving file from {} ...", url.getPath()); }
		String result = Resources.toString(url, Charsets.UTF_8);

		// Both LF and CR are stripped so the key reaches the validator as a single line whatever
		// line endings the resource file has.
		return result.replace("\n", "").replace("\r", "");
	}

	/**
	 * Evaluate if the current license used for the validation is valid or not. There are 3 possibilities : The case
	 * of the valid one with an up to date expiration date, the expired one, and the one that has been altered/wrong.
	 * For the last case, we throw an exception (which means the app will be stopped)
	 *
	 * @param license : license currently used for the validation
	 * @throws LicenseSecurityException if the license is invalid, has expired beyond the tolerance period, or has any other status
	 */
	private void isLicenseValid(License license) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// LICENSE CHECK
		switch (license.getValidationStatus()) {
			case LICENSE_VALID:
				// The date is formatted only when both the flag and debug level are enabled, which
				// avoids creating a formatter otherwise.
				if (isLogUsed && LOGGER.isDebugEnabled()) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
				}

				// A valid license may still be close to expiry, so the remaining days are recorded
				// here too.
				checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));

				break;
			case LICENSE_INVALID:
				throw new LicenseSecurityException("License file is not valid.");
			// An expired status does not fail by itself. It goes through the same tolerance check,
			// so only an expiry more than 61 days ago throws.
			case LICENSE_EXPIRED:
				{
					final LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
					LOGGER.info("License has expired since {}", expiredDate);
					checkExpirationDate(expiredDate);
				}
				break;
			// Any status other than valid, invalid or expired is treated as a failure.
			default:
		    throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
	}

	/**
	 * Create or update the database param <code>plugin.license.expiration</code>
	 *
	 * @param remainingDays : number of remaining days, starting from current date until license expiration date (negative value if the date is exceeded)
	 */
	private void createOrUpdateRemainingDays(long remainingDays) {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		// remainingDaysParamValue can be empty
		if (remainingDaysParamValue != null) {
			// An empty value means the parameter was reset. The database is written only when the
			// stored number differs, so repeated checks with the same count cause no update.
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
				if (isLogUsed) { LOGGER.debug("Update remaining days : {}", remainingDays); }
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}
		}
		else {
			if (isLogUsed) { LOGGER.debug("Create remaining days : {}", remainingDays); }
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}

	/**
	 * Update the database param <code>plugin.license.expiration</code> with an empty value
	 */
	private void resetRemainingDays() {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		// remainingDaysParamValue can be empty so we need to check both cases
		if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
			if (isLogUsed) { LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration"); }
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	/**
	 * Create or update the database param <code>activated.user.excess</code>
	 * 
	 * @param currentActiveUsersNumber : number of current activated users 
	 * @param maxAllowed : user quota allowed in the current license
	 * @param userCreationAllowed : flag indicating if the application accepts to create new users (case where current activated users exceed maxAllowed by no more than 20%)
	 */
	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
		
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		// The value joins the three fields with hyphens. For example, 13 users, a quota of 10 and
		// no creation gives "13-10-false".
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));
	
		if (maxUsersConfigParamValue != null) {
			// The database is written only when the encoded triple changes.
			if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
				if (isLogUsed) { LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber); }
				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
		}
		
		else {
			if (isLogUsed) { LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber); }
			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}
	}

	/**
	 * Update the database param <code>activated.user.excess</code> with an empty value
	 */
	private void resetUserExcessInDatabase() {
		
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		
		// maxUsersConfigParamValue can be empty so we need to check both cases
		if (maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
			if (isLogUsed) { LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess"); }
			confService.updateConfiguration("activated.user.excess", "");
		}
	}

	@Inject
	public void setAppCtx(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

	/**
	 * Injected as a lazy proxy, so the service bean is resolved on first call rather than when
	 * this bean is wired.
	 */
	@Inject
	@Lazy
	public void setUserManager(UserManagerService userManager) {
		this.userManager = userManager;
	}

	/**
	 * Injected as a lazy proxy, so the service bean is resolved on first call rather than when
	 * this bean is wired.
	 */
	@Inject
	@Lazy
	public void setConfService(ConfigurationService confService) {
		this.confService = confService;
	}

	@Override
	public boolean isValidLicense(License license) {
		return !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
	}

	@Override
	public boolean isPluginEnabled(License license, String pluginKey) {
		return TRUE_VALUE.equals(license.getLicenseText().getCustomSignedFeature(pluginKey));
	}

	@Override
	public String getLicenseType(License license) {
		return license.getLicenseText().getCustomSignedFeature("license-type");
	}
}
