package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.TestAutomationServerDto;

/**
 * Creates, patches and deletes test automation servers; an update writes DTO fields onto a server
 * that is already loaded.
 */
public interface RestAutomationServersService {

    TestAutomationServer createNewAutomationServer(TestAutomationServer server);

    TestAutomationServer updateAutomationServer(TestAutomationServer server, TestAutomationServerDto serverDto);

    void deleteAutomationServer(List<Long> serverIds);

    /**
     * Switches the test automation server feature; switching it off is refused while servers exist.
     */
    void setTestAutomationServerEnabled(boolean enabled);
}
