package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

import javax.swing.JOptionPane;

/**
 *
 * Default Floating License Server Connection Error Handler Swing Implementation
 */

public class DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl implements FloatingLicenseServerConnectionErrorHandler
{
  private final String message;
  private final boolean shouldExit;

  /**
   * Constructor
   *
   * @param msg exit message
   * @param exitSoftware exits software if true
   */
  public DefaultFloatingLicenseServerConnectionErrorHandlerSwingImpl(String msg, boolean exitSoftware)
  {
    this.message = msg;
    this.shouldExit = exitSoftware;
  }

  @Override
  public void run()
  {
    if (message != null)
    {
      // Blocks until closed, so the exit only comes after the user closes the dialog.
      JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }
    if (shouldExit)
    {
      // Exits with status 0 even after a connection error.
      System.exit(0);
    }
  }
}
