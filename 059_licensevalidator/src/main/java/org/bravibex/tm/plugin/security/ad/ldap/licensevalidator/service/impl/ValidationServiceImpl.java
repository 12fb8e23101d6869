/*
 * Checks a signed license against a public key bundled on the classpath, then tests its status,
 * its expiration date, the plugins it allows and the active user count, and stores the outcome in
 * persistent configuration entries. Callers read the encoded text with readLicenseFile, turn it
 * into a License with validateLicense, and then run validateLicenseForPlugin, checkExpirationDate
 * or checkTotalActivatedUsers; the other public methods only read the License. Expiry state goes
 * under plugin.license.expiration and user excess under activated.user.excess. Each entry is
 * created when absent, rewritten only when its value changes and set to an empty string when the
 * condition clears.
 */
package org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.impl;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;

import jakarta.inject.Inject;
import jakarta.validation.constraints.NotNull;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.License;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.LicenseValidator;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.exceptions.LicenseSecurityException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.com.license4j.util.FileUtils;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.helper.DateHelper;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.service.helper.ValidationHelper;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.internal.repository.UserDao;

/**
 * Service to validate Squash license.
 */
public class ValidationServiceImpl implements ValidationService {
  private static final Logger LOGGER = LoggerFactory.getLogger(ValidationServiceImpl.class);

  /**
   * Absolute classpath location of the public key, resolved through this class's getResource by
   * readPublicKeyFromResources.
   */
  private static final String PUBLIC_KEY = "/org/bravibex/tm/plugin/security/ad/ldap/licensevalidator/squash-tm.pub";

  /**
   * Product identifier the validator must find in the license for it to be accepted.
   */
  private static final String PRODUCT_ID = "Squash-TM";

  /**
   * Only feature values that equal this string or FALSE_VALUE exactly are reported as plugins by
   * getLicensePlugins.
   */
  private static final String TRUE_VALUE = "true";

  private static final String FALSE_VALUE = "false";

  /**
   * Days after expiry during which the license is still tolerated: expired 61 days ago gives -61,
   * which is not below -61 and so passes, while 62 days ago gives -62 and fails.
   */
  private static final int TWO_MONTH_TOLERANCE_PERIOD = -61;

  @Value("${squash.path.plugins-path}")
  private String pluginsPath;

  /**
   * Closed by shutDownApp when set; it stays null until setAppCtx is called.
   */
  private ApplicationContext appCtx;

  private UserDao userDao;

  private ConfigurationService confService;

  /**
   * Date access goes through this shared instance, so "today" in every check comes from the helper
   * and not from the system clock directly.
   */
  private DateHelper dateHelper = DateHelper.INSTANCE;

  private ValidationHelper validationHelper = ValidationHelper.INSTANCE;

  @Inject
  private Environment environment;

  @Override
  public License validateLicense(String encodedLicense) {
    String publicKey = null;
    // Boolean.valueOf yields false when the property is absent, so debug logging is off by
    // default; the same pattern recurs in every method.
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    try {

      if (isLogUsed) {
        LOGGER.debug("Retrieving public key");
      }
      publicKey = readPublicKeyFromResources();
    } catch (IOException e) {
      LOGGER.error("Error occurs while reading Squash public key.", e);
      // A null result means the key could not be read, not that the license was rejected.
      return null;
    }
    // The current date is supplied here, so the validator's own expiry verdict depends on the
    // helper's date.
    return LicenseValidator.validate(encodedLicense, publicKey, PRODUCT_ID, null, null,
        dateHelper.getCurrentDate(), null);
  }

