package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code DefaultOnlineLicenseKeyCheckTimerHandlerImpl} class is a default implementation of
 * {@code OnlineLicenseKeyCheckTimerHandler}
 * class.
 * </p>
 *
 */
public class DefaultOnlineLicenseKeyCheckTimerHandlerImpl implements OnlineLicenseKeyCheckTimerHandler {

    private final boolean exitSoftware;
    private final String message;

    /**
     * <p>
     * Constructor for the {@code DefaultOnlineLicenseKeyCheckTimerHandlerImpl}
     * </p>
     *
     * @param message shown to the end user
     * @param exitSoftware flag if the value is true then it completely
     * shuts down the application
     */
    public DefaultOnlineLicenseKeyCheckTimerHandlerImpl(String message, boolean exitSoftware) {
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
            System.exit(0);
        }
    }

}
