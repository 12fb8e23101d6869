/*
 * Contract with two operations: one takes a project id and returns a string; the other takes a
 * ticket key and a test-case id.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

import org.bravibex.tm.api.plugin.PluginValidationException;

public interface JiraAutomationWorkflowPluginService {
	String createNewTicketRemoteServer(Long projectId) throws PluginValidationException, IOException;

	void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String ticketKey, Long testCaseId)
			throws JsonProcessingException;
}
