package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

/**
 * Abstract class consists of a handler class that implemented by
 * {@link DefaultFloatingLicenseCheckTimerHandler}.<br>
 * Implementation of this handler enables you to define your actions when
 * floating license check completed via periodic background check. {@link #getLicense()} method 
 * can be used to get the latest license information.
 *
 */
public abstract class FloatingLicenseCheckTimerHandler extends Thread {
	
    /**
     * Stays null until the timer task hands over a result, so subclasses must not read it before
     * then.
     */
    private License license = null;

    /**
     * Final and protected, so only this package and subclasses can hand in results and subclasses
     * cannot override it.
     */
    protected final void setLicense(License license) {
        this.license = license;
    }

    /**
     *
     * @return last license object
     */
    public License getLicense() {
        return this.license;
    }

    /**
     * Runs on a fresh thread each time the timer task fires.
     */
    @Override
    public abstract void run();

}
