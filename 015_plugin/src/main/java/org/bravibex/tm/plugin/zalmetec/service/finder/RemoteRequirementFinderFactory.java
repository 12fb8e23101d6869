/*
 * A Spring component that builds a RemoteRequirementFinder for a given remote synchronisation and
 * Jira client. It hands each finder the DAO and configuration manager it received through its
 * constructor. Each call returns a new finder, because a finder is bound to one synchronisation
 * and one client.
 */
package org.bravibex.tm.plugin.zalmetec.service.finder;

import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationManager;

@Component
public class RemoteRequirementFinderFactory {

	private final PluginRequirementDao pluginRequirementDao;
	private final ConfigurationManager configurationManager;

	public RemoteRequirementFinderFactory(PluginRequirementDao pluginRequirementDao, ConfigurationManager configurationManager) {
		this.pluginRequirementDao = pluginRequirementDao;
		this.configurationManager = configurationManager;
	}

	public RemoteRequirementFinder create(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		return new RemoteRequirementFinder(jiraRemoteSynchronisation, jiraClient, pluginRequirementDao, configurationManager);
	}
}