  @Override
  public String readLicenseFile(String path) {
    String encodedLicense = null;
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    try {
      if (isLogUsed) {
        LOGGER.debug("Retrieving for license file in {}", path);
      }
      // A missing file is expected and only logged at debug; any other read error is logged as an
      // error; in both cases null is returned.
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
  public void validateLicenseForPlugin(@NotNull License license, String plugin)
      throws LicenseSecurityException {
    // The status and expiry check runs first, so an invalid or long-expired license throws, and
    // may already have updated the stored remaining days, before the plugin is looked at.
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    // Check validation status and expiration date of current license
    isLicenseValid(license);

    // Check if current license plan includes the plugin
    validationHelper.isCurrentPluginAllowed(license, plugin, isLogUsed);

    if (isLogUsed) {
      LOGGER.debug("Validation process complete, {} is included in the license plan", plugin);
    }
  }

  @Override
  public LicenseInfo getLicenseInfo(@NotNull License license) {
    // Validity here uses only the tolerance window on the expiration date, not the validation
    // status held by the License.
    int maxUsers = validationHelper.getMaxAllowedUsersInLicense(license);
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

  /**
   * True unless the date lies more than 61 days in the past; a future date or a recent expiry both
   * count as valid.
   */
  private boolean isValidLicense(Date expirationDate) {
    return !isLicenseExpiredForMoreThanTwoMonth(dateHelper.convertDateToLocalDate(expirationDate));
  }

  @Override
  public boolean isPluginEnabled(@NotNull License license, String key) {
    // A missing key gives null, which parseBoolean turns into false; any case of "true" enables
    // the plugin.
    return Boolean.parseBoolean(license.getLicenseText().getCustomSignedFeatures().get(key));
  }

  @Override
  public String getLicenseType(@NotNull License license) {
    // Null when the license carries no license-type feature.
    return license.getLicenseText().getCustomSignedFeatures().get("license-type");
  }

  private Map<String, Boolean> getLicensePlugins(License license) {
    Map<String, Boolean> licensePlugins = new HashMap<>();
    Map<String, String> customSignedFeatures = license.getLicenseText().getCustomSignedFeatures();
    // Non-boolean features such as license-type are filtered out by populateLicencePlugins,
    // leaving only plugin switches.
    customSignedFeatures.forEach((key, value) -> populateLicencePlugins(key, value,
        licensePlugins));
    return licensePlugins;
  }

  private void populateLicencePlugins(String key, String value,
      Map<String, Boolean> licensePlugins) {
    // The match is case-sensitive, so a value of "TRUE" is not reported as a plugin.
    if (TRUE_VALUE.equals(value) || FALSE_VALUE.equals(value)) {
      licensePlugins.put(key, Boolean.parseBoolean(value));
    }
  }

  private boolean isLicenseExpiredForMoreThanTwoMonth(LocalDate expirationDate) {
    // until is negative once the date has passed: expiring in 10 days gives 10, expired 70 days
    // ago gives -70.
    long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
    if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
      return true;
    }
    return false;
  }

  @Override
  public void checkExpirationDate(LocalDate expirationDate) throws LicenseSecurityException {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    // Retrieve the remaining days between current date and expiration date
    long remaining_days = dateHelper.getCurrentLocalDate().until(expirationDate, ChronoUnit.DAYS);
    // Examples: 30 days left stores "30"; 90 days left clears the entry; 0 days, the expiry day
    // itself, takes the expired branch and stores "0".
    if (remaining_days > 0) {
      // if license expires in less than 2 months, create or update the remaining
      // days parameter
      if (remaining_days < (Math.abs(TWO_MONTH_TOLERANCE_PERIOD)))
        createOrUpdateRemainingDays(remaining_days);
      // if remained days parameter exists, reset parameter
      else
        resetRemainingDays();

      if (isLogUsed) {
        LOGGER.debug("License expires in {} days.", remaining_days);
      }
    } else {
      if (isLogUsed) {
        LOGGER.debug("License has expired for {} days.", Math.abs(remaining_days));
      }
      // Create or update remained days parameter
      createOrUpdateRemainingDays(remaining_days);
      // The negative count is stored before the exception, so the configuration shows how long ago
      // the license expired even when the check fails.
      if (remaining_days < TWO_MONTH_TOLERANCE_PERIOD) {
        throw new LicenseSecurityException("License has expired more than two months.");
      }
    }
  }

  @Override
  public void checkTotalActivatedUsers(License license) {

    // Compares the license limit with the current count of active users and records whether new
    // users may still be created.
    int maxAllowed = validationHelper.getMaxAllowedUsersInLicense(license);
    int userCount = userDao.countAllActiveUsers();

    // if the number of active users exceeds the allowed maximum,
    // create a database configuration indicating the total of users excess

    if (userCount > maxAllowed) {
      LOGGER.warn("Current license indicates the number of maximum activated users allowed is {}, but there are {} activated users in database",
          maxAllowed,
          userCount);
      // if userCount exceeds more than 20% the total of allowed activated users,
      // we don't allow creation of new user
      if (userCount > Math.round(maxAllowed * 1.2)) {
        // Rounding sets the threshold: with 50 allowed, 60 users gives round(60.0)=60, not above
        // it, so "60-50-true" is stored; 61 users stores "61-50-false".
        createOrUpdateUserExcessInDatabase(userCount, maxAllowed, false);
      } else {
        createOrUpdateUserExcessInDatabase(userCount, maxAllowed, true);
      }
    }

    // if there are no activated users in excess, reset database configuration
    // value
    else {
      // Counts at or below the limit empty the stored excess.
      resetUserExcessInDatabase();
    }
  }

  @Override
  public void shutDownApp() {
    // Cast needed because only the configurable context exposes close.
    if (appCtx != null) {
      ((ConfigurableApplicationContext) appCtx).close();
    }
    // Always throws, even after closing the context, so callers never continue past this method.
    throw new SquashLicenseValidatorException(
        "The license validation for Squash TM has failed, shutting down...");
  }

  private String readPublicKeyFromResources() throws IOException {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    // getResource gives a URL, which Guava's Resources then reads fully as UTF-8.
    URL url = getClass().getResource(PUBLIC_KEY);
    if (isLogUsed) {
      LOGGER.debug("Begin to retrieving file from {} ...", url.getPath());
    }
    // CR and LF are both stripped so a key file saved with either line ending yields the same
    // single-line key.
    String result = Resources.toString(url, Charsets.UTF_8);

    // remove possible line breaks
    return result.replace("\n", "").replace("\r", "");
  }

  private void isLicenseValid(License license) throws LicenseSecurityException {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    // Only a valid or expired status can get past this switch; every other status throws.
    switch (license.getValidationStatus()) {
      case LICENSE_VALID:
        if (isLogUsed && LOGGER.isDebugEnabled()) {
          DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          LOGGER.debug("License is valid till {}",
              df.format(license.getLicenseText().getLicenseExpireDate()));
        }

        // A valid license is still checked against the date, which refreshes the stored remaining
        // days and clears them when expiry is far off.
        checkExpirationDate(
            dateHelper.convertDateToLocalDate(license.getLicenseText().getLicenseExpireDate()));
        break;
      case LICENSE_INVALID:
        throw new LicenseSecurityException(
            "License file is not valid.");
      // Do a post check on the expiration date
      case LICENSE_EXPIRED:
          // An expired license is logged at info whether or not the debug flag is set, and passes
          // the check only inside the 61-day tolerance.
          LocalDate expiredDate = dateHelper.convertDateToLocalDate(
              license.getLicenseText().getLicenseExpireDate());
          LOGGER.info("License has expired since {}",
              expiredDate);

          // Use of the app is still authorized for a certain time
          // even if license expired
          checkExpirationDate(expiredDate);

        break;
      default:
        throw new LicenseSecurityException(
            "Errors occurs when validating the license file.");
    }
  }

  private void createOrUpdateRemainingDays(long remainingDays) {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    // The stored value is the day count as text, or an empty string after resetRemainingDays.
    String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
    if (remainingDaysParamValue != null) {
      if (remainingDaysParamValue.isEmpty() ||
          !Long.valueOf(remainingDaysParamValue).equals(remainingDays)) {
        if (isLogUsed) {
          LOGGER.debug("Update remaining days : {}", remainingDays);
        }
        confService.updateConfiguration("plugin.license.expiration",
            String.valueOf(remainingDays));
      }
    } else {
      if (isLogUsed) {
        LOGGER.debug("Create remaining days : {}", remainingDays);
      }
      // Null means the entry has never existed, so it must be created rather than updated.
      confService.createNewConfiguration("plugin.license.expiration", String.valueOf(remainingDays));
    }
  }

  private void resetRemainingDays() {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    String remainingDaysParamValue = confService.findConfiguration("plugin.license.expiration");
    // An absent or already empty entry is left untouched, so no entry is created just to clear it.
    if (remainingDaysParamValue != null && !remainingDaysParamValue.isEmpty()) {
      if (isLogUsed) {
        LOGGER.debug("Reset of {} parameter value in database", "plugin.license.expiration");
      }
      confService.updateConfiguration("plugin.license.expiration", "");
    }
  }

  private void createOrUpdateUserExcessInDatabase(int currentActiveUsersNumber, int maxAllowed,
      boolean userCreationAllowed) {
    Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));
    String maxUsersConfigParamValue = confService.findConfiguration("activated.user.excess");
    // Value format is "activeUsers-maxAllowed-creationAllowed", e.g. "61-50-false", compared as a
    // whole string to skip unchanged writes.
    String newConfigurationParamValue = String.format("%s-%s-%s",
        String.valueOf(currentActiveUsersNumber),
        String.valueOf(maxAllowed), userCreationAllowed);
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
    // Like resetRemainingDays, only a non-empty existing entry is emptied.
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
  public void setUserDao(UserDao userDao) {
    this.userDao = userDao;
  }

  /**
   * Also lazy, so the configuration service is resolved only when a check first stores a value.
   */
  @Inject
  @Lazy
  public void setConfService(ConfigurationService confService) {
    this.confService = confService;
  }

}
