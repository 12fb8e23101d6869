/*
 * Immutable wrapper that pairs a ConfigPageConfiguration with a project id and a
 * boundConfiguration flag; all three are set once in the constructor and only read afterwards. The
 * project id is a Long, so it may be null.
 */
package org.bravibex.tm.plugin.zalmetec.controller.dto;

public class ConfigurationPage {

	private final ConfigPageConfiguration pluginConfiguration;
	private final Long projectId;
	private final boolean boundConfiguration;

	public ConfigurationPage(ConfigPageConfiguration pluginConfiguration, Long projectId, boolean boundConfiguration) {
		this.pluginConfiguration = pluginConfiguration;
		this.projectId = projectId;
		this.boundConfiguration = boundConfiguration;
	}

	public ConfigPageConfiguration getPluginConfiguration() {
		return pluginConfiguration;
	}

	public Long getProjectId() {
		return projectId;
	}

	public boolean isBoundConfiguration() {
		return boundConfiguration;
	}


}
