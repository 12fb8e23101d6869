package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;

public interface TestAutomationServerDao extends JpaRepository<TestAutomationServer, Long> {

	/**
	 * Null when no server has that name.
	 */
	TestAutomationServer findByName(String name);
}
