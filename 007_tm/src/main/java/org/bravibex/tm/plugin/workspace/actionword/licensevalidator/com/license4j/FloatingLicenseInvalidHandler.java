package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * FloatingLicenseInvalidHandler interface, run when the floating license is deemed invalid.
 */
public interface FloatingLicenseInvalidHandler extends Runnable
{
}
