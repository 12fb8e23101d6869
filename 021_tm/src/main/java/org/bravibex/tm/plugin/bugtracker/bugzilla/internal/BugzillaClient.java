/*
 * Declares the Bugzilla operations the connector relies on: looking up issues, products and users,
 * creating issues, forwarding attachments and checking an assignee. init binds an implementation
 * to a tracker and its credentials and must come first, because in BugzillaClientImpl every other
 * call uses the XML-RPC client that init creates.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal;

import java.util.List;

import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;

public interface BugzillaClient {
	
	Bug getIssue(String issueKey);

	Iterable<String> getAllPriorities();

	void init(BugTracker bugTracker, Credentials credentials);

	String getBugzillaVersion();

	Bug createIssue(Bug inputIssue);

	Product findProjectForCreateById(Integer projectIdAsInt);

	List<Bug> getIssues(List<String> issueKeys);

	List<User> getAssignableUser(String projectName);

	Product findProjectForCreateByName(String projectKey);

	List<User> getAllUser();

	void forwardAttachments(String remoteIssueKey, List<Attachment> attachments);

	void verifyAssigneAssignable(Bug inputIssue);

}
