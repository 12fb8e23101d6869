/*
 * Validates a signed license string against a public key bundled on the classpath, then checks its
 * status, expiry date, plugin allowance and active user count, and records the outcome in
 * configuration entries. validateLicense reads and normalizes the key and asks LicenseValidator
 * for a License. validateLicenseForPlugin takes that License through a status check, an expiry
 * check that writes "plugin.license.expiration", and a plugin check. checkTotalActivatedUsers
 * compares active users with the licensed maximum and writes or clears "activated.user.excess".
 * The user manager and configuration service arrive through lazy setters and must be set before
 * the checks that use them run.
 */
package org.bravibex.tm.plugin.security.ldap.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.security.ldap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);
	private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/security/ldap/licensevalidator/squash-tm.pub";
	private static final String PRODUCT_ID = "Squash-TM";
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";
	/**
	 * Negative because it is compared with the days remaining until expiry. Only
	 * isLicenseExpiredForMoreThanTwoMonth reads it; checkExpirationDate uses the same value as the
	 * literal -61.
	 */
	private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
	
	@Value("${squash.path.plugins-path}")
	private String pluginsPath;
	
	private ApplicationContext appCtx;
	
	private UserManagerService userManager;
	
	private ConfigurationService confService;
	
	/**
	 * Supplies both the date passed to validation and the current date used in every
	 * days-until-expiry calculation, so the two always come from one source.
	 */
	private DateHelper dateHelper = DateHelper.INSTANCE;
	
	private ValidationHelper validationHelper = ValidationHelper.INSTANCE;
	
	@Inject
	private Environment environment;

	@Override
	public License validateLicense(String encodedLicense) {
		String publicKey = null;
		// Boolean.valueOf yields true only for "true", ignoring case, so a missing property (null)
		// keeps debug logging off; every method repeats this lookup.
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		try {
			if (isLogUsed) {
				LOGGER.debug("Retrieving public key");
			}
			publicKey = readPublicKeyFromResources();			
		} catch (IOException e) {
			LOGGER.error("Error occurs while reading Squash public key.", e);
			// A key read failure ends with null instead of an exception, so callers must handle a
			// null License.
			return null;
		}
		
		// The product id is fixed and the date comes from dateHelper; the resulting License
		// carries a validation status that isLicenseValid switches on later.
		return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
	}

	@Override
	public String readLicenseFile(String path) {
		String encodedLicense = null;
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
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

	@Override
	public void validateLicenseForPlugin(License license, String plugin) throws  LicenseSecurityException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// Throws for an invalid status or an expiry beyond the tolerance, so the plugin check runs
		// only for licenses that passed those checks.
		isLicenseValid(license);
		validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);
		if(isLogUsed){
			LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
		}

	}
	
	@Override
	public LicenseInfo getLicenseInfo(License license){
		int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
		Date expirationDate = license.getLicenseText().getLicenseExpireDate();
		Map<String, Boolean> licensePlugins = getLicensePlugins(license);
		// Stays true until the expiry is more than 61 days past. Expired 61 days ago gives -61,
		// which is not below -61, so the license is still valid; at 62 days it is -62 and the
		// license is invalid.
		boolean isValidLicense = !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
		return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
	}
	
	private Map<String, Boolean> getLicensePlugins(License license) {
		Map<String, Boolean> licensePlugins = new HashMap<>();
		Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
		// Only custom features whose value is exactly "true" or "false" become plugin flags;
		// entries with any other value are dropped.
		customSignedFeatures.forEach((key,value) -> populateLicencePlugins(key, value, licensePlugins));
		return licensePlugins;
	}

	private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
		if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)){
			licensePlugins.put(key, Boolean.parseBoolean(value));
		}
	}

	private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
		// until returns a positive count for a future expiry and a negative one once it has
		// passed.
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		if(remaining_days < TWO_MONTH_TOLERANCE_PERIOD){
			return true;
		}
		return false;
	}
	
	@Override
	public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
		// Zero days, meaning it expires today, falls into the expired branch. More than 60 days
		// resets the stored value. 1 to 60 stores the count. Zero or less stores the count too and
		// throws below -61. For example, -70 is first stored as "-70" and then the exception is
		// raised.
		if( remaining_days > 0 ){
			if(remaining_days < 61){
				createOrUpdateRemainingDays(remaining_days);
			}else{
				resetRemainingDays();
			}
			if(isLogUsed){
				LOGGER.debug("License expires in {} days.", remaining_days);
			}		
		}else{
			if(isLogUsed){
				LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
			}
			createOrUpdateRemainingDays(remaining_days);
			if(remaining_days < -61){
				throw new LicenseSecurityException("License has expired more than two months.");
			}
		}
	}
	
	@Override
	public void checkTotalActivatedUsers(License license) {
		int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
		int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();
		// Allows 20% over the limit. With maxAllowed 10, Math.round(12.0) is 12: 13 users records
		// an excess with the flag false, 11 or 12 users record it with the flag true, and 10 or
		// fewer clear the entry.
		if(userCount > Math.round(maxAllowed*1.2)){
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
		}else if (userCount > maxAllowed) {
			LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
			createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
		}else{
			resetUserExcessInDatabase();
		}
	}
	
	@Override
	public void shutDownApp(){
		// The cast assumes the injected context is configurable. The exception below is thrown
		// whether or not a context was set, so this method never returns normally.
		if(appCtx != null){
			((ConfigurableApplicationContext)appCtx).close();
		}
		throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
	}
	

	/* ****************************************************************** */
	/* ********************** UTILS MEHTODS ***************************** */
	/* ****************************************************************** */

	
	private String readPublicKeyFromResources() throws IOException {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// The leading slash in PUBLIC_KEY makes getResource resolve from the classpath root rather
		// than this class's package.
		URL url = this.getClass().getResource(PUBLIC_KEY);
		if(isLogUsed){
			LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
		}
		String result = Resources.toString(url, Charsets.UTF_8);
		
		//strip line breaks from the key
		return result.replace("\n","").replace("\r", ""); 
	}
	
	private void isLicenseValid(License license) throws LicenseSecurityException{
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Both the valid and the expired status reach checkExpirationDate, which decides using the
		// 61-day tolerance. Invalid and any other status throw at once.
		switch(license.getValidationStatus()){
		case LICENSE_VALID: 
			if(isLogUsed){
				if(LOGGER.isDebugEnabled()){
					// The formatter is only built when both the property and the logger's debug
					// level allow output.
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
				}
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
		default: throw new LicenseSecurityException("Errors occurs when validating the license file.");
		}
		
	
	}
	
	private void createOrUpdateRemainingDays(long remainingDays){
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		// Null means the entry has never been created. An existing entry is rewritten only when
		// empty or when its numeric value differs, which avoids repeated writes on each check.
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		if(remainingDaysParamValue != null){
			if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)){
				if(isLogUsed){
					LOGGER.debug("Update remaining days : {}", remainingDays);
				}
				confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
			}
		}else{
			if(isLogUsed){
				LOGGER.debug("Create remaining days : {}", remainingDays);
			}
			confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
		}
	}
	
	private void resetRemainingDays(){
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
		// Resetting writes an empty string instead of removing the entry, and
		// createOrUpdateRemainingDays treats an empty string as a value to overwrite.
		if(remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()){
			if(isLogUsed){
				LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
			}
			confService.updateConfiguration("plugin.license.expiration", "");
		}
	}

	private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
		String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
		// The value has the form count-max-flag. For example, 13 users with a maximum of 10 and
		// creation not allowed gives "13-10-false". It is compared as a whole string, so any
		// change in the three parts triggers an update.
		String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));
		if (maxUsersConfigParamValue != null) {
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
		// An absent entry stays absent and an already empty one is not written again; only a
		// non-empty value is cleared.
		if (maxUsersConfigParamValue != null) {
			if (!maxUsersConfigParamValue.isEmpty()) {
				if (isLogUsed) {
					LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
				}
				confService.updateConfiguration("activated.user.excess", "");
			}
		}
	}


	/**
	 * Used only by shutDownApp to close the context.
	 */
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
