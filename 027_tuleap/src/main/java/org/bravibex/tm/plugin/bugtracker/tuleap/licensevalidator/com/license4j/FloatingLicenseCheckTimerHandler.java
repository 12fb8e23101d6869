/*
 * Base for handlers that FloatingLicenseTimerTask gives the result of each check through
 * setLicense before running them; subclasses read that result in run.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

public abstract class FloatingLicenseCheckTimerHandler extends Thread {

    private License license;
	
    protected final void setLicense(License license){
    	this.license = license;
    }
    
    public License getLicense(){
    	return this.license;
    }

    public abstract void run();

}
