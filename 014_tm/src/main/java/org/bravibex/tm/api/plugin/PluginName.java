package org.bravibex.tm.api.plugin;

/** The plug-ins that {@link UsedInPlugin} can name. */
public enum PluginName {
	/**
	 * The values that UsedInPlugin.names may list.
	 */
	API_REST
}
