package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 *
 * Default Floating License Invalid Handler Swing Implementation
 */

public class DefaultFloatingLicenseInvalidHandlerSwingImpl implements FloatingLicenseInvalidHandler
{
  private final String message;
  private final boolean shouldExit;

  /**
   * Constructor
   *
   * @param msg exit message
   * @param exitSoftware exits software if true
   */
  public DefaultFloatingLicenseInvalidHandlerSwingImpl(String msg, boolean exitSoftware)
  {
    this.message = msg;
    this.shouldExit = exitSoftware;
  }

  @Override
  public void run()
  {
    if (message != null)
    {
      // A null parent centres the dialog on screen; the dialog blocks this thread until closed, so
      // the exit only comes after.
      JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }
    if (shouldExit)
    {
      // Exits with status 0 even though the license is invalid.
      System.exit(0);
    }
  }
}
