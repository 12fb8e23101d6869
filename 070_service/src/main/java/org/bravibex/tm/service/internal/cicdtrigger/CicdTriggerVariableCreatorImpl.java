/*
 * Adds a variable to an existing CI/CD trigger, for administrators while the pipeline feature is
 * enabled. The trigger is loaded first. The name is then trimmed and checked for a clash among
 * that trigger's variables. Finally the new variable is saved with the request's default value,
 * help text and visibility as given.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariable;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerVariableCreator;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.CicdTriggerVariableDao;

@Service
@Transactional
public class CicdTriggerVariableCreatorImpl implements CicdTriggerVariableCreator {

    private final CicdTriggerDao cicdTriggerDao;
    private final CicdTriggerVariableDao cicdTriggerVariableDao;

    public CicdTriggerVariableCreatorImpl(
            CicdTriggerDao cicdTriggerDao, CicdTriggerVariableDao cicdTriggerVariableDao) {
        this.cicdTriggerDao = cicdTriggerDao;
        this.cicdTriggerVariableDao = cicdTriggerVariableDao;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
    public CicdTriggerVariable createVariable(long cicdTriggerId, CicdTriggerVariableCreationRequest request) {
        CicdTrigger trigger = cicdTriggerDao
                .findById(cicdTriggerId)
                .orElseThrow(() -> new UnknownEntityException(cicdTriggerId, CicdTrigger.class));
        // Trimming before both the check and the save means a name entered as " token " is stored
        // as "token" and clashes with an existing "Token", since the check ignores case.
        String trimmedName = request.name().trim();
        checkDuplicateName(cicdTriggerId, trimmedName);

        return cicdTriggerVariableDao.save(new CicdTriggerVariable(
                trigger, trimmedName, request.defaultValue(), request.helpText(), request.visibility()));
    }

    private void checkDuplicateName(long cicdTriggerId, String name) {
        if (cicdTriggerVariableDao.existsByCicdTriggerIdAndNameIgnoreCase(cicdTriggerId, name)) {
            // The name placed in the exception is HTML-escaped, so a name such as a<b reaches it
            // as a&lt;b.
            throw new NameAlreadyInUseException(
                    NameAlreadyInUseException.EntityType.CICD_TRIGGER_VARIABLE, HtmlUtils.htmlEscape(name));
        }
    }
}
