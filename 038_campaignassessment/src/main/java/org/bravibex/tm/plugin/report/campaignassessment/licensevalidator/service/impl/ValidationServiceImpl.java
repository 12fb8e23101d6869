/*
 * Checks the plugin's licence in three steps. readLicenseFile loads the encoded text,
 * validateLicense verifies it against a public key bundled on the classpath, and
 * validateLicenseForPlugin checks the resulting status, the expiry and the plugin grant. Expiry
 * and user-count checks record their results in two configuration entries,
 * plugin.license.expiration and activated.user.excess, through ConfigurationService; an entry is
 * written only when its stored value differs. Every method rereads the
 * squash.validator.log.activate property to decide whether to log at debug level. Collaborators
 * arrive through setters, and the user and configuration services are injected lazily.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.impl;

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

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.ValidationStatus;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.user.UserManagerService;

public class ValidationServiceImpl implements ValidationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

    /**
     * Classpath location of the public key; readPublicKeyFromResources strips line breaks from its
     * content before it reaches the validator.
     */
    private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/report/campaignassessment/licensevalidator/squash-tm.pub";

    /**
     * Product identifier passed to LicenseValidator.validate along with the licence text.
     */
    private static final String PRODUCT_ID = "Squash-TM";

    private ApplicationContext appCtx;
    private UserManagerService userManager;
    private ConfigurationService confService;
    /**
     * Dates and licence features are read through these shared instances rather than computed
     * inline.
     */
    private DateHelper dateHelper = DateHelper.INSTANCE;
    private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

    @Value("${squash.path.plugins-path}")
    private String pluginsPath;

    @Inject
    private Environment environment;

    /**
     * Comparison between data present in the license file and public key found in
     * Squash resources to validate it.
     */
    @Override
    public License validateLicense(String encodedLicense) {

        String publicKey = null;
        // Boolean.valueOf gives false when the property is absent or holds anything but "true" in
        // any case.
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        try {
            if (isLogUsed) {
                LOGGER.debug("Retrieving public key");
            }
            publicKey = readPublicKeyFromResources();
        } catch (IOException e) {
            LOGGER.error("Error occurs while reading Squash public key.", e);
            // An unreadable key yields null instead of an exception, so callers must check the
            // result before using it.
            return null;
        }
        // The current date from DateHelper is the reference date; isLicenseValid later switches on
        // the status of the returned License.
        return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
            dateHelper.getCurrentDate(), null);
    }

    /**
     * Find the license file a specific location on the server and use file content.
     */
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

    /**
     * Check if license has the right status and if it grants access to the plugin.
     */
    @Override
    public void validateLicenseForPlugin(License license, String plugin) throws LicenseSecurityException {

        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

        // Status and expiry are checked first, so an invalid or long-expired licence throws before
        // the plugin grant is read.
        isLicenseValid(license);
        validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);
        if (isLogUsed) {
            LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
        }
    }

    @Override
    public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // Days from today to the expiry date: positive before expiry, zero on the day itself,
        // negative afterwards. For example, an expiry ten days away gives 10.
        long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
        // Zero counts as expired, so the expiry day itself takes the else branch.
        if (remaining_days > 0) {
            // Within 60 days of expiry the count is stored as a warning; further out, any stored
            // value is cleared.
            if (remaining_days < 61) {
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

            // The negative count is stored before any throw, so the entry is updated even when
            // validation fails.
            createOrUpdateRemainingDays(remaining_days);

            // Up to 61 days past expiry is still accepted: remaining_days of -61 passes and -62
            // throws.
            if (remaining_days < -61) {
                throw new LicenseSecurityException("License has expired more than two months.");
            }
        }

    }

    @Override
    public void checkTotalActivatedUsers(License license) {
        // A licence without max-users gives 0, so any active user counts as excess.
        int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
        int userCount = userManager.countAllActiveUsersAssignedToAtLeastOneProject();
        // Allows 20 percent above the limit. With maxAllowed 10, Math.round(12.0) is 12, so 11 or
        // 12 users store the excess with creation allowed (true), while 13 or more store it with
        // false.
        if (userCount > Math.round(maxAllowed * 1.2)) {
            LOGGER.warn(
                "Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
                maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
        } else if (userCount > maxAllowed) {
            LOGGER.warn(
                "Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
                maxAllowed, userCount);
            createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
        } else {
            // At or below the limit, any stored excess is cleared.
            resetUserExcessInDatabase();
        }
    }

    @Override
    public LicenseInfo getLicenseInfo(License license) {
        // Builds the summary without looking at the validation status, unlike the checks.
        return new LicenseInfo(validationHelper.getMaxAllowedUsersInLicense(license),
            license.getLicenseText().getLicenseExpireDate());
    }

    @Override
    public boolean isValidLicense(License license) {
        // The same two months of grace as checkExpirationDate, whatever the validation status.
        Date expirationDate = license.getLicenseText().getLicenseExpireDate();
        // A licence with no expiry date returns false instead of reaching the conversion; -61 days
        // is accepted and -62 is not.
        return expirationDate != null && dateHelper.getCurrentLocalDate()
            .until(dateHelper.convertDateToLocalDate(expirationDate), ChronoUnit.DAYS) >= -61;
    }

    @Override
    public boolean isPluginEnabled(License license, String key) {
        // An absent feature, or any value other than "true" in any case, gives false; unlike
        // ValidationHelper.isCurrentPluginAllowed, nothing is logged.
        return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeature(key));
    }

    @Override
    public String getLicenseType(License license) {
        // Returns null when the licence has no license-type feature.
        return license.getLicenseText().getCustomSignedFeature("license-type");
    }

    @Override
    public void shutDownApp() {
        // Closes the Spring context when one was injected, then throws in either case, so this
        // method never returns normally.
        if (appCtx != null) {
            ((ConfigurableApplicationContext) appCtx).close();
        }
        throw new SquashLicenseValidatorException("The license validation for Squash TM has failed, shutting down...");
    }

    /**
     * Retrieve Squash public key so that violations of the license can be detected
     * by the system.
     */
    private String readPublicKeyFromResources() throws IOException {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // The leading slash resolves from the classpath root; getResource returns null when the
        // resource is absent.
        URL url = getClass().getResource(PUBLIC_KEY);
        if (isLogUsed) {
            LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
        }
        String result = Resources.toString(url, Charsets.UTF_8);
        // Removing line breaks lets a key stored over several lines reach the validator as one
        // string.
        return result.replace("\n", "").replace("\r", "");
    }

    /**
     * Based on the status of the license file, checks the expiration date or throws
     * an exception.
     */
    private void isLicenseValid(License license) throws LicenseSecurityException {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // An expired status is not rejected outright: it goes through the same grace-period check
        // as a valid licence, so it throws only beyond 61 days past expiry. Any other status falls
        // to default and throws.
        switch (license.getValidationStatus()) {
            case LICENSE_VALID:
                // The isDebugEnabled check avoids creating the SimpleDateFormat when the message
                // would not be written.
                if (isLogUsed && LOGGER.isDebugEnabled()) {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    LOGGER.debug("License is valid till {}", df.format(license.getLicenseText().getLicenseExpireDate()));
                }
                checkExpirationDate(dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
                break;
            case LICENSE_INVALID:
                throw new LicenseSecurityException("License file is not valid.");
            case LICENSE_EXPIRED:
                LocalDate expiredDate = dateHelper
                    .convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate());
                LOGGER.info("License has expired since {}", expiredDate);
                checkExpirationDate(expiredDate);
                break;
            default:
                throw new LicenseSecurityException("Errors occurs when validating the license file.");
        }
    }

    /**
     * Create or update remaining days valid for the Squash license.
     */
    private void createOrUpdateRemainingDays(long remainingDays) {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        // A null result means the entry does not exist yet and must be created; an existing entry
        // is updated instead.
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        if (remainingDaysParamValue != null) {
            boolean valueEmpty = remainingDaysParamValue.isEmpty();

            // The empty check comes first, so Long.valueOf never sees an empty string, though a
            // non-numeric stored value would still throw NumberFormatException. If the stored
            // value is "30" and remainingDays is 30, nothing is written.
            if (valueEmpty || !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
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

    /**
     * Clear remaining days valid for the Squash license.
     */
    private void resetRemainingDays() {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");

        // The entry is set to an empty string rather than removed, and only when it holds a value,
        // which avoids needless writes.
        if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
            if (isLogUsed) {
                LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
            }
            confService.updateConfiguration("plugin.license.expiration", "");
        }
    }

    /**
     * Stores the excess as count-max-flag; for example, 13 users against 10 allowed with creation
     * refused gives "13-10-false". The entry is rewritten only when that string changes.
     */
    private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed,
        boolean userCreationAllowed) {
        Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
        String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");

        String newConfigurationParamValue = String.format("%s-%s-%s",
            String.valueOf(currentActiveUsersNumber),
            String.valueOf(maxAllowed),
            userCreationAllowed);

        if (maxUsersConfigParamValue != null) {
            if (!newConfigurationParamValue.equals(maxUsersConfigParamValue)) {
                if (isLogUsed) {
                    LOGGER.debug("Update max users excess : {}", currentActiveUsersNumber);
                }
                confService.updateConfiguration("activated.user.excess",
                    newConfigurationParamValue);
            }
        } else {
            if (isLogUsed) {
                LOGGER.debug("Create max users allowed : {}", currentActiveUsersNumber);
            }
            confService.createNewConfiguration("activated.user.excess", newConfigurationParamValue);
        }
    }

    /**
     * Clears the entry to an empty string, the same way resetRemainingDays does, and only when it
     * is not already empty.
     */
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
