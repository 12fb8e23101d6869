/*
 * Declares the Jira-to-local direction of synchronisation: a run for one remote synchronisation, a
 * fetch of given issue keys through a Jira client, and an update of extenders and automation
 * request statuses from fetched issues against a configured final workflow state.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import java.util.List;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

public interface SynchronizationJiraToSquashService {

	void synchronizationJiraToSquash(List<TestCaseToSynchronize> listTcToCanBeSynchronized, RemoteSynchronisation entity);

	/**
	 * Takes an already authenticated client; the implementation's run method authenticates it
	 * before calling this.
	 */
	void doSynchronisation(RemoteSynchronisation entity, List<String> listIssueKey, String configuredFinalState, JiraClient jiraClient);

	void updateRemoteAutomationRequestExtenderAndStatus(List<Issue> listIssuesJira,
			List<RemoteAutomationRequestExtender> ListRares, String configuredFinalState);
}
