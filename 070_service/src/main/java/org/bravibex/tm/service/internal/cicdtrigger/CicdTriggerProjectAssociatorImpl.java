/*
 * Links existing CI/CD triggers to a project, for project managers or administrators while the
 * pipeline feature is enabled. The project and every requested trigger are loaded first. The link
 * is made on the project entity only after all ids resolve; otherwise an UnknownEntityException
 * names the missing project or the first missing trigger.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerProjectAssociator;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;

@Service
@Transactional
public class CicdTriggerProjectAssociatorImpl implements CicdTriggerProjectAssociator {

    private final GenericProjectDao genericProjectDao;
    private final CicdTriggerDao cicdTriggerDao;

    public CicdTriggerProjectAssociatorImpl(
            GenericProjectDao genericProjectDao,
            CicdTriggerDao cicdTriggerDao) {
        this.genericProjectDao = genericProjectDao;
        this.cicdTriggerDao = cicdTriggerDao;
    }

    @Override
    @PreAuthorize(
            "hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') " +
                    " or hasRole('ROLE_ADMIN')")
    @ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
    public void associateTriggersToProject(long projectId, List<Long> cicdTriggerIds) {
        // An empty list returns before any lookup, so an unknown project id raises nothing in that
        // case.
        if (cicdTriggerIds.isEmpty()) {
            return;
        }

        GenericProject project = genericProjectDao.findById(projectId)
                .orElseThrow(() -> new UnknownEntityException(projectId, GenericProject.class));
        List<CicdTrigger> triggers = cicdTriggerDao.findAllById(cicdTriggerIds);
        // Compared with the distinct count so that repeated ids are not taken for missing ones.
        // For ids [4, 4, 7] with both triggers found, 2 equals 2 and the call goes on; with 7
        // absent, 1 differs from 2 and 7 is reported.
        if (triggers.size() != cicdTriggerIds.stream().distinct().count()) {
            throw new UnknownEntityException(firstMissingId(cicdTriggerIds, triggers), CicdTrigger.class);
        }
        project.associateCicdTriggers(triggers);
    }

    /**
     * Returns the first requested id, in request order, that is absent from the loaded triggers.
     */
    private long firstMissingId(List<Long> requestedIds, List<CicdTrigger> found) {
        List<Long> foundIds = found.stream().map(CicdTrigger::getId).toList();
        return requestedIds.stream().filter(id -> !foundIds.contains(id)).findFirst().orElseThrow();
    }
}
