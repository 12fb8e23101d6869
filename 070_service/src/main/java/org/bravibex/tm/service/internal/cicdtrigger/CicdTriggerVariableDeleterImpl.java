/*
 * Deletes CI/CD trigger variables by id, for administrators while the pipeline feature is enabled.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerVariableDeleter;
import org.bravibex.tm.service.internal.repository.CicdTriggerVariableDao;

@Service
@Transactional
public class CicdTriggerVariableDeleterImpl implements CicdTriggerVariableDeleter {

    private final CicdTriggerVariableDao cicdTriggerVariableDao;

    public CicdTriggerVariableDeleterImpl(CicdTriggerVariableDao cicdTriggerVariableDao) {
        this.cicdTriggerVariableDao = cicdTriggerVariableDao;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
    public void deleteVariables(List<Long> cicdTriggerVariableIds) {
        // Spring Data JPA's batch delete removes the rows with a single query rather than loading
        // each entity, so entity-level cascades and callbacks do not run, and ids matching no row
        // just delete nothing.
        cicdTriggerVariableDao.deleteAllByIdInBatch(cicdTriggerVariableIds);
    }
}
