/*
 * Removes the link between a project and the given CI/CD triggers, for project managers or
 * administrators while the pipeline feature is enabled. Only the project is loaded here, and the
 * project entity removes the links within the transaction.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerProjectDissociator;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;

@Service
@Transactional
public class CicdTriggerProjectDissociatorImpl implements CicdTriggerProjectDissociator {

    private final GenericProjectDao genericProjectDao;

    public CicdTriggerProjectDissociatorImpl(GenericProjectDao genericProjectDao) {
        this.genericProjectDao = genericProjectDao;
    }

    @Override
    @PreAuthorize(
            "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') " +
                    " or hasRole('ROLE_ADMIN')")
    @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
    public void dissociateTriggersFromProject(long projectId, List<Long> cicdTriggerIds) {
        // An empty list returns before the lookup, so an unknown project raises nothing then.
        if (cicdTriggerIds.isEmpty()) {
            return;
        }

        GenericProject project = genericProjectDao.findById(projectId)
                .orElseThrow(() -> new UnknownEntityException(projectId, GenericProject.class));
        // The ids are passed on without being checked against stored triggers, unlike when
        // associating.
        project.dissociateCicdTriggersByIds(cicdTriggerIds);
    }
}
