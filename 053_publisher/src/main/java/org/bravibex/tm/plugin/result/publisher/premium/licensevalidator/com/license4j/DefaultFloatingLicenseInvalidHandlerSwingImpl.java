package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 * <p>
 * The {@code DefaultFloatingLicenseInvalidHandlerSwingImpl} class is a default implementation of
 * {@code FloatingLicenseInvalidHandler}
 * class using swing frame.
 * </p>
 *
 */
public class DefaultFloatingLicenseInvalidHandlerSwingImpl implements FloatingLicenseInvalidHandler {

    private final boolean exitSoftware;
    private final String message;

    /**
     * <p>
     * Constructor for the {@code DefaultFloatingLicenseInvalidHandlerSwingImpl}
     * </p>
     *
     * @param message shown to the end user
     * @param exitSoftware flag if the value is true then it completely
     * shuts down the application
     */
    public DefaultFloatingLicenseInvalidHandlerSwingImpl(String message, boolean exitSoftware) {
        this.message = message;
        this.exitSoftware = exitSoftware;
    }

    /**
     * Shows a modal warning dialog, which blocks this thread until the user closes it, and only
     * then may exit the JVM.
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
