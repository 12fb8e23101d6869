/*
 * Reports the status of the license last set on this handler: LICENSE_VALID goes to standard
 * output, any other status to standard error. The license must be set before run, or run throws
 * NullPointerException.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

public class DefaultFloatingLicenseCheckTimerHandler  extends FloatingLicenseCheckTimerHandler { 

    public void run(){
    	
    	if (this.getLicense().getValidationStatus() == ValidationStatus.LICENSE_VALID) System.out.println("License Validation Status: " + this.getLicense().getValidationStatus().toString());
    	else System.err.println("License Validation Status: " + this.getLicense().getValidationStatus().toString());
    	
    }
    
}
