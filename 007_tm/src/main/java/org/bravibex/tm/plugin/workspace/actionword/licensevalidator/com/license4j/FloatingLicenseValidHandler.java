package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * FloatingLicenseValidHandler Interface, run when the floating license is deemed valid.
 */
public interface FloatingLicenseValidHandler extends Runnable
{
}
