package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code FloatingLicenseInvalidHandler} interface is the base class of 
 * handlers which is called when the license is not found in the server 
 * or when the number of seats available for the client is reached for floating-server licenses.
 * </p>
 * 
 *
 */
public interface FloatingLicenseInvalidHandler extends Runnable {

}
