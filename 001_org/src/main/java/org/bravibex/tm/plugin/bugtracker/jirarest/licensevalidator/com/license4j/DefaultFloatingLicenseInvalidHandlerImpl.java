/*
 * Console handler for an invalid floating license. run prints the stored message to standard error
 * when one was given, then ends the JVM only if exitSoftware was set.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Default implementation of {@link FloatingLicenseInvalidHandler}.<br>
 * Called when the floating license is invalid.
 *
 */
public class DefaultFloatingLicenseInvalidHandlerImpl implements FloatingLicenseInvalidHandler {

    private final boolean exitSoftware;
    private final String message;

    public DefaultFloatingLicenseInvalidHandlerImpl(String msg, boolean exitSoftware) {
        this.message = msg;
        this.exitSoftware = exitSoftware;
    }

    @Override
    public void run() {
        if (message != null) {
            System.err.println(message);
        }
        if (exitSoftware) {
            // System.exit(0) ends the whole JVM with status 0, not just the calling thread.
            System.exit(0);
        }
    }

}
