/*
 * Contract for the calls the connector makes to a JIRA server: server info, priorities, project
 * create metadata, issue lookup and creation, attachments, searches for users, sprints and epics,
 * and issue links. Only init receives the tracker and credentials; the other methods take no
 * connection arguments, so an implementation must keep what init gives it. It extends Closeable,
 * so whoever holds a client is expected to close it.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal;

import java.io.Closeable;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.Priority;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprint;

public interface JiraClient extends Closeable {
    void init(BugTracker bugTracker, Credentials credentials);
    ServerInfo findServerInfo();
    Iterable<Priority> getAllPriorities();
    String findProjectKeyByName(String projectName);
    String getReporter();
    /**
     * Project create metadata can be looked up either by numeric id or by key.
     */
    CimProject findProjectForCreateById(Long projectId);
    CimProject findProjectForCreateByKey(String projectKey);
    Issue findIssue(String remoteIssueKey);
    Iterable<Issue> findIssues(List<String> remoteIssueKeys);
    /**
     * Fields passed as plain strings in the extra map are sent along with the structured input.
     */
    BasicIssue createIssue(IssueInput issueInput, Map<String, String> extraFields);
    URL findIssueURL(String remoteIssueKey);

    /**
     * Attachments are added to an existing issue identified by its key.
     */
    void forwardAttachments(String issueKey, Collection<AttachmentInput> attachments);

    Iterable<BasicUser> searchAssignableUsers(String projectKey, String sPattern);

    Iterable<BasicUser> searchPossisbleReporter(String sPattern);

    Iterable<SimpleSprint> searchAvailableSprints();
    /**
     * The epic search is limited to one project key and also takes a second key argument.
     */
    Iterable<BasicEntity> searchAvailableEpics(String projectKey, String squashEpicKey);

    void linkIssue(LinkIssuesInput remoteLinkInput);
}
