/*
 * Runnable type implemented by both invalid-license handlers; it adds no methods.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

public interface FloatingLicenseInvalidHandler extends Runnable {

    
}
