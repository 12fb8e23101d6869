/*
 * Admin-only service for SCM repositories: reads go straight to the repository DAO, while
 * creation, branch changes and deletion are passed on to the SCM repository manager service. Every
 * public method needs ROLE_ADMIN through @PreAuthorize and runs inside the class-level
 * transaction. Creation first copies the DTO onto a scratch entity with the patcher, then hands
 * that entity's fields to the manager. A branch update looks the repository up first, so an
 * unknown id fails with the not-found exception before the manager is reached.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import java.io.IOException;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ScmRepositoryDto;
import org.bravibex.tm.plugin.rest.admin.service.RestScmRepositoryService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.ScmRepositoryPatcher;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.ScmRepositoryDao;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

@Service
@Transactional
public class RestScmRepositoryServiceImpl implements RestScmRepositoryService {

    /**
     * Used only to record a failed repository creation before the exception is rethrown.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RestScmRepositoryServiceImpl.class);

    @Inject
    private ScmRepositoryDao scmRepositoryDao;
    @Inject
    private ScmRepositoryManagerService scmRepositoryManagerService;

    @Inject
    private ScmRepositoryPatcher scmRepositoryPatcher;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public Page<ScmRepository> getAllScmRepositoryForScmServer(Long id, Pageable pageable) {
        // The server id is not checked here; the page holds whatever the DAO finds for that id.
        return scmRepositoryDao.findByScmServerId(id, pageable);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmRepository findScmRepositoryById(Long repoId) {
        // An empty Optional becomes the shared not-found exception, built from the entity class
        // and the requested id.
        return scmRepositoryDao.findById(repoId).orElseThrow(
            () -> ExceptionUtils.entityNotFoundException(ScmRepository.class, repoId)
        );
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmRepository addScmRepository(Long serverId, ScmRepositoryDto scmRepositoryDto) throws IOException {
        ScmRepository newScmRepository = new ScmRepository();
        // The patched entity only carries name, working branch and working folder into the manager
        // call; the repository returned to the caller is the one the manager creates.
        scmRepositoryPatcher.patch(newScmRepository, scmRepositoryDto);

        // The clone choice is read from the DTO's params, not from the patched entity.
        boolean cloneRepository = scmRepositoryDto.getParams().isCloneRepository();

        try {
             return scmRepositoryManagerService.createNewScmRepository(
                serverId, newScmRepository.getName(), newScmRepository.getWorkingBranch(), newScmRepository.getWorkingFolderPath(),
                cloneRepository);
        } catch (IOException e) {
            // The exception is rethrown so the caller still receives the IOException; under
            // Spring's default rules a checked exception does not mark the transaction for
            // rollback.
            LOGGER.error("Failed to create SCM repository", e);
            throw e;
        }

    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmRepository updateBranch(Long repoId, String newBranch) throws IOException {
        // This lookup throws when the id is unknown, so the manager is only called for an existing
        // repository.
        ScmRepository repo = findScmRepositoryById(repoId);

        if (repo != null) {
            scmRepositoryManagerService.updateBranch(repoId, newBranch);
        }
        // Returns the entity loaded before the manager call.
        return repo;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void deleteRepository(List<Long> scmRepositoriesIds) {
        // The id list is forwarded unchanged to the manager.
        scmRepositoryManagerService.deleteScmRepositories(scmRepositoriesIds);
    }
}
