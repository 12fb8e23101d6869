package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code DefaultFloatingLicenseCheckTimerHandler} class is a default implementation of
 * {@code FloatingLicenseCheckTimerHandler}
 * class which prints the license validation status.
 * </p>
 *
 */
public class DefaultFloatingLicenseCheckTimerHandler extends FloatingLicenseCheckTimerHandler {

    /**
     * Prints to standard output when the license is valid and to standard error otherwise;
     * getLicense must have been set before this runs.
     */
    @Override
    public void run() {
        if (getLicense().getValidationStatus() == ValidationStatus.LICENSE_VALID) {
            System.out.println("License Validation Status: " + getLicense().getValidationStatus().toString());
        } else {
            System.err.println("License Validation Status: " + getLicense().getValidationStatus().toString());
        }
    }

}
