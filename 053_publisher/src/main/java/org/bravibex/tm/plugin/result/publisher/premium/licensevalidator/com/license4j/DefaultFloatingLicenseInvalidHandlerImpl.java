package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code DefaultFloatingLicenseInvalidHandlerImpl} class is a default implementation of
 * {@code FloatingLicenseInvalidHandler}
 * class.
 * </p>
 *
 */
public class DefaultFloatingLicenseInvalidHandlerImpl implements FloatingLicenseInvalidHandler {

    private final boolean exitSoftware;
    private final String message;

    /**
     * <p>
     * Constructor for the {@code DefaultFloatingLicenseInvalidHandlerImpl}
     * </p>
     *
     * @param message shown to the end user
     * @param exitSoftware flag if the value is true then it completely
     * shuts down the application
     */
    public DefaultFloatingLicenseInvalidHandlerImpl(String message, boolean exitSoftware) {
        this.message = message;
        this.exitSoftware = exitSoftware;
    }

    /**
     * Prints the message to standard error when one is given, then ends the JVM with exit code 0
     * if asked to.
     */
    @Override
    public void run() {
        if(message != null)
        System.err.println(message);
        if(exitSoftware == true){
            // Exit code 0 is used even though the license is invalid.
            System.exit(0);
        }
    }

}
