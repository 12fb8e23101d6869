package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Interface consists of a handler class that implemented by
 * {@link DefaultFloatingLicenseInvalidHandlerImpl} and
 * {@link DefaultFloatingLicenseInvalidHandlerSwingImpl}.<br>
 * Implementation of this handler enables you to define your actions when
 * floating license does not pass validation.
 *
 */
public interface FloatingLicenseInvalidHandler extends Runnable {

}
