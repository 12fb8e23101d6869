package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 * <p>
 * The {@code DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl} class is a default implementation of
 * {@code FloatingLicenseServerConnectionErrorHandler}
 * class using swing frame.
 * </p>
 *
 */
public class DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl implements FloatingLicenseServerConnectionErrorHandler {

    private final boolean exitSoftware;
    private final String message;

    /**
     * <p>
     * Constructor for the {@code DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl}
     * </p>
     *
     * @param message shown to the end user
     * @param exitSoftware flag if the value is true then it completely
     * shuts down the application
     */
    public DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl(String message, boolean exitSoftware) {
        this.message = message;
        this.exitSoftware = exitSoftware;
    }

    /**
     * Shows a modal warning dialog, which blocks this thread until the user closes it, and only
     * then may exit the JVM with code 0.
     */
    @Override
    public void run() {
        if (message != null)
            JOptionPane.showMessageDialog(null, message,
                    "Warning", JOptionPane.WARNING_MESSAGE);
        if (exitSoftware == true) {
            System.exit(0);
        }
    }

}
