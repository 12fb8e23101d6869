package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Validates the signed license, enforces plugin access and the expiration tolerance, and records
 * expiration and user-excess state in Squash configuration parameters.
 */
public class ValidationServiceImpl implements ValidationService {

    // Logger instance
    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

    // Constants -------------------------------------------------------------
    /** The constant {@code PUBLIC_KEY} */
    private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/automation/squashautom/ultimate/licensevalidator/squash-tm.pub";
    /** The constant {@code PRODUCT_ID} */
    private static final String PRODUCT_ID = "Squash-TM";
    /** The constant {@code TRUE_VALUE} */
    private static final String TRUE_VALUE = "true";
    /** The constant {@code FALSE_VALUE} */
    private static final String FALSE_VALUE = "false";

    /**
     * Negative because LocalDate.until returns a negative count once the expiration date is past.
     * Only a license expired for 62 days or more falls below this bound.
     */
    private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

    // Variables -------------------------------------------------------------
    /** The {@link String} {pluginsPath} */
    @Value("${squash.path.plugins-path}")
    private String pluginsPath;
    /** The {@link ApplicationContext} {appCtx} */
    private ApplicationContext appCtx;
    /** The {@link UserManagerService} {userManager} */
    private UserManagerService userManager;
    /** The {@link ConfigurationService} {confService} */
    private ConfigurationService confService;
    /** The {@link DateHelper} {dateHelper} */
    private DateHelper dateHelper = DateHelper.INSTANCE;
    /** The {@link ValidationHelper} {validationHelper} */
    private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

    /**
     * Used to read the log activation flag on every call, so changing the property takes effect
     * without restarting this bean.
     */
    @Inject
    private Environment environment;

    // Functions -------------------------------------------------------------

    /**
     * This method validates the license file. (Signature validation)
     *
     * @return the license object.
     */
    @Override
    public License validateLicense(String encodedLicense) {
        // check validation of license and apply business rules
        String publicKey = null;
        // A missing property yields false, so debug logging stays off unless the flag is
        // explicitly "true".
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // retrieving public key
        try {
            if (isLogUsed)
                LOGGER.debug("Retrieving public key");
            // Reading the key before validation means a missing key resource ends the method early
            // instead of reaching the validator.
            publicKey = readPublicKeyFromResources();
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash public key.", e);
            // Null signals that no validation took place. Callers must handle a null License.
            return null;
        }

        // Checking consistency of the product ID against the license file.
        // currentDate: Current date is used to compare with date fields in the license file.
        return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
    }


    @Override
    public String readLicenseFile(String path) {
        String encodedLicense = null;
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        try {
            if (isLogUsed)
                LOGGER.debug("Retrieving for license file in {}", path);
            // The result is null if the file is missing or unreadable.
            encodedLicense = FileUtils.readFile(path);
        } catch (FileNotFoundException e) {
            // A missing file is an expected case and is logged only at debug level. Other I/O
            // errors are logged as errors.
            if (isLogUsed)
                LOGGER.debug("No license file found on path {}", path);
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash license file.", e);
        }

        // Null when the file is missing or could not be read.
        return encodedLicense;
    }

    /**
     * Check if the use of plugin required is allowed in license validation
     *
     * @param license
     * @param plugin
     */
    @Override
    public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // validate license
        isLicenseValid(license);
        validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

