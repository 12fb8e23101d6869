package org.bravibex.tm.plugin.zalmetec.service;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.CredentialStatusDto;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.service.servers.CredentialsProvider;

@Service
@Transactional(readOnly = true)
public class ClientProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(ClientProvider.class);


	@Inject
	private Provider<JiraClient> provider;

	@Inject
	private CredentialsProvider credentialsProvider;

	/**
	 * Looks for credentials (app level and user-level) and creates the client used to talk with JIRA.
	 *
	 * @param tracker the JIRA server
	 * @return the client
	 */
	public JiraClient createAuthenticatedClient(BugTracker tracker) {

		final String trackerName = tracker.getName();

		LOGGER.debug("creating authenticated client for bugtracker '{}'", trackerName);

		// App-level credentials take precedence. The current user's credentials are looked up only
		// when no app-level ones exist, and a BugTrackerNoCredentialsException is thrown when
		// neither is found.
		Credentials credentials = credentialsProvider.getAppLevelCredentials(tracker)
			.or(() -> credentialsProvider.getCurrentUserCredentials(tracker))
			.orElseThrow(() -> noCredentialsException("No credentials found for the Jira server '%s': " +
				"neither application-level credentials nor credentials of the current user are available in SquashTM", trackerName));

		return createClientWithCredentials(tracker, credentials);
	}

	public JiraClient getJiraClient(JiraRemoteSynchronisation synchronisation) {
		// A synchronisation with an owner always uses that owner's credentials and never falls
		// back to app-level ones. Without an owner, it fails when no app-level credentials exist.
		return synchronisation.getOwner() != null ? createUserClient(
			synchronisation.getServer(),
			synchronisation.getOwner().getLogin())
			: createAppLevelClient(synchronisation.getServer());
	}

	/**
	 * Looks for app-level credentials, fails if there aren't any. Creates the client used to talk with JIRA.
	 *
	 * @param tracker the JIRA server
	 * @return the client
	 */
	public JiraClient createAppLevelClient(BugTracker tracker) {

		final String trackerName = tracker.getName();

		LOGGER.debug("creating authenticated app Level client for bugtracker '{}'", trackerName);

		Credentials credentials = credentialsProvider.getAppLevelCredentials(tracker).orElseThrow(() ->
			noCredentialsException("No application-level credentials are configured for the Jira server '%s' in SquashTM", trackerName));

		return createClientWithCredentials(tracker, credentials);
	}

	/**
	 * Looks for user-level credentials, fails if there aren't any. Creates the client used to talk with JIRA.
	 *
	 * @param tracker  the jira server
	 * @param username the jira user
	 */
	public JiraClient createUserClient(BugTracker tracker, String username) {

		final String trackerName = tracker.getName();

		LOGGER.debug("creating authenticated user client for bugtracker '{}' and user '{}'", trackerName, username);

		Credentials credentials = credentialsProvider.getUserCredentials(tracker, username).orElseThrow(() ->
			noCredentialsException("No credentials found for user '%s' on the JIRA server '%s': " +
				"the user must authenticate on this server in SquashTM before using this plugin", username, trackerName));

		return createClientWithCredentials(tracker, credentials);
	}

	private JiraClient createClientWithCredentials(BugTracker tracker, Credentials credentials) {

		// The protocol is checked before a client is obtained, so initialize never sees
		// unsupported credentials.
		if (!areCredentialsSupported(credentials)) {
			// String.valueOf turns a null protocol into "null" for the log and the exception
			// message.
			String protocol = String.valueOf(credentials.getImplementedProtocol());
			LOGGER.debug("credentials found for the Jira server '{}' use the unsupported protocol '{}' (supported : {})",
				tracker.getName(), protocol, JiraClient.PROTOCOLS);
			throw new UnsupportedAuthenticationModeException(protocol);
		}

		// A client is obtained from the provider on every call, and the caller owns it.
		// JiraReportingService closes it when done.
		JiraClient client = provider.get();

		client.initialize(tracker, credentials);

		LOGGER.debug("client authenticated and ready");

		return client;
	}

	/*
		Return a CredentialStatusDto to describe the accessibility of the tracker to the user
		or to warn the user if anything about its credentials might block him from viewing the remote issues
	 */
	public CredentialStatusDto getCredentialsStatus(BugTracker tracker) {
		boolean hasAppLevelCredentials = credentialsProvider.hasAppLevelCredentials(tracker);
		// The result of hasCredentials is what gets reported as the user-level flag.
		boolean hasUserLevelCredentials = credentialsProvider.hasCredentials(tracker);

		return new CredentialStatusDto(hasUserLevelCredentials, hasAppLevelCredentials, tracker.getAuthenticationProtocol());
	}


	// ************************** static area ****************************************

	private static boolean areCredentialsSupported(Credentials credentials) {
		// Credentials are accepted only when their protocol is listed in JiraClient.PROTOCOLS.
		return JiraClient.PROTOCOLS.contains(credentials.getImplementedProtocol());
	}

	/**
	 * Templates are filled with String.formatted, so they use %s placeholders. The cause is always
	 * null.
	 */
	private static BugTrackerNoCredentialsException noCredentialsException(String messageTemplate, Object... args) {
		return new BugTrackerNoCredentialsException(messageTemplate.formatted(args), null);
	}

}
