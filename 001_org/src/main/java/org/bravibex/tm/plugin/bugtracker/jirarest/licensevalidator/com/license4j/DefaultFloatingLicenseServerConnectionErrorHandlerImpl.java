package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Default implementation of {@link FloatingLicenseServerConnectionErrorHandler}.<br>
 * Called when there is a server connection error during floating license check.
 *
 */
public class DefaultFloatingLicenseServerConnectionErrorHandlerImpl implements FloatingLicenseServerConnectionErrorHandler {

    private final boolean exitSoftware;
    private final String message;

    public DefaultFloatingLicenseServerConnectionErrorHandlerImpl(String msg, boolean exitSoftware) {
        this.message = msg;
        this.exitSoftware = exitSoftware;
    }

    @Override
    public void run() {
        // A null message skips printing but can still exit.
        if (message != null) {
            System.err.println(message);
        }
        if (exitSoftware) {
            // Exit status is 0 even for a connection error.
            System.exit(0);
        }
    }

}
