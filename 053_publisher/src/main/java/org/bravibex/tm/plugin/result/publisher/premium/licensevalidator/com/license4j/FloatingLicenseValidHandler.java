package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code FloatingLicenseValidHandler} interface is the base class of 
 * handlers which is called when the license is valid and ready to use.
 * </p>
 * 
 *
 */
public interface FloatingLicenseValidHandler extends Runnable {

}
