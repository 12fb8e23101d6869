/*
 * Timer handler that prints the validation status of the license given to it, to standard output
 * when it is LICENSE_VALID and to standard error otherwise; setLicense must be called before it
 * runs.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * Default Floating License Check Timer Handler
 */

public class DefaultFloatingLicenseCheckTimerHandler  extends FloatingLicenseCheckTimerHandler
{
  /**
   * Constructor
   */
  public DefaultFloatingLicenseCheckTimerHandler()
  {
  }

  @Override
  public void run()
  {
    if (getLicense().getValidationStatus() == ValidationStatus.LICENSE_VALID)
    {
      System.out.println("License Validation Status: " + getLicense().getValidationStatus().toString());
    }
    else
    {
      System.err.println("License Validation Status: " + getLicense().getValidationStatus().toString());
    }
  }
}
