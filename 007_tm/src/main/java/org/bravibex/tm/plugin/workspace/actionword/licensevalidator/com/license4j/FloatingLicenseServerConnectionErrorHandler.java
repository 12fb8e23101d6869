package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * FloatingLicenseServerConnectionErrorHandler interface, run in its own thread
 * when communication with the floating license server fails.
 */
public interface FloatingLicenseServerConnectionErrorHandler extends Runnable
{
}
