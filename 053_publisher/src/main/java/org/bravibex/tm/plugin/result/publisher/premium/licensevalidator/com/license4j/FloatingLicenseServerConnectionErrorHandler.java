package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code FloatingLicenseServerConnectionErrorHandler} interface is the base class of 
 * handlers which is called when the connection to the floating server fails or the server is down.
 * </p>
 * 
 *
 */
public interface FloatingLicenseServerConnectionErrorHandler extends Runnable {

}
