package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * Default Online License Key Check Timer Handler Implementation
 */

public class DefaultOnlineLicenseKeyCheckTimerHandlerImpl implements OnlineLicenseKeyCheckTimerHandler
{
  private final String message;
  private final boolean shouldExit;

  /**
   * Constructor
   *
   * @param msg exit message
   * @param exitSoftware exits software if true
   */
  public DefaultOnlineLicenseKeyCheckTimerHandlerImpl(String msg, boolean exitSoftware)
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
      // Exits with status 0.
      System.exit(0);
    }
  }
}
