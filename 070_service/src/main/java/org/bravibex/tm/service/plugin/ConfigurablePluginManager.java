package org.bravibex.tm.service.plugin;

import java.util.Optional;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;

/**
 * The configurable plug-ins that the program loaded, and their activation on projects.
 */
public interface ConfigurablePluginManager {

	/**
	 * Empty when no loaded configurable plug-in has that id.
	 */
	Optional<ConfigurablePlugin> findById(String pluginId);

	/**
	 * Deactivates the plug-in on the project; its binding and configuration are kept when saveConfig is true, else
	 * removed.
	 */
	void disableConfigurablePlugin(String pluginId, long projectId, Boolean saveConfig);
}
