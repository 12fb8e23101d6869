/*
 * Declares what the plugin does against a Redmine server: read and create issues, resolve
 * projects, users, memberships, trackers, versions, categories, workflows and role permissions,
 * and upload or forward attachments. Redmine3ClientImpl builds its server connection in init, so
 * init has to come before any other call on that implementation.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import com.taskadapter.redmineapi.bean.Attachment;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Role;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedRole;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;

public interface Redmine3Client {
	Issue getIssue(String remoteKey);

	Iterable<IssuePriority> getAllPriorities();

	/**
	 * Chooses the authentication mode from the credentials' protocol. The implementation accepts
	 * basic and token credentials and rejects any other protocol.
	 */
	void init(BugTracker bugTracker, Credentials credentials, BaseCommunicatorFactory baseCommunicatorFactory);

	Issue createIssue(Issue inputIssue);

	Project findProjectForCreateByKey(String providerId);

	Project findProjectForCreateById(Integer bugtrackerId);

	void forwardAttachments(String remoteIssueKey, Collection<Attachment> attachments);

	Attachment uploadAttachment(String fileName, InputStream in);

	List<Issue> getIssues(List<String> remoteKeys);

	String findProjectKeyByName(String projectName);

	List<Project> findProjects(Set<String> projectIds);

	Iterable<User> searchAssignableUsers(String projectKey, String userPattern);

	Iterable<User> searchPossibleReporter(String projectKey, String userPattern);

	/**
	 * Returns a plain int rather than a wrapper, so an implementation cannot report a missing
	 * value as null.
	 */
	int getMinimalUserId();

	/**
	 * Fills the ids of the issue's custom fields in place by matching field names against the
	 * project's trackers. Nothing is returned.
	 */
	void insertIdForCustomFields(Issue inputIssue, ExtendedProject project);

	/**
	 * Sets the id on the issue's assignee in place by matching the assignee's full name against
	 * the project's assignable members.
	 */
	void insertIdForAssignee(Issue inputIssue, ExtendedProject project);

	List<Membership> getMembersForProject(String projectId);

	List<ExtendedTracker> getExtendedTrackersForProject(Project project);

	/**
	 * Takes tracker ids directly, for callers that have no Project to start from.
	 */
	List<ExtendedTracker> getExtendedTrackers(List<Integer> trackerIds);

	List<Version> getVersionForProject(Project project);

	List<IssueCategory> getCategoryForProject(Project project);

	ExtendedWorkflows getWorkflowForRole(String roleId);

	ExtendedRole getRolePermissions(Role role);

	/**
	 * Returns normally when there is no assignee to check, or when the assignee is a project
	 * member. Otherwise it throws.
	 */
	void verifyAssigneeAssignable(Issue inputIssue, ExtendedProject project);
}
