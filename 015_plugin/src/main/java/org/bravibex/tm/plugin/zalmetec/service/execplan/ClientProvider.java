/*
 * Creates an authenticated JiraClient for a bug tracker, inside a read-only transaction. Three
 * conditions must all hold: the tracker's authentication policy is application-level, credentials
 * are stored for its id, and those credentials use Basic Auth. When they do, a client is taken
 * from the injected provider and initialized with the tracker and the credentials. Otherwise a
 * RuntimeException naming the tracker reports the configuration as incomplete.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

@Service
@Transactional(readOnly = true)
class ClientProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(ClientProvider.class);
	
	@Inject
	private Provider<JiraClient> provider;
	
	@Inject
	private StoredCredentialsManager credentialsManager;
	
	JiraClient createAuthenticatedClient(BugTracker tracker) {
		
		LOGGER.debug("creating authenticated client for bugtracker '{}'", tracker.getName());
		tracker.getAuthenticationPolicy();
		Credentials credentials = credentialsManager.unsecuredFindCredentials(tracker.getId());
		
		// The null check comes before getImplementedProtocol, so a tracker with no stored
		// credentials goes to the error branch instead of failing here. For example, an APP_LEVEL
		// tracker with nothing stored yields null, and the RuntimeException below is thrown.
		if (tracker.getAuthenticationPolicy() == AuthenticationPolicy.APP_LEVEL && 
				credentials != null && 
				credentials.getImplementedProtocol() == AuthenticationProtocol.BASIC_AUTH) {
			
			BasicAuthenticationCredentials basicCreds = (BasicAuthenticationCredentials) credentials;
			// Only the username is logged, at trace level.
			LOGGER.trace("fetched credentials, username is '{}'",basicCreds.getUsername());
			
			JiraClient client = provider.get();
			client.initialize(tracker, basicCreds);
			
			LOGGER.debug("client authenticated and ready");
			return client;
		}
		
		else {
			// The message is built from the tracker's name so the failing server can be
			// identified.
			String errorMsg = "The configuration for the JIRA server '" + tracker.getName() + "' in Squash TM is incomplete."
					+ " It is required to configure a Basic Authentication "
					+ " scheme as an application-level credential prior using this plugin";
			
			RuntimeException ex = new RuntimeException(errorMsg);
			
			throw ex;
		}
	}
	
}
