package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

/**
 *
 * Activation status
 */
public enum ActivationStatus
{
  /**
   * Activation server connection error
   */
  ACTIVATION_SERVER_CONNECTION_ERROR,
  /**
   * License not found on activation server
   */
  LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER,
  /**
   * License already activated on another computer
   */
  ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER,
  /**
   * Multiple activation limit reached
   */
  MULTIPLE_ACTIVATION_LIMIT_REACHED,
  /**
   * Activation completed successfully
   */
  ACTIVATION_COMPLETED,
  /**
   * Activation required
   */
  ACTIVATION_REQUIRED,
  /**
   * Activation not required
   */
  ACTIVATION_NOT_REQUIRED,
  /**
   * Invalid <code>hardwareID</code>
   */
  ACTIVATION_HARDWAREID_ERROR,
  /**
   * Activation rejected, IP Block restriction
   */
  ACTIVATION_REJECTED_IP_BLOCK_RESTRICTION,
  /**
   * Activation rejected, feature disabled
   */
  ACTIVATION_REJECTED_FEATURE_DISABLED,
  /**
   * Activation not found on license server
   */
  ACTIVATION_NOT_FOUND_ON_SERVER,
  /**
   * Deactivation rejected, feature disabled
   */
  DEACTIVATION_REJECTED_FEATURE_DISABLED,
  /**
   * Deactivation completed successfully
   */
  DEACTIVATION_COMPLETED,
  /**
   * Multiple deactivation limit reached
   */
  MULTIPLE_DEACTIVATION_LIMIT_REACHED;
}
