/*
 * Reports the latest floating license check by printing its validation status to standard output
 * when the license is valid and to standard error otherwise. FloatingLicenseTimerTask sets the
 * license before starting it.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

public class DefaultFloatingLicenseCheckTimerHandler extends FloatingLicenseCheckTimerHandler {

    @Override
    public void run() {
        if (this.getLicense().getValidationStatus() == ValidationStatus.LICENSE_VALID) {
            System.out.println(("License Validation Status: " + this.getLicense().getValidationStatus().toString()));
        }
        else {
            System.err.println(("License Validation Status: " + this.getLicense().getValidationStatus().toString()));
        }
    }

}
