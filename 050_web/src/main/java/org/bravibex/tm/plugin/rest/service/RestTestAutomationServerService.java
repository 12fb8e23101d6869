package org.bravibex.tm.plugin.rest.service;

import org.bravibex.tm.domain.testautomation.TestAutomationServer;

public interface RestTestAutomationServerService {

	/**
	 * @throws org.springframework.web.server.ResponseStatusException (403) when the test automation server feature
	 * is off
	 */
	void validateAutomationFeatureEnabled();

	/**
	 * Looks the server up by its id through the manager service.
	 */
	TestAutomationServer findTestAutomationServer(long serverId);
}