        if (isLogUsed)
            LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
    }

    /**
     * Get information from the license (type, expiration date...)
     *
     * @param license "Must not be null"
     * @return LicenseInfo with information present in a Squash Ultimate license
     */
    @Override
    public LicenseInfo getLicenseInfo(@NotNull License license) {
        // get the number of maximum activated users allowed & the expiration date
        int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
        // The same date drives both the reported expiration and the validity flag.
        Date expirationDate = license.getLicenseText().getLicenseExpireDate();
        // retrieve plugins from license
        final Map<String, Boolean> licensePlugins = getLicensePlugins(license);
        // validity of the license
        boolean isValidLicense = isValidLicense(expirationDate);

        // The validity flag uses only the expiration date and the tolerance, not the signature
        // status.
        return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
    }

    /**
     * Check the validity of a license
     *
     * @param license "Must not be null"
     * @return boolean true if license is valid else false
     */
    @Override
    public boolean isValidLicense(@NotNull License license) {
        Date expirationDate = license.getLicenseText().getLicenseExpireDate();
        return isValidLicense(expirationDate);
    }

    private boolean isValidLicense(Date expirationDate) {
        LocalDate convertedExpirationDate = dateHelper.convertDateToLocalDate(expirationDate);
        // Valid while the license is not past the 61-day tolerance, so a recently expired license
        // still counts as valid here.
        return !(isLicenseExpiredForMoreThanTwoMonth(convertedExpirationDate));
    }

    /**
     * Check if a plugin is enabled in the license
     *
     * @param license
     * @param key     "Must not be null", name of the custom feature of the license (ie. plugin name)
     * @return boolean true if plugin is enabled
     */
    @Override
    public boolean isPluginEnabled(@NotNull License license, String key) {
        // An absent key gives parseBoolean(null), which is false, so unlisted plugins count as
        // disabled.
        return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
    }

    /**
     * Get license type from the license
     *
     * @param license "Must not be null"
     * @return String license type
     */
    @Override
    public String getLicenseType(@NotNull License license) {
        // Null when the license carries no "license-type" feature.
        return license.getLicenseText().getCustomSignedFeatures().get("license-type");
    }

    /**
     * Retrieve all plugins referenced in a license
     *
     * @param license
     * @return Map with plugin name as key and the boolean value indicates if the current plugin is enabled
     */
    private Map<String, Boolean> getLicensePlugins(License license) {
        final Map<String, Boolean> licensePlugins = new HashMap<>();
        final Map<String, String> customSignedFeatures =
            license.getLicenseText().getCustomSignedFeatures();

        // The map is rebuilt on every call. Features whose value is not a boolean string are
        // skipped.
        customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

        return licensePlugins;
    }

    /**
     * Check if the entry key/value is a plugin
     *
     * @param key             candidate for adding in the map of plugins
     * @param value           indicates if the current plugin is enabled
     * @param licensePlugins map of all plugins (key is plugin name, value is a boolean if plugin is enabled)
     */
    private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
        // Only exact lowercase "true" or "false" values are kept. Other signed features, such as
        // the license type or the user count, are not treated as plugins.
        if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
            licensePlugins.put(key, Boolean.parseBoolean(value));
        }
    }

    /**
     * Compare a date with the current date: the license stays usable as long as today is
     * at most 61 days after the license expiration date.
     *
     * @param expirationDate
     * @return true if the license has expired for more than 61 days
     */
    private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
        // Days from today to expiration. Two days after expiry this gives -2; ten days before it
        // gives 10.
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
        // Strictly less than -61, so a license expired exactly 61 days ago is still accepted.
        if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
            return true;
        }
        return false;
    }

    /**
     * Check expiration date of the license
     * The purpose is to warn the user by updating the {@code plugin.license.expiration} parameter value in
     * the database
     * if the number of days is greater than 0 and less than 61.
     * (in order to display a warning message that there are XX days left before the license expires)
     * If there are 61 days or more remaining, the {@code plugin.license.expiration} parameter value is reset.
     * If the license has expired, the parameter value is also created or updated.
     * If the license has expired for more than 61 days, a {@link LicenseSecurityException} is thrown.
     *
     * @param expirationDate
     * @throws LicenseSecurityException
     */
    @Override
    public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

        // Zero remaining days (expiring today) goes to the expired branch, not the warning branch.
        if (remaining_days > 0) {
            // 1 to 60 days left stores the count so a warning can be shown. 61 or more clears the
            // stored value.
            if (remaining_days < 61) {
                //creation of 'plugin.license.expiration' parameter or update remaining_days
                createOrUpdateRemainingDays(remaining_days);
            } else {
                //license is not expired, reset of remaining_days
                resetRemainingDays();
            }

            if (isLogUsed)
                LOGGER.debug("License expires in {} days.", remaining_days);
        } else {
            if (isLogUsed)
                LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));

            //In case of expired license we also create/update parameter in the database
            createOrUpdateRemainingDays(remaining_days);

            //in case license is expired more than 2 months
            if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
                throw new LicenseSecurityException("License has expired more than two months.");
            }
        }
    }

    /**
     * Count all active users in database and compare to the maximum activated users authorized in the license
     *
     * @param license
     */
    @Override
    public void checkTotalActivatedUsers(License license) {
        int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
        int userCount = userManager.countAllActiveUsers();

        // beyond 20% above the allowed maximum, user creation is no longer allowed
        if (userCount > Math.round(maxAllowed * 1.2)) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);

        }
        // creation or update of 'activated.user.excess' configuration
        else if (userCount > maxAllowed) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
        }
        // reset of 'activated.user.excess' configuration
        else {
            resetUserExcessInDatabase();
        }
    }

    /**
     * This method shuts down the application in case of license error.
     */
    @Override
    public void shutDownApp() {
        // appCtx is null until the setter injection has run. In that case only the exception is
        // raised.
        if (this.appCtx != null) {
            ((ConfigurableApplicationContext) this.appCtx).close();
        }

        // Always throws, even after the context is closed, so the caller never continues past this
        // call.
        throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
    }


    /**
     * Read the Squash public key shipped with the plugin and remove its line breaks.
     * @return public key Squash parsed in String
     * @throws IOException
     *             if the public key resource cannot be read
     */
    private String readPublicKeyFromResources() throws IOException {

        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // The leading slash makes the path absolute on the classpath, independent of this class's
        // package.
        URL url = this.getClass().getResource(PUBLIC_KEY);
        if (isLogUsed)
            LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
        String result  = Resources.toString(url, Charsets.UTF_8);
        // Removes both LF and CR so the key is one continuous string, whatever line endings the
        // resource file has.
        return result.replace("\n", "").replace("\r", "");
    }

    /**
     * Check license validation status (expiration date, validity)
     *
     * @param license
     * @throws LicenseSecurityException
     */
    private void isLicenseValid(License license) throws LicenseSecurityException {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // if license is not corresponding to the product ("squash-tm"), or has expired
        switch (license.getValidationStatus()) {
            case LICENSE_VALID:
                // isDebugEnabled is checked too, so the date is only formatted when the message
                // would actually be written.
                if (isLogUsed && LOGGER.isDebugEnabled()) {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
                }
                // check how many days remain before the license expires
                checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
                break;

            // An invalid status is rejected without looking at the expiration date.
            case LICENSE_INVALID:
                throw new LicenseSecurityException("License file is not valid.");

            // An expired status is not rejected outright. checkExpirationDate throws only beyond
            // the 61-day tolerance.
            case LICENSE_EXPIRED:
                LocalDate expiredDate = dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
                LOGGER.info("License has expired since {}", expiredDate);
                //in case license expired
                checkExpirationDate(expiredDate);
                break;

            // Any other status is rejected.
            default:
                throw new LicenseSecurityException("Errors occurs when validating the license file.");
        }
    }

    /**
     * Creation of Custom Configuration in database named {@code plugin.license.expiration} or update of remaining days
     *
     * @param remainingDays between current date and expiration date of the license
     */
    private void createOrUpdateRemainingDays(long remainingDays) {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        //check in database if custom configuration exists
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        // Null means the parameter row does not exist yet and must be created. An empty string
        // means it exists but was reset.
        if (remainingDaysParamValue != null) {
            /*
              note: we assume that an empty string is interpreted as the default value
              there is no ambiguity between the result of database and the absence of result
              to update the values
             */
            if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {

                if (isLogUsed)
                    LOGGER.debug("Update remaining days : {}", remainingDays);

                confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
            }
        } else {  //configuration parameter 'plugin.license.expiration' has not been created yet in database

            if (isLogUsed)
                LOGGER.debug("Create remaining days : {}", remainingDays);

            confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
        }
    }

    /**
     * Reset value of {@code plugin.license.expiration} parameter in the database
     * if it has changed (i.e. if it is no longer empty)
     */
    private void resetRemainingDays() {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        //check in database if custom configuration exists
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        if (remainingDaysParamValue != null) {
            // Skips the write when the value is already reset.
            if (!remainingDaysParamValue.isEmpty()) {

                if (isLogUsed)
                    LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");

                // The empty string is the reset marker. createOrUpdateRemainingDays treats it as a
                // value that must be overwritten.
                confService.updateConfiguration("plugin.license.expiration", "");
            }
        }
    }

    /**
     * Creation of Custom Configuration named {@code activated.user.excess} in database
     * or updating number of current activated users
     *
     * @param currentActiveUsersNumber
     */
    private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

        // this is what the new value will look like
        // for example if there are 13 users, the maximum number of users allowed being 10, creation of users will no longer be possible
        // the value the {@code activated.user.excess} parameter will be : "13-10-false"
        String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));

        if (maxUsersConfigParamValue != null) {
            // Update maxUsers
            if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {

                if (isLogUsed)
                    LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);

                confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
            }
        } else {
            // Creation parameter
            if (isLogUsed)
                LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);

            confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
        }
    }

    /**
     * Reset the Custom Configuration named {@code activated.user.excess} in database
     */
    private void resetUserExcessInDatabase() {
        final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

        if (maxUsersConfigParamValue != null) {
            // Skips the write when the value is already reset. A missing parameter is left
            // uncreated.
            if (!maxUsersConfigParamValue.isEmpty()) {

                if (isLogUsed)
                    LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");

                // The empty string is the reset marker for this parameter.
                confService.updateConfiguration("activated.user.excess", "");
            }
        }
    }

    // Getters/Setters -------------------------------------------------------
    /**
     * Set the context of application
     *
     * @param appCtx new value of {appCtx}.
     */
    @Inject
    public void setAppCtx(ApplicationContext appCtx) {
        this.appCtx = appCtx;
    }
    /**
     * Set the user manager service
     *
     * @param userManager new value of {userManager}
     */
    @Inject
    @Lazy
    public void setUserManager(UserManagerService userManager) {
        this.userManager = userManager;
    }
    /**
     * Set the configuration of Squash
     *
     * @param confService new value of {confService}
     */
    @Inject
    @Lazy
    public void setConfService(ConfigurationService confService) {
        this.confService = confService;
    }
}
