/*
 * Declares the helpers around a synchronisation run: recording its start and its final status on a
 * remote synchronisation record found by id, and matching Jira issues against automation request
 * extenders to pick the test cases to synchronise.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import java.util.Date;
import java.util.List;

import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

public interface SynchronizationHelperService {

	void logSyncStarted(Long remoteSynchronizationId, Date syncDate);

	void logFinalStatus(Long remoteSynchronizationId, SynchronisationStatus synchronisationStatus, Date syncDate);

	List<TestCaseToSynchronize> getListTestCaseCanBeSynchronized(List<Issue> listIssueJira,
			List<RemoteAutomationRequestExtender> listRareByProjectId);
}
