/*
 * Runnable that prints the message to standard error unless the message is null, then ends the JVM
 * with status 0 if exitSoftware is true.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

public class DefaultOnlineLicenseKeyCheckTimerHandlerImpl implements OnlineLicenseKeyCheckTimerHandler { 
	

	private final boolean exitSoftware;
	private final String message;

	
	public DefaultOnlineLicenseKeyCheckTimerHandlerImpl(String msg, boolean exitSoftware) {
		this.message = msg;
		this.exitSoftware = exitSoftware;
	}

	public void run() {
		
		if (message != null) System.err.println(message);
		if (exitSoftware) System.exit(0);
		
	}
	
};
