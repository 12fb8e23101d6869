/*
 * Validates the signed license and applies its terms. validateLicense decodes a license string
 * against a public key stored as a classpath resource. validateLicenseForPlugin checks the
 * validation status, the expiry tolerance and the plugin flag, and checkTotalActivatedUsers
 * compares active users to the licensed cap. Results that must outlive a call go to two
 * configuration entries: plugin.license.expiration holds the remaining days and
 * activated.user.excess holds the user overrun, and each is set to an empty string once its
 * condition clears. Debug logging in every method depends on the squash.validator.log.activate
 * property.
 */
package org.bravibex.tm.plugin.rest.admin.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService{

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/rest/admin/licensevalidator/squash-tm.pub";

	private static final String PRODUCT_ID = "Squash-TM";

	private static final String TRUE_VALUE = "true";

	private static final String FALSE_VALUE = "false";

	/*
		Number of days after the expiration date beyond which the license is no longer tolerated.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

	@Value("${squash.path.plugins-path}")
	private String pluginsPath;

	/**
	 * Used only by shutDownApp, which casts it to ConfigurableApplicationContext to close it.
	 */
	private ApplicationContext appCtx;

	private UserManagerService userManager;

	private ConfigurationService confService;

	private DateHelper dateHelper = DateHelper.INSTANCE;

	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

	@Inject
	private Environment environment;

	/*
		Content of license file is decoded by LicenseValidator.validate() and checked if valid or not.
	 */
	@Override
	public License validateLicense(String encodedLicense){

		String publicKey = null;

		// The property is read again on every call. Boolean.valueOf returns false for an absent or
		// non-"true" value, so debug output is off unless the property is set to true.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {
			if (isLogUsed) LOGGER.debug("Retrieving public key");
			publicKey = readPublicKeyFromResources();

		} catch (IOException e){
			LOGGER.error("Error occurs while reading Squash public key.", e);
			// A null return means no license could be decoded because the key was unreadable.
			// Callers must handle null before calling validateLicenseForPlugin or getLicenseInfo.
			return null;
		}

		// The current date from DateHelper is passed as the validation date, which lets the
		// validator report LICENSE_EXPIRED. That status is then handled by isLicenseValid instead
		// of failing outright.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(),null);

	}

	@Override
	public String readLicenseFile(String path){

		String encodedLicense = null;
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		try {

			if (isLogUsed) LOGGER.debug("Retrieving for license file in {}", path);

			encodedLicense = FileUtils.readFile(path);

		} catch (FileNotFoundException e){
			if (isLogUsed) LOGGER.debug("No license file found on path {}", path);

		} catch (IOException e){
			LOGGER.error("Error occurs while reading Squash license file.", e);

		}

		return encodedLicense;
	}

	/**
	 * Check that the license is valid and grants access to the given plugin.
	 * @param license
	 * @param plugin
	 * @throws LicenseSecurityException
	 *
	 */
	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// The status and expiry check runs first, so a license that is invalid or expired beyond
		// tolerance fails before any plugin flag is read. isLicenseValid may also write
		// plugin.license.expiration as a side effect.
		isLicenseValid(license);
		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

		if (isLogUsed) LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);

	}

	@Override
	public LicenseInfo getLicenseInfo(License license) {

		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(license);
		// Only the date tolerance decides the flag here. A license whose signature failed is still
		// reported as valid if its expiry date is recent enough.
		boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));

		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}

	private Map<String, Boolean> getLicensePlugins(License license) {

		Map<String, Boolean> licensePlugins = new HashMap<>();
		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();

		// Features whose values are not boolean words are skipped. For example, max-users=50 is
		// dropped while a plugin key set to true is kept.
		customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

		return licensePlugins;
	}

	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		// The match is exact and case-sensitive, so "TRUE" or "False" leaves the key out of the
		// map.
		if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)){
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		// The day count is negative once the license has expired. An expiry 70 days ago gives -70,
		// which is below -61, so the license counts as expired beyond tolerance, while -61 itself
		// is still accepted.
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) return true;
		else return false;

	}

	/**
	 * Only the license expiration date is maintain in the license file. Using this information we can trace three cases :
	 * - if the license expires in less than 61 days, the remaining days are stored in the configuration.
	 * - if the license has expired but the current date is before two months after the license's expiration date, validation still succeeds.
	 * - if the current date is more than two months later from the license expiration date, validation fails.
	 * @param expirationDate
	 *
	 */
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

		// An expiry date equal to today gives 0 and takes the expired branch, which logs 0 expired
		// days and stores 0.
		if (remaining_days > 0) {

			if (remaining_days < 61){
				// For example, 30 days left stores "30", while 90 days left clears the entry, so a
				// non-empty value signals an expiry within 61 days.
				createOrUpdateRemainingDays(remaining_days);
			} else {
				resetRemainingDays();
			}

			if (isLogUsed) LOGGER.debug("License expires in {} days.", remaining_days);

		} else {

			if (isLogUsed) LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));

			// The negative count is stored before the tolerance check, so the entry still records
			// how far past expiry the license is even when validation then throws.
			createOrUpdateRemainingDays(remaining_days);

			if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}

	}

	/**
	 * Compare the activated users against the number allowed by the license, with a twenty percent tolerance.
	 * Method to count all activated users in the database is called from UserManagerService in core module.
	 *
	 */
	@Override
	public void checkTotalActivatedUsers(License license) {

		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();


		// The tolerance is rounded to a whole count. With a cap of 10, Math.round(12.0) gives 12,
		// so 13 users records "13-10-false", 11 users records "11-10-true", and 10 users clears
		// the entry.
		if (userCount > Math.round(maxAllowed * 1.2)){
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);

		} else if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);

		} else{
			resetUserExcessInDatabase();
		}

	}

	@Override
	public void shutDownApp() {
		// The context may be null if injection never ran. The exception at the end is thrown in
		// every case, so this method never returns normally.
		if (appCtx != null){
			((ConfigurableApplicationContext) appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}

	/************************************************************************************************************
	 ************************************************************************************************************
	 ***************************************     PRIVATE METHODS    *********************************************
	 ************************************************************************************************************
	 ************************************************************************************************************/

	private String readPublicKeyFromResources() throws IOException{

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		URL url = this.getClass().getResource(PUBLIC_KEY);

		// Reading the bundled public key; the result is flattened to one line because line breaks
		// are removed from the resource text.
		if (isLogUsed) LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());

		String result = Resources.toString(url, Charsets.UTF_8);
		// Both \n and \r are removed, so files with Unix or Windows line endings yield the same
		// key string.
		result = result.replace("\n", "").replace("\r", "");

		return result;

	}

	private void isLicenseValid(License license) throws LicenseSecurityException {

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// LICENSE_VALID and LICENSE_EXPIRED both go on to the day-based check, so an expired
		// status still passes within the 61-day tolerance. Every other status throws immediately.
		switch (license.getValidationStatus()) {
			case LICENSE_VALID:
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

	private void createOrUpdateRemainingDays(long remainingDays){

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		if (remainingDaysParamValue != null) {

			// An empty stored value marks a reset entry and is always rewritten. Otherwise the
			// stored text is compared numerically, so the database is written only when the day
			// count changes.
			if (remainingDaysParamValue.isEmpty() ||
					! Long.valueOf(remainingDaysParamValue).equals(remainingDays)){
				if (isLogUsed) LOGGER.debug("Update remaining days : {}", remainingDays);
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}

		} else {
			if (isLogUsed) LOGGER.debug("Create remaining days : {}", remainingDays);
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}

	private void resetRemainingDays(){

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

		// The entry is cleared only if it holds a value, which avoids a database write on each
		// check while the license stays far from expiry.
		if (remainingDaysParamValue != null && ! remainingDaysParamValue.isEmpty()){
			if (isLogUsed) LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			confService.updateConfiguration("plugin.license.expiration","");
		}

	}

	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed){

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		// Stored as count-cap-flag, for example "13-10-false". The flag is true when the overrun
		// is still within the 20 percent tolerance.
		String newConfigurationParamValue =
				String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), userCreationAllowed);

		if (maxUsersConfigParamValue != null) {

			// The entry is rewritten only when the combined string differs, so repeated checks
			// with the same counts do not touch the database.
			if ( ! newConfigurationParamValue.equals(maxUsersConfigParamValue)){
				if (isLogUsed) LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
				confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
			}
		} else {
			if (isLogUsed) LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
			confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
		}

	}

	private void resetUserExcessInDatabase(){

		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

		// An absent entry is left absent and only a non-empty one is blanked, so an overrun that
		// never happened creates no configuration row.
		if (maxUsersConfigParamValue != null && ! maxUsersConfigParamValue.isEmpty()){
			if (isLogUsed) LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
			confService.updateConfiguration("activated.user.excess", "");

		}
	}

	/***************************************************************
	 *****************************  Setter  ************************
	 **************************************************************/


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
