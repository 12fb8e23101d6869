package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Interface consists of a handler class that implemented by
 * {@link DefaultFloatingLicenseServerConnectionErrorHandlerImpl} and
 * {@link DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl}.<br>
 * Implementation of this handler enables you to define your actions when
 * there is a server connection error during floating license check.
 *
 */
public interface FloatingLicenseServerConnectionErrorHandler extends Runnable {

}
