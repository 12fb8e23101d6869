package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Default implementation of {@link OnlineLicenseKeyCheckTimerHandler}.<br>
 * Prints the message and optionally exits the software.
 *
 */
public class DefaultOnlineLicenseKeyCheckTimerHandlerImpl implements OnlineLicenseKeyCheckTimerHandler {

    private final boolean exitSoftware;
    private final String message;

    /**
     * Creates an {@link OnlineLicenseKeyCheckTimerHandler} handler.
     * @param msg message to show to the user
     * @param exitSoftware true to exit the software after showing the message
     */
    public DefaultOnlineLicenseKeyCheckTimerHandlerImpl(String msg, boolean exitSoftware) {
        this.message = msg;
        this.exitSoftware = exitSoftware;
    }

    @Override
    public void run() {
        // A null message skips printing; exiting is governed separately by the exitSoftware flag.
        if (message != null) {
            System.err.println(message);
        }
        if (exitSoftware) {
            // Terminates the whole JVM with status 0, not just the current check.
            System.exit(0);
        }
    }

}
