package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import org.bravibex.tm.domain.bugtracker.BugTracker;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

/**
 * Finds a Jira issue by its key.
 */
public interface RemoteIssueFinderService {

	/**
	 * @return the issue, null when the server has none with this key
	 */
	Issue findRemoteIssueByKey(String remoteIssueKey, BugTracker bugtracker);
}
