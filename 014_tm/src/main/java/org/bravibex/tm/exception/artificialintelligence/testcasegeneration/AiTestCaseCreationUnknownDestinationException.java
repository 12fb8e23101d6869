package org.bravibex.tm.exception.artificialintelligence.testcasegeneration;

import org.bravibex.tm.core.foundation.exception.ActionException;

/** The folder or library chosen for the generated test cases does not exist (any more). */
public class AiTestCaseCreationUnknownDestinationException extends ActionException {

  /**
   * With no constructor declared, the implicit no-argument one is used; the translation key
   * carries the whole meaning.
   */
  private static final String MESSAGE_KEY =
    "sqtm-core.exception.requirement.artificial-intelligence.unknown-destination";

  @Override
  public String getI18nKey() {
    return MESSAGE_KEY;
  }
}
