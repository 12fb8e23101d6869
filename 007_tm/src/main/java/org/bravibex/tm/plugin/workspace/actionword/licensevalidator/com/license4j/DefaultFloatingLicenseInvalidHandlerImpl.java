package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * Default Floating License Invalid Handler
 */

public class DefaultFloatingLicenseInvalidHandlerImpl implements FloatingLicenseInvalidHandler
{
  private final String message;
  private final boolean shouldExit;

  /**
   * Constructor
   *
   * @param msg exit message
   * @param exitSoftware exits software if true
   */
  public DefaultFloatingLicenseInvalidHandlerImpl(String msg, boolean exitSoftware)
  {
    this.message = msg;
    this.shouldExit = exitSoftware;
  }

  @Override
  public void run()
  {
    // A null message skips the print but still allows the exit.
    if (message != null)
    {
      System.err.println(message);
    }
    if (shouldExit)
    {
      // Exits with status 0 even though the license is invalid.
      System.exit(0);
    }
  }
}
