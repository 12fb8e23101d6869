package org.bravibex.tm.exception.artificialintelligence.testcasegeneration;

import org.bravibex.tm.core.foundation.exception.ActionException;

/** The AI server that the project's configuration names does not exist (any more). */
public class AiServerNotConfiguredException extends ActionException {

  /**
   * No constructor is declared; the implicit one calls ActionException's no-argument constructor,
   * so the key alone identifies this case.
   */
  private static final String MESSAGE_KEY =
    "sqtm-core.exception.requirement.artificial-intelligence.server-not-configured";

  @Override
  public String getI18nKey() {
    return MESSAGE_KEY;
  }
}
