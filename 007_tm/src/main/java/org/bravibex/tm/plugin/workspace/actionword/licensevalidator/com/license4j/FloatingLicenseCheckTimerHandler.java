package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * FloatingLicenseCheckTimerHandler abstract class
 */
public abstract class FloatingLicenseCheckTimerHandler extends Thread
{
  private License license;

  /**
   * Protected and final so only this package or subclasses set the license, and subclasses cannot
   * change how.
   */
  protected final void setLicense(final License license)
  {
    this.license = license;
  }

  /**
   * Returns the <code>License</code> object set on this handler
   *
   * @return the <code>License</code> object set on this handler
   */
  public License getLicense()
  {
    // Null until a timer task has set a license.
    return license;
  }

  /**
   * Method invoked that allows the thread to take and react to the license
   * information. Abstract method that must be implemented by the user.
   */
  @Override
  public abstract void run();
}
