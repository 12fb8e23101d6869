/*
 * Unchecked exception for license validation failures, carrying a message and optionally a cause.
 */
package org.bravibex.tm.plugin.redminereq.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException{

    /**
     * A fixed serial id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 4110417187077644777L;

    public SquashLicenseValidatorException(String message) {
        super(message);
    }

    public SquashLicenseValidatorException(String message, Throwable cause) {
        super(message, cause);
    }

}
