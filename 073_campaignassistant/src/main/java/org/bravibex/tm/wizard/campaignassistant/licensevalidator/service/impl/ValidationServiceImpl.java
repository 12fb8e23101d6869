/*
 * Verifies an encoded license against a public key read from the classpath, then enforces its
 * terms: validation status, expiration with a 61-day grace window, plugin inclusion and the active
 * user count. Expiration and user-excess findings are stored as the configuration entries
 * "plugin.license.expiration" and "activated.user.excess". Each entry is created when first
 * needed, updated only when its value changes, and blanked when it no longer applies. A caller
 * first obtains a License from readLicenseFile and validateLicense, then passes it to the check
 * and query methods. Debug output appears only when the "squash.validator.log.activate" property
 * is true.
 */
package org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.impl;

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
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.License;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.ValidationService;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.service.helper.ValidationHelper;

public class ValidationServiceImpl implements ValidationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);
    /**
     * Absolute classpath location of the public key, resolved through getClass().getResource in
     * readPublicKeyFromResources.
     */
    private static final String PUBLIC_KEY = "/org/bravibex/tm/wizard/campaignassistant/licensevalidator/squash-tm.pub";
    /**
     * Passed as the product identifier to LicenseValidator.validate.
     */
    private static final String PRODUCT_ID = "Squash-TM";
    /**
     * Together with FALSE_VALUE, this is the only custom feature value that getLicensePlugins
     * accepts as a plugin flag; the comparison is exact and case-sensitive.
     */
    private static final String TRUE_VALUE = "true";
    private static final String FALSE_VALUE = "false";

    // tolerance period in days - we don't block if the license expired less than two months ago.
    private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;
    /**
     * Boolean.valueOf returns false for a missing property, so debug logging is off unless the
     * property is set to "true" (in any letter case).
     */
    private static final String LOG_PARAMETER = "squash.validator.log.activate";

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    private ApplicationContext appCtx;
    private UserDao userDao;
    private ConfigurationService confService;
    /**
     * All "today" comparisons use dateHelper's current date, never the system clock directly.
     */
    private DateHelper dateHelper = DateHelper.INSTANCE;
    private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

    @Inject
    private Environment environment;


    @Override
    public License validateLicense(String encodedLicense) {
        String publicKey = null;
        // The property is re-read on every call, so changing it in the environment takes effect
        // without rebuilding the bean.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));

        try {
            if (isLogUsed) {
                LOGGER.debug("Retrieving public key");
            }
            publicKey = readPublicKeyFromResources();
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash public key.", e);
            // A key read failure is logged and turned into a null License, so callers must handle
            // null instead of catching an exception.
            return null;
        }

        // The returned License carries a validation status; isLicenseValid later switches on it.
        return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null, dateHelper.getCurrentDate(),null);

    }

    @Override
    public String readLicenseFile(String path) {
        // Stays null when the file is missing or unreadable, so null means "no license" to the
        // caller.
        String encodedLicense = null;
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));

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
    public void validateLicenseForPlugin(@NotNull final License license, String plugin) throws LicenseSecurityException {

        // The status check runs first and throws on failure, so the plugin check only ever sees a
        // license that is valid or within its grace period.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));

        // 1. Check license validity

        isLicenseValid(license);

        // 2. Check if the plugin is included in the license plan

        validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

        if (isLogUsed) {
            LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
        }

    }

    @Override
    public LicenseInfo getLicenseInfo(@NotNull final License license) {

        // The validity flag here comes from the expiration date alone, not from the license's
        // validation status.
        int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
        Date expirationDate = license.getLicenseText().getLicenseExpireDate();
        Map<String, Boolean> licensePlugins = getLicensePlugins(license);
        boolean isValidLicense = isValidLicense(expirationDate);

        return new LicenseInfo(maxUsers, expirationDate, licensePlugins, isValidLicense);
    }

    @Override
    public boolean isValidLicense(@NotNull final License license) {
        Date expirationDate = license.getLicenseText().getLicenseExpireDate();
        return isValidLicense(expirationDate);
    }

    private boolean isValidLicense(Date expirationDate) {
        // Valid unless the license expired more than 61 days ago. For example, an expiry 61 days
        // in the past is still valid, but 62 days in the past is not.
        return !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
    }

    @Override
    public boolean isPluginEnabled(@NotNull final License license, String key) {
        // A missing key gives a null value, which parseBoolean turns into false, as it does any
        // value other than "true" in any letter case.
        return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
    }

    @Override
    public String getLicenseType(@NotNull final License license) {
        // Returns null when the license has no "license-type" feature.
        return license.getLicenseText().getCustomSignedFeatures().get("license-type");
    }

    private Map<String, Boolean> getLicensePlugins(License license) {

        // Only custom features whose values are boolean strings end up in this map; other features
        // such as "license-type" are dropped.
        Map<String, Boolean> licensePlugins = new HashMap<>();
        Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
        customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value, licensePlugins));

        return licensePlugins;
    }

    private void populateLicencePlugins(String key, String value, Map<String, Boolean> licensePlugins) {
        // Values such as "TRUE" or "1" are skipped, even though parseBoolean would accept "TRUE".
        if(TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
            licensePlugins.put(key, Boolean.parseBoolean(value));
        }
    }

    private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
        // until is positive for a future expiry and negative for a past one. For example, today 10
        // March with expiry 1 March gives -9.
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate,  ChronoUnit.DAYS);
        // Strictly below -61, so day 61 after expiry is still tolerated.
        if(remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
            return true;
        }
        return false;
    }

    /**
     * If remaining days between now and license expiration date are positive and less than 61, we save this
     * number in the database, otherwise the saved value is reset. When remaining_days are zero or negative,
     * we save the expired days in database and check if license have expired for less than two months.
     * If it's not the case, an exception is thrown.
     *
     * @param expirationDate Local date representing the expiration date.
     * @throws LicenseSecurityException if the license has expired for more than two months.
     */
    @Override
    public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));
        // Examples: an expiry 30 days away stores "30", 90 days away blanks the entry, today
        // stores "0", and 70 days past stores "-70" and then throws.
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate,  ChronoUnit.DAYS);

        if(remaining_days > 0) {
            if( remaining_days < 61) {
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
            // The expired day count is saved before the tolerance check, so the database records
            // it even when the exception follows.
            createOrUpdateRemainingDays(remaining_days);

            if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
                throw new LicenseSecurityException("License has expired more than two months.");
            }
        }
    }

    @Override
    public void checkTotalActivatedUsers(License license) {

        int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
        int userCount = userDao.countAllActiveUsers();

        // The limit allows 20% extra users before user creation is flagged as not allowed. With
        // maxAllowed 10, Math.round(12.0) is 12, so 13 users stores false, 11 or 12 users stores
        // true, and 10 or fewer users blanks the entry.
        if(userCount > Math.round(maxAllowed * 1.20)) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed " +
                    "is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
        } else if (userCount > maxAllowed) {
            LOGGER.warn("Current license indicates the number of maximum activated users allowed " +
                    "is {}, but there are {} activated users in database", maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
        } else {
            resetUserExcessInDatabase();
        }

    }

    @Override
    public void shutDownApp() {
        // appCtx is null until setAppCtx runs; in that case only the exception is thrown.
        if(appCtx != null) {
            ((ConfigurableApplicationContext)appCtx).close();
        }
        // Always throws, even after the context has been closed, so callers never return normally
        // from this method.
        throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
    }

    private String readPublicKeyFromResources() throws IOException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));

        URL url = getClass().getResource(PUBLIC_KEY);
        if (isLogUsed) {
            LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
        }

        String result = Resources.toString(url, StandardCharsets.UTF_8);
        // Line breaks are stripped so the key reaches the validator as a single-line string.
        return result.replace("\n", "").replace("\r", "");
    }

    private void isLicenseValid(License license) throws LicenseSecurityException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));

        // An expired status does not fail at once; it goes through checkExpirationDate like a
        // valid one, so the grace period applies. Only the invalid status and any other status
        // throw straight away.
        switch(license.getValidationStatus()) {
            case LICENSE_VALID:
                if (isLogUsed) {
                    // The formatter is built per call and used only when debug logging is actually
                    // enabled.
                    if (LOGGER.isDebugEnabled()) {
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
                LOGGER.info("License has expired since {}", expiredDate );
                checkExpirationDate(expiredDate);
                break;
            default:
                throw new LicenseSecurityException("Errors occurs when validating the license file.");
        }
    }

    private void createOrUpdateRemainingDays(long remainingDays) {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        // Null means the entry does not exist and must be created. An empty value means it was
        // blanked earlier and must be refilled.
        if(remainingDaysParamValue != null) {
            // The isEmpty test short-circuits, so Long.valueOf never parses an empty string. An
            // unchanged count causes no write.
            if(remainingDaysParamValue.isEmpty() || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
                if (isLogUsed) {
                    LOGGER.debug("Update remaining days : {}", remainingDays);
                }
                confService.updateConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
            }
        } else {
            if (isLogUsed) {
                LOGGER.debug("Create remaining days : {}", remainingDays);
            }
            confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
        }
    }

    private void resetRemainingDays() {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        // A blank value marks the reset state. Writing is skipped when the entry is already blank
        // or absent, and a missing entry is not created.
        if(remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
            if (isLogUsed) {
                LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
            }
            confService.updateConfiguration("plugin.license.expiration", "");
        }
    }

    private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed, boolean userCreationAllowed) {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));
        String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
        // The stored value is users-max-allowedFlag, for example "13-10-false" for 13 active users
        // against a maximum of 10.
        String newConfigurationParamValue = String.format("%s-%s-%s", String.valueOf(currentActiveUsersNumber), String.valueOf(maxAllowed), userCreationAllowed);

        if(maxUsersConfigParamValue != null) {
            // The database is written only when the combined value differs from the stored one.
            if(!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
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
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty(LOG_PARAMETER));
        String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

        // As in resetRemainingDays, only a non-blank existing entry is cleared.
        if(maxUsersConfigParamValue != null && !maxUsersConfigParamValue.isEmpty()) {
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
    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    /**
     * Also lazy, so the configuration service is looked up only when an expiration or user-excess
     * entry is first read or written.
     */
    @Inject
    @Lazy
    public void setConfService(ConfigurationService confService) {
        this.confService = confService;
    }

}
