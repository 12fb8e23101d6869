package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

/**
 * <p>
 * The {@code FloatingLicenseCheckTimerHandler} class is an abstract class and the base class of 
 * handlers which is called after the server based 
 * license check on the floating-server takes place periodically.
 * </p>
 *
 */
public abstract class FloatingLicenseCheckTimerHandler extends Thread {

    /**
     * Set by the timer task before each run, so run can read the latest result.
     */
    private License license;

    /**
     * Final so subclasses cannot change how the license is handed over.
     */
    final protected void setLicense(License license) {
        this.license = license;
    }

    public License getLicense() {
        return license;
    }

    @Override
    abstract public void run();

}
