package org.bravibex.tm.plugin.redminereq.licensevalidator.dto;

/** types of supported licences */
public enum LicenseType {
    /**
     * Names are compared as strings against the license type, so renaming a constant changes
     * matching.
     */
    ULTIMATE,
    PREMIUM,
    COMMUNITY
}
