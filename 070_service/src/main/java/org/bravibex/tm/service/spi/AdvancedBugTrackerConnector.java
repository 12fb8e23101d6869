package org.bravibex.tm.service.spi;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.csp.core.bugtracker.core.AuthenticationFieldsTranslationKeys;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;

import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueFindContext;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.service.internal.bugtracker.RemoteRequirementAndProjectId;

/**
 * A connector to one bug tracker, made by its kind's {@link AdvancedBugTrackerConnectorProvider}. The host
 * authenticates it before any other call.
 */
public interface AdvancedBugTrackerConnector {

	void setBugTracker(BugTracker bugTracker);

	/**
	 * @return the kinds of credentials that the connector takes: HTTP Basic unless it says otherwise
	 */
	default AuthenticationProtocol[] getSupportedAuthProtocols() {
		// A new array on each call, so a caller may change it without touching what the connector
		// returns next time.
		return new AuthenticationProtocol[] {AuthenticationProtocol.BASIC_AUTH};
	}

	/**
	 * @return the protocols among the supported ones that are still accepted but no longer advised
	 */
	default AuthenticationProtocol[] getDeprecatedAuthProtocols() {
		// Empty: by default, no supported protocol is deprecated.
		return new AuthenticationProtocol[0];
	}

	/**
	 * @return whether the connector takes OAuth 2 tokens of the client-credentials grant
	 */
	default boolean supportsClientCredentialsGrant() {
		// False by default. Only connectors that override this take client-credentials tokens.
		return false;
	}

	void authenticate(Credentials credentials);

	/**
	 * Authenticates with the credentials and makes a call with them.
	 *
	 * @throws org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException when the bug tracker refuses them
	 */
	void checkCredentials(Credentials credentials);

	/**
	 * @return the translation key of the label of the login field in the credentials form
	 */
	default String getKeyForLogin(BugTracker bugTracker) {
		// Every bug tracker gets the same key unless the connector overrides this; the default
		// ignores the parameter.
		return AuthenticationFieldsTranslationKeys.LOGIN.key;
	}

	/**
	 * @return the translation key of the label of the password field in the credentials form
	 */
	default String getKeyForPassword(BugTracker bugTracker) {
		// Same shared key for every bug tracker, parameter ignored, unless overridden.
		return AuthenticationFieldsTranslationKeys.PASSWORD.key;
	}

	BugTrackerInterfaceDescriptor getInterfaceDescriptor();

	URL makeViewIssueUrl(String issueId);

	Map<String, URL> makeViewIssueUrls(List<String> issueIds);

	AdvancedProject findProject(String projectName);

	AdvancedProject findProjectById(String projectId);

	/**
	 * @return the project with the fields of its report form and their values, where the connector tells them apart
	 * from those of {@link #findProject(String)}
	 */
	default AdvancedProject findDeepProject(String projectName) {
		// By default the same project as findProject. Only connectors that load report-form fields
		// separately override it.
		return findProject(projectName);
	}

	/**
	 * @return a new issue of the project, with the fields of its report form
	 */
	RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context);

	/**
	 * @return a new issue of the project, with the fields of its report form, with no context
	 */
	default RemoteIssue createReportIssueTemplate(String projectName) {
		// Passes a null context, so the two-argument form must accept null for this one to work.
		return createReportIssueTemplate(projectName, null);
	}

	/**
	 * @return the issue, with the id that the bug tracker gave it
	 */
	AdvancedIssue createIssue(RemoteIssue issue);

	AdvancedIssue findIssue(String issueId);

	List<AdvancedIssue> findIssues(List<String> issueIds);

	/**
	 * @return the issues recorded on entities of a project of the program, as its known-issue tables show them
	 */
	default List<AdvancedIssue> findKnownIssues(List<String> issueIds, RemoteIssueFindContext context) {
		// By default the context is ignored and the issues are found by id alone.
		return findIssues(issueIds);
	}

	/**
	 * @return the form that searches an existing issue to attach, for the remote projects of the binding
	 */
	default RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo bindingInfo) {
		// Unless overridden this always throws, so only connectors that override it offer an issue
		// search form.
		throw new UnsupportedOperationException("This connector has no issue search form");
	}

	/**
	 * @return the existing issue that the search finds, to attach it; empty where the connector searches none
	 */
	default Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest searchRequest) {
		// Empty by default, the same answer as a search that finds nothing.
		return Optional.empty();
	}

	void forwardAttachments(String issueId, List<Attachment> attachments);

	/**
	 * Links the issue to the issues of the bug tracker that requirements are synchronised from; most connectors don't.
	 */
	default void linkIssues(String issueId, List<String> issueIds) {
	}

	/**
	 * Links the issue to the remote issues of synchronised requirements, in their remote projects.
	 */
	default void linkIssues(Long bugTrackerId, String issueId, List<RemoteRequirementAndProjectId> requirements) {
	}

	Object executeDelegateCommand(DelegateCommand command);

	/**
	 * @return whether the connector keeps a cache of the bug tracker's values for its report forms
	 */
	default boolean allowsReportingCache() {
		// False by default. This matches the default refreshCache methods, which do nothing, and
		// getCacheInfo, which returns null.
		return false;
	}

	/**
	 * Refreshes the cached values of the remote projects bound to a project.
	 */
	default void refreshCache(BugTracker bugTracker, long projectId) {
	}

	/**
	 * Refreshes the cached values of all the remote projects of a bug tracker.
	 */
	default void refreshCache(BugTracker bugTracker) {
	}

	/**
	 * @return the state of the cache, null where the connector keeps none
	 */
	default BugTrackerCacheInfo getCacheInfo() {
		// Null, not an empty info, stands for no cache; callers have to check for it.
		return null;
	}
}
