/*
 * Implements the bug-tracker connector contract for credential handling only. It reports the
 * supported and deprecated authentication protocols, chooses whether the password field is keyed
 * as a token, and checks credentials by opening a JiraClient against the bug tracker given through
 * setBugTracker. Every project, version, user, category and issue operation, and also the
 * interface descriptor and the issue URL suffix, throws NonProductionUseException instead of
 * returning a result. Instances are prototype-scoped, so each connector holds its own bug tracker.
 * That bug tracker must be set before supportsClientCredentialsGrant or checkCredentials run,
 * because both read it.
 */
package org.bravibex.tm.plugin.zalmetec.dummy;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import java.util.List;

import lombok.SneakyThrows;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.AuthenticationFieldsTranslationKeys;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.domain.BTIssue;
import org.bravibex.csp.core.bugtracker.domain.BTProject;
import org.bravibex.csp.core.bugtracker.domain.Category;
import org.bravibex.csp.core.bugtracker.domain.User;
import org.bravibex.csp.core.bugtracker.domain.Version;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraHelper;
import org.bravibex.tm.service.spi.BugTrackerConnector;

@Component
@Scope("prototype")
public class DummyZalmetecBugtrackerConnector implements BugTrackerConnector {

	/**
	 * Each credential check takes a new client from here and closes it at the end, so no client
	 * state carries over between checks.
	 */
	@Inject private Provider<JiraClient> provider;

	/**
	 * Resolved on use. supportsClientCredentialsGrant asks it whether the bug tracker URL is a
	 * cloud instance.
	 */
	@Inject private Provider<JiraHelper> jiraHelperProvider;

	/**
	 * Null until setBugTracker is called, and supportsClientCredentialsGrant dereferences it
	 * directly.
	 */
	private BugTracker bugTracker;

	public void setBugTracker(BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		// A new array is built on each call, so a caller changing the result does not affect later
		// calls.
		return new AuthenticationProtocol[] {
			AuthenticationProtocol.BASIC_AUTH,
			AuthenticationProtocol.OAUTH_2
		};
	}

	@Override
    public AuthenticationProtocol[] getDeprecatedAuthProtocols() {
		// BASIC_AUTH is listed both here and among the supported protocols, so it is reported as
		// supported and as deprecated at the same time.
		return new AuthenticationProtocol[] {AuthenticationProtocol.BASIC_AUTH};
	}

	@Override
	public boolean supportsClientCredentialsGrant() {
		// The client credentials grant is reported only when the helper judges the bug tracker URL
		// to be a cloud instance.
		return jiraHelperProvider.get().isJiraCloudInstance(bugTracker.getUrl());
	}

	@Override
	public boolean supports(AuthenticationProtocol mode) {
		// Checked against JiraClient.PROTOCOLS, the same set checkCredentials validates against,
		// rather than against the array from getSupportedAuthProtocols.
		return JiraClient.PROTOCOLS.contains(mode);
	}

	@Override
	public void authenticate(Credentials credentials) throws UnsupportedAuthenticationModeException {
		// nothing to do: credentials are given to the client on each check
	}

	@Override
	@SneakyThrows
	public void checkCredentials(Credentials credentials)
		throws BugTrackerNoCredentialsException, BugTrackerRemoteException {
		AuthenticationProtocol protocol = credentials.getImplementedProtocol();
		// The protocol is validated before any client is created. An unsupported credentials type
		// therefore fails at once with IllegalArgumentException naming the credentials class, with
		// no remote call.
		if (!JiraClient.PROTOCOLS.contains(protocol)) {
			throw new IllegalArgumentException("unsupported credentials type : " + credentials.getClass().getSimpleName()
											   + ". Only BasicAuthenticationCredentials or OAuth2Credentials are supported.");
		}

		// try-with-resources closes the client even when initialization or the check throws.
		// @SneakyThrows lets checked exceptions raised here propagate without being declared.
		try (JiraClient client = provider.get()) {
			// The client is given the bug tracker and the credentials before the check is made on
			// it.
			client.initialize(bugTracker, credentials);
			client.checkCredentials();
		}
	}

	@Override
    public String getKeyForPassword(BugTracker bt) {
		final String atlassianUrl = ".atlassian.net";
		// A plain substring match anywhere in the URL. A URL containing atlassianUrl gets the
		// TOKEN key, and any other URL gets the PASSWORD key. A null URL throws
		// NullPointerException here.
		if (bt.getUrl().contains(atlassianUrl)) {
			return AuthenticationFieldsTranslationKeys.TOKEN.key;
		} else {
			return AuthenticationFieldsTranslationKeys.PASSWORD.key;
		}
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		// This and every remaining operation throw the same exception, so callers get a
		// BugTrackerLocalException with an explanatory message instead of data.
		throw new NonProductionUseException();
	}

	@Override
	public String makeViewIssueUrlSuffix(String remoteIssueId) {
		throw new NonProductionUseException();
	}

	@Override
	public BTProject findProject(String name) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public BTProject findProjectById(String id) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<Version> findVersions(String projectName) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<Version> findVersionsById(String projectId) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<Version> findVersions(BTProject project) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<User> findUsers(String projectName) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<User> findUsersById(String projectId) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<User> findUsers(BTProject project) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public BTIssue createIssue(BTIssue issue) throws BugTrackerRemoteException {
		throw new NonProductionUseException();
	}

	@Override
	public List<Category> findCategories(BTProject btproject) throws ProjectNotFoundException, BugTrackerRemoteException {
		throw new NonProductionUseException();
	}


	@Override
	public BTIssue findIssue(String issueId) {
		throw new NonProductionUseException();
	}

	@Override
	public List<BTIssue> findIssues(List<String> list) {
		throw new NonProductionUseException();
	}

	/**
	 * Carries one fixed message explaining that this connector allows registering an instance but
	 * provides no issue management. No cause is passed along.
	 */
	public static final class NonProductionUseException extends BugTrackerLocalException {

		private static final long serialVersionUID = -7193372719703318015L;

		public NonProductionUseException() {
			super("This is a dummy JIRA connector. "+
					  "It's a placeholder that allow to register your JIRA instance in the Bugtracker administration panel "
					  + "even when the plugin 'jira.rest' is not deployed. "
					  + "It allows the synchronization plug to work properly but won't provide for any issue managemement functionalities. "
					  + "The JIRA instances registered using this plugin should not be bound to a SquashTM project as its bugtracker.", null);
		}

	}
}
