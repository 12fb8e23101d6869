package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 * Default implementation of {@link FloatingLicenseServerConnectionErrorHandler}.<br>
 * Called when there is a server connection error during floating license check. Shows the message using Java Swing GUI.
 *
 */
public class DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl implements FloatingLicenseServerConnectionErrorHandler {

    private final boolean exitSoftware;
    private final String message;

    public DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl(String msg, boolean exitSoftware) {
        this.message = msg;
        this.exitSoftware = exitSoftware;
    }

    @Override
    public void run() {
        // The dialog is modal, so the exit below happens only after the user closes it.
        if (message != null) {
            JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
        }
        if (exitSoftware) {
            // Exit status is 0 even for a connection error.
            System.exit(0);
        }
    }

}
