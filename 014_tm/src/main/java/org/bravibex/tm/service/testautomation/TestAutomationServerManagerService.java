package org.bravibex.tm.service.testautomation;

import java.util.List;

import org.bravibex.tm.domain.testautomation.TestAutomationServer;

/**
 * The administration of the test automation servers.
 */
public interface TestAutomationServerManagerService {

	/**
	 * @throws jakarta.persistence.EntityNotFoundException when no server has that id
	 */
	TestAutomationServer findById(long serverId);

	void persist(TestAutomationServer server);

	/**
	 * Sets the manual slave selection of the server of that id to the given value.
	 */
	void changeManualSlaveSelection(long serverId, boolean manualSlaveSelection);

	/**
	 * Deletes the servers with their own credentials, their environment variable bindings and their test automation
	 * projects (whose automated tests are unbound from the test cases and executions that used them); the projects
	 * that used a server are left with none.
	 */
	void deleteServers(List<Long> serverIds);
}
