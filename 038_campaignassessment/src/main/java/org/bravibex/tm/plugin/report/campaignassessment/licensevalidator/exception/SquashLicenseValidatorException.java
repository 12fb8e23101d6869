/*
 * Unchecked exception for licence validation failures, built from a message and optionally the
 * underlying cause; ValidationServiceImpl.shutDownApp throws it.
 */
package org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException {

    public SquashLicenseValidatorException(String msg) {
        super(msg);
    }

    public SquashLicenseValidatorException(String msg, Throwable t) {
        super(msg, t);
    }

}
