/*
 * An action exception that always reports one fixed key, for a request that could not be
 * initialized.
 */
package org.bravibex.tm.exception.artificialintelligence.testcasegeneration;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class InitializeRemoteAiServerActionException extends ActionException {

  private static final String MESSAGE_KEY =
    "sqtm-core.exception.requirement.artificial-intelligence.cannot-initialize-request";

  /**
   * Every instance returns the same key, since the class holds no per-instance state.
   */
  @Override
  public String getI18nKey() {
    return MESSAGE_KEY;
  }
}
