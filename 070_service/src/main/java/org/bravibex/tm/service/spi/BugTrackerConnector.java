package org.bravibex.tm.service.spi;

import java.util.List;

import org.bravibex.csp.core.bugtracker.domain.BTIssue;
import org.bravibex.csp.core.bugtracker.domain.BTProject;
import org.bravibex.csp.core.bugtracker.domain.Category;
import org.bravibex.csp.core.bugtracker.domain.User;
import org.bravibex.csp.core.bugtracker.domain.Version;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;

/**
 * A simple connector to a bug tracker: its authentication, and its projects, versions, users, categories and issues.
 */
public interface BugTrackerConnector {

	/**
	 * Unlike AdvancedBugTrackerConnector, this interface has no defaults, so every connector
	 * states its own protocols and grant support.
	 */
	AuthenticationProtocol[] getSupportedAuthProtocols();

	/**
	 * @return the protocols that the connector still accepts, to be replaced by others
	 */
	AuthenticationProtocol[] getDeprecatedAuthProtocols();

	boolean supportsClientCredentialsGrant();

	boolean supports(AuthenticationProtocol mode);

	void authenticate(Credentials credentials);

	/**
	 * Fails where the bug tracker refuses the credentials.
	 */
	void checkCredentials(Credentials credentials);

	/**
	 * @return the message key of the label of the password field of the credentials form
	 */
	String getKeyForPassword(BugTracker bugTracker);

	BugTrackerInterfaceDescriptor getInterfaceDescriptor();

	String makeViewIssueUrlSuffix(String remoteIssueId);

	/**
	 * Projects are found by name or by id. Versions and users come in the same pairs, plus a form
	 * taking the project itself.
	 */
	BTProject findProject(String name);

	BTProject findProjectById(String id);

	List<Version> findVersions(String projectName);

	List<Version> findVersionsById(String projectId);

	List<Version> findVersions(BTProject project);

	List<User> findUsers(String projectName);

	List<User> findUsersById(String projectId);

	List<User> findUsers(BTProject project);

	BTIssue createIssue(BTIssue issue);

	List<Category> findCategories(BTProject project);

	BTIssue findIssue(String issueId);

	/**
	 * One issue per id given, found through this same connector.
	 */
	List<BTIssue> findIssues(List<String> issueIds);
}
