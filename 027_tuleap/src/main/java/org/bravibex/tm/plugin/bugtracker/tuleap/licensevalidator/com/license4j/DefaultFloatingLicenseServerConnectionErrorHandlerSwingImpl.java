/*
 * Swing counterpart of the server-connection-error reaction. It shows a non-null message in a
 * modal warning dialog with no parent frame, and exitSoftware ends the JVM with status 0 only
 * after the dialog is dismissed.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

public class DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl implements FloatingLicenseServerConnectionErrorHandler { 
		

		private final boolean exitSoftware;
		private final String message;

		
		public DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl(String msg, boolean exitSoftware) {
			this.message = msg;
			this.exitSoftware = exitSoftware;
		}

		public void run() {
			
			if (message != null) JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
			if (exitSoftware) System.exit(0);
			
		}
		
	};
