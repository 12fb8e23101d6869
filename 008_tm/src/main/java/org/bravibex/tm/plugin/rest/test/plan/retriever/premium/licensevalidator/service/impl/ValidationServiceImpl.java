/*
 * Loads encoded license text from a file, verifies it against a public key read from the
 * classpath, and judges it by its validation status and expiry date. validateLicenseForPlugin
 * first runs the status switch in isLicenseValid, which sends valid and expired licenses to
 * checkExpirationDate, then asks the helper to check the plugin. Expiry and user-count results are
 * stored in two configuration entries, "plugin.license.expiration" and "activated.user.excess".
 * Each entry is created when absent, rewritten only when its value changes, and blanked to an
 * empty string on reset. Failures surface as LicenseSecurityException, which the calling
 * LicenseValidator answers with shutDownApp.
 */
package org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);
    /**
     * Resolved against this class through getResource and read again on every validateLicense
     * call; the key text is never cached.
     */
    private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/rest/test/plan/retriever/premium/licensevalidator/squash-tm.pub";
    private static final String PRODUCT_ID = "Squash-TM";
    private static final String TRUE_VALUE = "true";
    private static final String FALSE_VALUE = "false";
    /**
     * A negative day count: fewer remaining days than this means more than 61 days past expiry,
     * which fails validation. Its negation, 61, is the window before expiry in which remaining
     * days are recorded.
     */
    private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    /**
     * May stay null, in which case shutDownApp only throws.
     */
    private ApplicationContext appCtx;
    private UserManagerService userManager;
    private ConfigurationService confService;
    /**
     * Every expiry comparison in this class takes today's date from dateHelper rather than reading
     * the clock itself.
     */
    private DateHelper dateHelper = DateHelper.INSTANCE;
    private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

    /**
     * Read on every call for the debug-log flag. Boolean.valueOf is true only for "true" in any
     * case, so a missing property turns the debug logs off.
     */
    @Inject
    private Environment environment;

    //
    //Validation process
    //

    /**
     * Read the public key from resources and create a valid licence using the latter
     * @param encodedLicense
     * @return the license, or null if the public key cannot be read
     */
    @Override
    public License validateLicense(String encodedLicense) {
        String publicKey = null;
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        try {
            if(isLogUsed) {
                LOGGER.debug("Retrieving public key");
            }
            publicKey = readPublicKeyFromResources();
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash public key.", e);
            return null;
        }

        // No status check is applied here. The returned License carries a validation status that
        // isLicenseValid switches on later, so an expired license still comes back from this
        // method.
        return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(), null);
    }

    @Override
    public String readLicenseFile(String path) {
        String encodedLicense = null;
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        try {
            if(isLogUsed) {
                LOGGER.debug("Retrieving for license file in {}", path);
            }
            encodedLicense= FileUtils.readFile(path);
        } catch (FileNotFoundException e) {
            if(isLogUsed) {
                LOGGER.debug("No license file found on path {}", path);
            }
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash license file.", e);
        }

        return encodedLicense;
    }

    @Override
    public void validateLicenseForPlugin (@NotNull License license, String plugin) throws LicenseSecurityException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // Runs before the plugin check so that an invalid, unrecognised or past-grace license
        // throws first. It also updates the stored remaining days as a side effect.
        isLicenseValid(license);
        validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

        if(isLogUsed) {
            LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
        }

    }

    @Override
    public LicenseInfo getLicenseInfo(@NotNull License license) {

        final int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
        final Date expirationDate= license.getLicenseText().getLicenseExpireDate();
        final Map<String, Boolean> licensePlugins = getLicensePlugins(license);
        // Uses the same 61-day grace as validation, so a license expired 30 days ago still reports
        // as valid here.
        final boolean isValidLicense = isValidLicense(expirationDate);

        return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
    }

    @Override
    public boolean isValidLicense(@NotNull License license) {
        final Date expirationDate= license.getLicenseText().getLicenseExpireDate();
        return isValidLicense(expirationDate);
    }

    private boolean isValidLicense(Date expirationDate) {
        // A valid license is one that has not been expired for more than two months
        return ! isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
    }

    @Override
    public boolean isPluginEnabled(@NotNull License license, String key) {
        // A missing key yields null, which parseBoolean reads as false. The match is
        // case-insensitive, so "TRUE" counts as enabled here although getLicensePlugins leaves it
        // out.
        return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
    }

    private Map<String, Boolean> getLicensePlugins(License license) {
        Map<String, Boolean> licensePlugins = new HashMap<>();
        final Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();

        customSignedFeatures.forEach((key, value) -> {
            populateLicencePlugins(key, value, licensePlugins);
        });
        return licensePlugins;
    }

    private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins){

        // Only the exact strings "true" and "false" are kept; a feature valued "TRUE" or "10" is
        // left out of the map.
        if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
            licensePlugins.put(key, Boolean.parseBoolean(value));
        }
    }

    private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
        // until is positive while expiry is still ahead. Expired 62 days ago gives -62, which is
        // below -61 and returns true; expired 61 days ago gives -61 and stays valid.
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

        if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
            return true;
        }

        return false;
    }

    //
    //Expiration date
    //

    @Override
    public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);

        // Worked cases: 30 days left is under 61, so it is recorded; 90 days left blanks the
        // entry. Expiring today gives 0, which falls to the else branch, is recorded as 0 and does
        // not throw; -62 is recorded and then throws.
        if (remaining_days > 0) {
            if (remaining_days < -TWO_MONTH_TOLERANCE_PERIOD) {
                createOrUpdateRemainingDays(remaining_days);
            } else {
                resetRemainingDays();
            }

            if(isLogUsed) {
            LOGGER.debug("License expires in {} days.", remaining_days);
            }

        } else {
            if(isLogUsed) {
                LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
            }
            // Written before the throw, so the stored value shows the overdue days even when
            // validation fails.
            createOrUpdateRemainingDays(remaining_days);

            if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
                throw new LicenseSecurityException("License has expired more than two months.");
            }
        }
    }

    //
    //Users
    //

    @Override
    public void checkTotalActivatedUsers(License license) {

        int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
        int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();

        // Allows a 20% margin, rounded. With maxAllowed 10 the limit is 12: 13 users stores
        // "13-10-false", 11 users stores "11-10-true", and 10 or fewer blanks the entry.
        if (userCount > Math.round(maxAllowed * 1.2)) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
        } else if (userCount > maxAllowed) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
        } else {
            resetUserExcessInDatabase();
        }
    }

    // Closes the application context if any, then always throws.
    @Override
    public void shutDownApp() {
        if(appCtx != null) {
            ((ConfigurableApplicationContext) appCtx).close();
        }
        // Thrown after the context is closed, so the caller's flow stops here. Neither this method
        // nor the interface declares it, so it must be an unchecked exception.
        throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
    }

    //
    //Utils
    //

    private String readPublicKeyFromResources() throws IOException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        URL url = this.getClass().getResource(PUBLIC_KEY);

        if(isLogUsed) {
            LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
        }

        String result = Resources.toString(url, Charsets.UTF_8);

        // Line breaks are removed so the key reaches LicenseValidator.validate as one continuous
        // string, whatever line endings the resource uses.
        return result.replace("\n", "").replace("\r", "");
    }

    private void isLicenseValid(License license) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // Valid and expired statuses both go through checkExpirationDate, so an expired license
        // still within grace passes. Invalid and any other status throw at once.
        switch(license.getValidationStatus()) {

            case LICENSE_VALID:
                // Checking isDebugEnabled as well means the date formatter is only built when the
                // message would actually be logged.
                if(isLogUsed && LOGGER.isDebugEnabled()){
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
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        final String PARAM = "plugin.license.expiration";
        String remainingDaysParamValue = confService.findConfiguration(PARAM);

        if(remainingDaysParamValue != null) {
            // Rewritten only when blank or different from the new count, so a daily run with an
            // unchanged count writes nothing. A null result means the entry is absent, and it is
            // created instead.
            if(remainingDaysParamValue.isEmpty() || !(Long.valueOf(remainingDaysParamValue).equals(remainingDays))) {
                if(isLogUsed) {
                    LOGGER.debug("Update remaining days : {}", remainingDays);
                }
                confService.updateConfiguration(PARAM, String.valueOf(remainingDays));
            }
        } else {
            if(isLogUsed) {
                LOGGER.debug("Create remaining days : {}", remainingDays );
            }
            confService.createNewConfiguration(PARAM, String.valueOf(remainingDays));
        }
    }

    private void resetRemainingDays() {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        final String PARAM = "plugin.license.expiration";
        String remainingDaysParamValue = confService.findConfiguration(PARAM);

        // Blanking to "" keeps the entry rather than deleting it, so later calls update it instead
        // of creating it. An entry that is already blank is left alone.
        if(remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
            if(isLogUsed) {
                LOGGER.debug("Reset of {} parameter value in database", PARAM);
            }

            confService.updateConfiguration(PARAM, "");
        }
    }

    private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        final String PARAM = "activated.user.excess";
        String maxUsersConfigParamValue = confService.findConfiguration(PARAM);
        // The value has the form active-max-flag, for example "13-10-false". The flag is true
        // within the 20% margin and false beyond it.
        String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), Boolean.valueOf(userCreationAllowed));

        if(maxUsersConfigParamValue != null) {
            // The whole string is compared, so a write happens only when one of the three fields
            // changes.
            if(!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
                if(isLogUsed) {
                    LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
                }

                confService.updateConfiguration(PARAM, newConfigurationParamValue);
            }
        } else {
            if(isLogUsed) {
                LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber );
            }

            confService.createNewConfiguration(PARAM, newConfigurationParamValue);
        }
    }

    private void resetUserExcessInDatabase() {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        final String PARAM = "activated.user.excess";
        String maxUsersConfigParamValue = confService.findConfiguration(PARAM);

        if(maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
            if(isLogUsed) {
                LOGGER.debug("Reset of {} parameter value in database", PARAM);
            }

            confService.updateConfiguration(PARAM, "");
        }
    }

    //
    //Beans injection
    //

    @Inject
    public void setAppCtx(ApplicationContext appCtx) {
        // Used only by shutDownApp to close the context.
        this.appCtx = appCtx;
    }

    @Inject @Lazy
    public void setUserManager(UserManagerService userManager) {
        this.userManager = userManager;
    }

    @Inject @Lazy
    public void setConfService(ConfigurationService confService) {
        this.confService = confService;
    }
}
