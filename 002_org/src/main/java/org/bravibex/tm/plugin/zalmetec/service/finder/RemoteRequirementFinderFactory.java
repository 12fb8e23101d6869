/*
 * Builds a new RemoteRequirementFinder for each pair of synchronisation and Jira client. It
 * supplies the injected DAO, configuration manager and environment, so callers pass only the
 * per-run arguments.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationManager;

@Component
public class RemoteRequirementFinderFactory {

	private final PluginRequirementDao pluginRequirementDao;
	private final ConfigurationManager configurationManager;
	private final Environment environment;

	/**
	 * Constructor injection keeps the three collaborators final, and every finder created receives
	 * these same shared instances.
	 */
	public RemoteRequirementFinderFactory(
		PluginRequirementDao pluginRequirementDao,
		ConfigurationManager configurationManager,
		Environment environment) {
		this.pluginRequirementDao = pluginRequirementDao;
		this.configurationManager = configurationManager;
		this.environment = environment;
	}

	public RemoteRequirementFinder create(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		return new RemoteRequirementFinder(
			jiraRemoteSynchronisation, jiraClient, pluginRequirementDao, configurationManager, environment);
	}
}
