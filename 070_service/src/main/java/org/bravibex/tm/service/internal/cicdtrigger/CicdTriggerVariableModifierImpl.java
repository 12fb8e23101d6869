/*
 * Applies administrator edits (name, default value, help text, visibility) to one CI/CD trigger
 * variable. Each public method requires the admin role and the pipeline CI/CD experimental
 * feature. Each loads the variable by id through the DAO and calls a setter on it, with no
 * explicit save, inside the class-wide transaction.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariable;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerVariableModifier;
import org.bravibex.tm.service.internal.repository.CicdTriggerVariableDao;

@Service
@Transactional
public class CicdTriggerVariableModifierImpl implements CicdTriggerVariableModifier {

  private final CicdTriggerVariableDao cicdTriggerVariableDao;

  public CicdTriggerVariableModifierImpl(CicdTriggerVariableDao cicdTriggerVariableDao) {
    this.cicdTriggerVariableDao = cicdTriggerVariableDao;
  }

  @Override
  @PreAuthorize("hasRole('ROLE_ADMIN')")
  @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
  public void renameVariable(long cicdTriggerVariableId, String newName) {
    // An unknown id throws UnknownEntityException here, before any field changes.
    CicdTriggerVariable variable = findVariable(cicdTriggerVariableId);
    // A null newName throws NullPointerException here; surrounding whitespace is never stored.
    String trimmedName = newName.trim();
    // The duplicate check is skipped when only case or padding differs: renaming "Branch" to "
    // branch " trims to "branch", equals "Branch" ignoring case, and so cannot collide with the
    // variable itself.
    if (!trimmedName.equalsIgnoreCase(variable.getName())) {
      // Uniqueness is checked only among variables of the same trigger, and case-insensitively.
      checkDuplicateName(variable.getCicdTrigger().getId(), trimmedName);
    }
    variable.setName(trimmedName);
  }

  @Override
  @PreAuthorize("hasRole('ROLE_ADMIN')")
  @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
  public void changeDefaultValue(long cicdTriggerVariableId, String defaultValue) {
    findVariable(cicdTriggerVariableId).setDefaultValue(defaultValue);
  }

  @Override
  @PreAuthorize("hasRole('ROLE_ADMIN')")
  @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
  public void changeHelpText(long cicdTriggerVariableId, String helpText) {
    findVariable(cicdTriggerVariableId).setHelpText(helpText);
  }

  @Override
  @PreAuthorize("hasRole('ROLE_ADMIN')")
  @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
  public void changeVisibility(long cicdTriggerVariableId, CicdTriggerVariableVisibility visibility) {
    findVariable(cicdTriggerVariableId).setVisibility(visibility);
  }

  private CicdTriggerVariable findVariable(long cicdTriggerVariableId) {
    return cicdTriggerVariableDao
        .findById(cicdTriggerVariableId)
        .orElseThrow(() -> new UnknownEntityException(cicdTriggerVariableId, CicdTriggerVariable.class));
  }

  private void checkDuplicateName(long cicdTriggerId, String name) {
    // A match such as existing "TOKEN" rejects "token". The name in the exception is HTML-escaped,
    // so "<b>" is reported as "&lt;b&gt;".
    if (cicdTriggerVariableDao.existsByCicdTriggerIdAndNameIgnoreCase(cicdTriggerId, name)) {
      throw new NameAlreadyInUseException(
          NameAlreadyInUseException.EntityType.CICD_TRIGGER_VARIABLE, HtmlUtils.htmlEscape(name));
    }
  }
}
