package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.RestTemplateFactory;

/**
 * Makes the clients of a connector (or of the cache). Prototype scope gives each connector its own factory, so the
 * credentials that it registers when it authenticates serve that connector's later calls and no other's.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class AzureDevOpsClientFactory {

	private final RestTemplateFactory restTemplateFactory;

	private final ExceptionHandler exceptionHandler;

	/**
	 * Null until the first createAndInitClientAndCredentials, then the credentials of the latest
	 * call.
	 */
	private Credentials registeredCredentials;

	public AzureDevOpsClientFactory(RestTemplateFactory restTemplateFactory, ExceptionHandler exceptionHandler) {
		this.restTemplateFactory = restTemplateFactory;
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * @return a client of the bug tracker with these credentials, which are registered for the next clients
	 */
	public AzureDevOpsClient createAndInitClientAndCredentials(BugTracker bugTracker, Credentials credentials) {
		AzureDevOpsClient client = new AzureDevOpsClientImpl(restTemplateFactory, exceptionHandler);
		client.init(bugTracker, credentials);
		// Set only after init returns, so credentials whose init throws are never registered.
		registeredCredentials = credentials;
		return client;
	}

	/**
	 * @return a client of the bug tracker with the credentials registered last
	 */
	public AzureDevOpsClient createAndInitClientWithRegisteredCredentials(BugTracker bugTracker) {
		// Null means this factory has not created a client yet.
		if (registeredCredentials == null) {
			throw new BugTrackerNoCredentialsException("No credentials registered for the bug tracker " + bugTracker.getName(), null);
		}
		// Registers the same credentials again, which leaves the registration unchanged.
		return createAndInitClientAndCredentials(bugTracker, registeredCredentials);
	}
}
