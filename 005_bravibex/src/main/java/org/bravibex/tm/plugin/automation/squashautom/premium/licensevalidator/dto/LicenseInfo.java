/*
 * Carries a snapshot of a license as built by the validation service: the user limit, the expiry
 * date, the plugin grants and whether the license is still accepted. Fields are plain and mutable
 * with no checks, so the date and map passed in are stored as the same objects the caller holds.
 */
package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.dto;

import java.util.Date;
import java.util.Map;

public class LicenseInfo {

    private int maxUsers;
    private Date expirationDate;
    /**
     * Plugin name to grant flag; when built by getLicenseInfo only features whose signed value is
     * exactly true or false appear here.
     */
    private Map<String, Boolean> licensePlugins;
    /**
     * True unless the license expired more than 61 days before the current date, as computed by
     * getLicenseInfo.
     */
    private boolean isValidLicense;

    public LicenseInfo() {
    }

    public LicenseInfo(int maxUsers, Date expirationDate, Map<String, Boolean> licensePlugins, boolean isValidLicense) {
        this.maxUsers = maxUsers;
        this.expirationDate = expirationDate;
        this.licensePlugins = licensePlugins;
        this.isValidLicense = isValidLicense;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Map<String, Boolean> getLicensePlugins() {
        return licensePlugins;
    }

    public void setLicensePlugins(Map<String, Boolean> licensePlugins) {
        this.licensePlugins = licensePlugins;
    }

    public boolean isValidLicense() {
        return isValidLicense;
    }

    public void setValidLicense(boolean validLicense) {
        isValidLicense = validLicense;
    }
}
