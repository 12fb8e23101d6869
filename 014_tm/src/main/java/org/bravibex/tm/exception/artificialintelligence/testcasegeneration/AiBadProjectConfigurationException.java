package org.bravibex.tm.exception.artificialintelligence.testcasegeneration;

import org.bravibex.tm.core.foundation.exception.ActionException;

/** The project has no AI server or no prompt set configured for that use of the AI servers. */
public class AiBadProjectConfigurationException extends ActionException {

  private static final String MESSAGE_KEY =
    "sqtm-core.exception.requirement.artificial-intelligence.bad-project-configuration";

  /**
   * Both arguments reach only the English message, where a null projectId prints as "null"; the
   * translated key takes no parameters.
   */
  public AiBadProjectConfigurationException(Long projectId, String aiUseName) {
    super("Project " + projectId + " has no AI server or prompt set configured for " + aiUseName);
  }

  @Override
  public String getI18nKey() {
    return MESSAGE_KEY;
  }
}
