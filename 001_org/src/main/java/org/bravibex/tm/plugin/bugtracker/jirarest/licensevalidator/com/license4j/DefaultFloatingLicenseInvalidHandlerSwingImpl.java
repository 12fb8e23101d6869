package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 * Default implementation of {@link FloatingLicenseInvalidHandler}.<br>
 * Called when the floating license is invalid. Shows the message using Java Swing GUI.
 *
 */
public class DefaultFloatingLicenseInvalidHandlerSwingImpl implements FloatingLicenseInvalidHandler {

    private final boolean exitSoftware;
    private final String message;

    public DefaultFloatingLicenseInvalidHandlerSwingImpl(String msg, boolean exitSoftware) {
        this.message = msg;
        this.exitSoftware = exitSoftware;
    }

    @Override
    public void run() {
        // A null parent centres the dialog on screen, and the call blocks until the user closes
        // it.
        if (message != null) {
            JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
        }
        if (exitSoftware) {
            // Exit status is 0 even on this failure path.
            System.exit(0);
        }
    }

}
