/*
 * Creates, patches and deletes test automation servers for administrators. Creation persists
 * through the manager service and then reloads the server by name from the DAO. An update applies
 * the DTO through the patcher and returns the same instance that was passed in. Deletion hands the
 * whole id list to the manager service.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.TestAutomationServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAutomationServersService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.TestAutomationServerPatcher;
import org.bravibex.tm.service.internal.repository.TestAutomationServerDao;
import org.bravibex.tm.service.testautomation.TestAutomationServerManagerService;

@Service
@Transactional
public class RestAutomationServersServiceImpl implements RestAutomationServersService {

    @Inject
    private TestAutomationServerManagerService service;

    @Inject
    private TestAutomationServerPatcher serverPatcher;

    @Inject
    private TestAutomationServerDao serverDao;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public TestAutomationServer createNewAutomationServer(TestAutomationServer server) {
        service.persist(server);
        // The returned entity is whichever server the DAO finds under the persisted server's name,
        // not the argument object itself.
        return serverDao.findByName(server.getName());
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public TestAutomationServer updateAutomationServer(TestAutomationServer server, TestAutomationServerDto serverDto) {
        serverPatcher.patch(server, serverDto );

        // slave selection is changed through the service, not the patcher
        if(serverDto.isHasManualSelection()) {
            // Runs only when the DTO marks a manual selection as supplied, so a patch that omits
            // it leaves the current selection unchanged.
            service.changeManualSlaveSelection(server.getId(),serverDto.isManualSlaveSelection());
        }
        return server;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void deleteAutomationServer(List<Long> serverIds) {
        // All listed ids go to the manager service in a single call.
        service.deleteServer(serverIds);
    }
}
