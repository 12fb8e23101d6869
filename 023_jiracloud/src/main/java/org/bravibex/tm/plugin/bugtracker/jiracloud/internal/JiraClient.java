package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import java.io.Closeable;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permissions;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleSprint;

/**
 * The calls that the connector makes to a Jira Cloud site, on the credentials given to {@link #init}; closed after
 * each operation of the connector.
 */
public interface JiraClient extends Closeable {

	/**
	 * The other calls work on the bug tracker and credentials given here.
	 */
	void init(BugTracker bugTracker, Credentials credentials);

	ServerInfo findServerInfo();

	String findProjectKeyByName(String projectName);

	/**
	 * @return the name that the current user is shown by
	 */
	String getReporter();

	/**
	 * The project's issue types with their fields for creating an issue, looked up by id or by
	 * key.
	 */
	CimProject findProjectForCreateById(Long projectId);

	CimProject findProjectForCreateByKey(String projectKey);

	Issue findIssue(String issueKey);

	/**
	 * @return the issues in the order of the keys, deleted ones as stubs, moved ones under their new key
	 */
	Iterable<Issue> findIssues(List<String> issueKeys);

	BasicIssue createIssue(IssueInput issueInput);

	/**
	 * The url of the issue's page on the site.
	 */
	URL findIssueURL(String issueKey);

	void forwardAttachments(String issueKey, Collection<AttachmentInput> attachments);

	Iterable<BasicUser> searchAssignableUsers(String projectKey, String namePrefix);

	Iterable<BasicUser> searchPossisbleReporter(String namePrefix);

	Iterable<SimpleSprint> searchAvailableSprints(String projectKey);

	Iterable<BasicEntity> searchAvailableEpics(String projectKey, String searchString);

	void linkIssue(LinkIssuesInput input);

	Iterable<BasicUser> findUserByUsername(String username);

	/**
	 * @return the current user's permission USER_PICKER (browse users)
	 */
	Permissions getUserPickerPermission();

	BasicUser getMyself();
}
