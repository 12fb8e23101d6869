package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Handler interface whose implementation enables you to define your actions when
 * floating license pass validation.
 *
 */
public interface FloatingLicenseValidHandler extends Runnable {

}
