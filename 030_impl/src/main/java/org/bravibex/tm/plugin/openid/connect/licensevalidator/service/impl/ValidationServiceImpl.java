/*
 * Checks a signed license against a public key bundled on the classpath and keeps two
 * configuration entries in step with the license's expiry and user limits. validateLicense reads
 * the key and passes the encoded license to LicenseValidator with the current date;
 * validateLicenseForPlugin then checks the resulting status and expiry and asks ValidationHelper
 * about the plugin. Expiry and user-count checks store their outcome under
 * "plugin.license.expiration" and "activated.user.excess", writing only on change and blanking the
 * entry once back within limits. Debug logging is gated on the "squash.validator.log.activate"
 * property, reread on every call.
 */
package org.bravibex.tm.plugin.openid.connect.licensevalidator.service.impl;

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
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.internal.repository.UserDao;

public class ValidationServiceImpl implements ValidationService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);
    /**
     * Absolute classpath path (leading slash), so it resolves from the classpath root rather than
     * relative to this class's package.
     */
    private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/openid/connect/licensevalidator/squash-tm.pub";
    private static final String PRODUCT_ID = "Squash-TM";
    private static final String TRUE_VALUE = "true";
    private static final String FALSE_VALUE = "false";
    // Two months
    private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
    @Value("${squash.path.plugins-path}")
    private String pluginsPath;
    private ApplicationContext appCtx;
    private UserDao userDao;
    private ConfigurationService confService;
    /**
     * Shared helper singletons; every date comparison goes through dateHelper's notion of the
     * current date.
     */
    private DateHelper dateHelper = DateHelper.INSTANCE;
    private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

    @Inject
    private Environment environment;

    @Override
    public License validateLicense(String encodedLicense) {
        String publicKey = null;
        // Boolean.valueOf yields true only for the text "true" in any case; an unset property
        // gives false, so debug lines stay off by default.
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        try {
            if(isLogUsed) {
                LOGGER.debug("Retrieving public key");
            }

            // A failure here returns null instead of a License, so callers must handle a null
            // result before validating plugins.
            publicKey = this.readPublicKeyFromResources();
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash public key.", e);
            return null;
        }

        // The license is checked against the current date from dateHelper, so its validation
        // status reflects expiry at call time.
        return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID,
                null, null, this.dateHelper.getCurrentDate(), null);
    }

    @Override
    public String readLicenseFile(String path) {
        String encodedLicense = null;
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        try {
            if(isLogUsed) {
                LOGGER.debug("Retrieving for license file in {}", path);
            }
            encodedLicense = FileUtils.readFile(path);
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
    public void validateLicenseForPlugin(@NotNull License license, String plugin) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        // Check if the current state of the license is valid
        isLicenseValid(license);

        // Check if the current plugin can be used with this license configuration
        this.validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

        // Validation complete
        if(isLogUsed) {
            LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
        }
    }

    @Override
    public LicenseInfo getLicenseInfo(@NotNull License license) {
        int maxUsers = this.validationHelper.getMaxAllowedUsersInLicense(license);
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
        // Boolean.parseBoolean gives true only for "true" ignoring case; null or any other text
        // gives false.
        return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
    }

    @Override
    public String getLicenseType(@NotNull License license) {
        return license.getLicenseText().getCustomSignedFeatures().get("license-type");
    }

    private Map<String, Boolean> getLicensePlugins(License license) {
        // Collects only the signed features whose value is exactly "true" or "false", so
        // text-valued entries such as "license-type" are left out unless they hold one of those
        // values.
        Map<String, Boolean> licensePlugins = new HashMap<>();
        Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
        customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

        return licensePlugins;
    }

    private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
        if ((TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value))) {
            licensePlugins.put(key, Boolean.parseBoolean(value));
        }
    }

    private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
        // Days from today to expiry: a date 10 days ahead gives 10, one 70 days past gives -70,
        // which is below -61 and so counts as expired beyond tolerance.
        long remaining_days = this.dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
        if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
            return true;
        }
        return false;
    }

    @Override
    public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));
        // Always check the number of remaining days
        long remaining_days = this.dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
        // If the value is greater than 0, yeah, the license is valid, but only for remaining_days
        if (remaining_days > 0) {
           if(remaining_days < 61){
               createOrUpdateRemainingDays(remaining_days);
           } else{
               resetRemainingDays();
           }
            if(isLogUsed) {
                LOGGER.debug("License expires in {} days.", remaining_days);
            }
        }
        // If the value is negative or nul, the license has expired. Inform administrator
        else {
            if(isLogUsed) {
                LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
            }
            createOrUpdateRemainingDays(remaining_days);

            // Reject the license if it has expired for more than 2 months
           if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
                throw new LicenseSecurityException("License has expired more than two months.");
            }
        }
    }

    @Override
    public void checkTotalActivatedUsers(License license) {
        int maxAllowed = this.validationHelper.getMaxAllowedUsersInLicense(license);
        int userCount = userDao.countAllActiveUsers();

        // Tolerance of 20 percent over the limit: with maxAllowed 50, Math.round(60.0) is 60, so
        // 61 active users records "61-50-false", 55 records "55-50-true" and 50 or fewer clears
        // the entry.
        if(userCount > Math.round(maxAllowed*1.2)) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} " +
                            "activated users in database",
                    maxAllowed, userCount);
            // The last field records whether users may still be created: false once above the 20
            // percent margin, true while only over the plain limit.
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
        }
        else if (userCount > maxAllowed) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} " +
                            "activated users in database",
                    maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
        }
        else {
            resetUserExcessInDatabase();
        }
    }

    @Override
    public void shutDownApp() {
        if(this.appCtx != null) {
            ((ConfigurableApplicationContext)this.appCtx).close();
        }
        throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
    }

    private String readPublicKeyFromResources() throws IOException {
        Environment env = this.environment;
        Boolean isLogUsed = Boolean.valueOf(env.getProperty("squash.validator.log.activate"));
        URL url = this.getClass().getResource(PUBLIC_KEY);
        if(isLogUsed) {
            LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
        }
        String result = Resources.toString(url, StandardCharsets.UTF_8);
        // Line breaks are stripped so the key reaches LicenseValidator as one continuous string,
        // whatever line endings the resource file uses.
        return result.replace("\n", "").replace("\r", "");
    }

    /**
     * Throws for any status other than valid or expired. An expired status is not rejected here;
     * it goes through checkExpirationDate, which rejects it only past the two-month tolerance.
     */
    private void isLicenseValid(License license) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        switch(license.getValidationStatus()) {
            case LICENSE_VALID:
                // Checking isDebugEnabled avoids building the date formatter when debug output
                // would be dropped anyway.
                if(isLogUsed && LOGGER.isDebugEnabled()) {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
                }
                // Even a valid license goes through the expiry check so the stored remaining-days
                // entry is refreshed or blanked.
                checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
                break;
            case LICENSE_INVALID:
                throw new LicenseSecurityException("License file is not valid.");
            case LICENSE_EXPIRED:
                LocalDate expiredDate =  dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
                LOGGER.info("License has expired since {}", expiredDate);
                checkExpirationDate(expiredDate);
                break;
            default:
                throw new LicenseSecurityException("Errors occurs when validating the license file.");
        }

    }


    /**
     * Three cases: no entry yet creates it; an empty entry, left by resetRemainingDays, is
     * overwritten; a numeric entry is rewritten only when it differs, e.g. stored "12" with 11
     * remaining days updates it, while stored "11" leaves it untouched.
     */
    private void createOrUpdateRemainingDays(long remainingDays){
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        String remainingDaysParamValue = this.confService.findConfiguration("plugin.license.expiration");

        if (remainingDaysParamValue!= null) {

            // The isEmpty test must come first, since Long.valueOf cannot parse an empty string.
            if (remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {

                if(isLogUsed)
                    LOGGER.debug("Update remaining days : {}", remainingDays);
                this.confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));

            }
        } else {
            if(isLogUsed)
                LOGGER.debug("Create remaining days : {}", remainingDays);
            this.confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
        }
    }

    /**
     * Blanks the entry rather than deleting it, and does nothing when it is missing or already
     * blank, so repeated calls do not write again.
     */
    private void resetRemainingDays() {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        String remainingDaysParamValue = this.confService.findConfiguration("plugin.license.expiration");

        if (remainingDaysParamValue!=null && !remainingDaysParamValue.isEmpty()) {
            if(isLogUsed)
                LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
            this.confService.updateConfiguration("plugin.license.expiration", "");
        }
    }

    /**
     * Stores current count, limit and creation flag as one "count-limit-flag" string, e.g.
     * "61-50-false"; a whole-string comparison decides whether to write, so a change in any part
     * triggers an update.
     */
    private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        String maxUsersConfigParamValue = this.confService.findConfiguration("activated.user.excess");
        String newConfigurationParamValue = "%s-%s-%s".formatted(String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), userCreationAllowed);
        if (maxUsersConfigParamValue!= null) {

            if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
                if (isLogUsed)
                    LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
                this.confService.updateConfiguration("activated.user.excess", newConfigurationParamValue);
            }
        } else{
            if (isLogUsed)
                LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
            this.confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
        }
    }

    /**
     * An empty string is the cleared state, written only when the entry holds something.
     */
    private void resetUserExcessInDatabase() {
        Boolean isLogUsed = Boolean.valueOf(this.environment.getProperty("squash.validator.log.activate"));

        String maxUsersConfigParamValue = this.confService.findConfiguration("activated.user.excess");

        if (maxUsersConfigParamValue!=null && !maxUsersConfigParamValue.isEmpty()) {
            if(isLogUsed)
                LOGGER.debug("Reset of {} parameter value in database", "activated.user.excess");
            this.confService.updateConfiguration("activated.user.excess", "");
        }
    }

    @Inject
    public void setAppCtx(ApplicationContext appCtx) {
        this.appCtx = appCtx;
    }

    @Inject
    @Lazy
    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    @Inject
    @Lazy
    public void setConfService(ConfigurationService confService) {
        this.confService = confService;
    }
}
