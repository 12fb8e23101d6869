/*
 * Admin-only service for SCM servers: lookup, creation, update and listing use the server DAO and
 * the patcher, while deletion is passed to the SCM server manager service. Creation patches a new
 * entity, forces the app-level authentication policy and saves it. An update patches a lazy JPA
 * reference and relies on dirty checking at transaction commit rather than an explicit save.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ScmServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestScmServerService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.ScmServerPatcher;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.scmserver.ScmServerManagerService;

@Service
@Transactional
public class RestScmServerServiceImpl implements RestScmServerService {

    @Inject
    private ScmServerManagerService scmServerManagerService;

    @Inject
    private ScmServerDao scmServerDao;

    @Inject
    private ScmServerPatcher scmServerPatcher;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmServer findScmServerById(Long scmServerId) {
        // An empty Optional becomes the shared not-found exception for ScmServer and the requested
        // id.
        return scmServerDao.findById(scmServerId).orElseThrow(
            () -> ExceptionUtils.entityNotFoundException(ScmServer.class, scmServerId)
        );
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmServer addScmServer(ScmServerDto scmServerDto) {
        ScmServer newScmServer = new ScmServer();
        scmServerPatcher.patch(newScmServer, scmServerDto);
        // Set after the patch, so the policy ends up APP_LEVEL whatever the DTO held.
        newScmServer.setAuthenticationPolicy(AuthenticationPolicy.APP_LEVEL);
        // Returns the entity as saved by the DAO.
        return scmServerDao.save(newScmServer);
    }


    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public ScmServer updateScmServer(Long scmServerId, ScmServerDto scmServerDto) {
        // getReferenceById runs no query yet; an unknown id only fails when the proxy is first
        // read, typically inside the patch.
        ScmServer scmServer = scmServerDao.getReferenceById(scmServerId);
        scmServerPatcher.patch(scmServer, scmServerDto);
        // Changes made by the patch are written when the transaction commits, through JPA dirty
        // checking.
        return scmServer;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void deleteScmServer(List<Long> scmServerIds) {
        scmServerManagerService.deleteScmServers(scmServerIds);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public Page<ScmServer> getAllScmServer(Pageable pageable) {
        // Lists every server, paged and sorted as the Pageable asks.
        return scmServerDao.findAll(pageable);
    }
}
