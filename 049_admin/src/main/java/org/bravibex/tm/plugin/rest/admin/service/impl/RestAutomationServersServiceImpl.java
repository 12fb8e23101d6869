/*
 * Admin service for test automation servers. Creation hands persistence to the manager service and
 * then rereads the server by name, and updates run a patcher plus an optional manual slave
 * selection change. Deletion passes the IDs straight through, and a switch turns the
 * infrastructure feature on or off. Each public method runs in one transaction.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.exception.testautomation.TestAutomationServersExistException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.TestAutomationServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAutomationServersService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.TestAutomationServerPatcher;
import org.bravibex.tm.service.feature.FeatureManager;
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

    @Inject
    private FeatureManager featureManager;

    @Override
    public TestAutomationServer createNewAutomationServer(TestAutomationServer server) {
        // The manager service does the persisting, and the method returns the entity the DAO finds
        // under the same name rather than the argument itself.
        service.persist(server);
        return serverDao.findByName(server.getName());
    }

    @Override
    public TestAutomationServer updateAutomationServer(TestAutomationServer server, TestAutomationServerDto serverDto) {
        serverPatcher.patch(server, serverDto);
        // The selection is applied only when the DTO marks it as present, so setting
        // manualSlaveSelection without hasManualSelection changes nothing.
        if (serverDto.isHasManualSelection()) {
            service.changeManualSlaveSelection(server.getId(), serverDto.isManualSlaveSelection());
        }
        return server;
    }

    @Override
    public void deleteAutomationServer(List<Long> serverIds) {
        service.deleteServers(serverIds);
    }

    @Override
    public void setTestAutomationServerEnabled(boolean enabled) {
        // Enabling always goes ahead, but disabling is refused while at least one server exists,
        // and the exception carries the current server count.
        if (!enabled && serverDao.count() > 0) {
            throw new TestAutomationServersExistException(serverDao.count());
        }
        featureManager.setInfrastructureFeatureEnabled(FeatureManager.Feature.TEST_AUTOMATION_SERVER, enabled);
    }
}
