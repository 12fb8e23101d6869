/*
 * Builds a ready-to-use JiraClient for one bug tracker from the credentials stored for it. The
 * stored credentials are looked up first, and the tracker is loaded and a client obtained only
 * when they use Basic Auth. Any other protocol ends in an IllegalArgumentException naming that
 * protocol.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

@Service
public class JiraClientService {

	@Inject
	private Provider<JiraClient> clientProvider;

	@Inject
	private BugTrackerFinderService serverService;

	@Inject
	private StoredCredentialsManager storedCredentialsManager;

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Returns an instantiated jiraClient for the given server id, provided that the user has defined a Basic Auth credentials
	 * for accessing the JIRA server
	 * @param serverId The Squash BugTracker id
	 * @return the instantiated jiraClient
	 */
	public JiraClient createJiraClient(Long serverId){
		Credentials credentials= storedCredentialsManager.unsecuredFindCredentials(serverId);
		// The protocol check guards the cast below, so only Basic Auth credentials ever reach it.
		if(credentials.getImplementedProtocol().equals(AuthenticationProtocol.BASIC_AUTH)){
			BasicAuthenticationCredentials basicAuthenticationCredentials = (BasicAuthenticationCredentials) credentials;
			BugTracker server = serverService.findById(serverId);
			// The client comes from the injected provider and is bound to this tracker and its
			// stored credentials by initialize before being handed back.
			JiraClient client= clientProvider.get();
			client.initialize(server, basicAuthenticationCredentials);
			return client;
		}
		else{
			// The message includes the rejected protocol name, so the caller can see which scheme
			// was configured.
			throw new IllegalArgumentException(" The protocol : " + credentials.getImplementedProtocol() + " is not handled by this plugin. Please provide BASIC_AUTH for JIRA.");
		}
	}
}
