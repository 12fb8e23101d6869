package org.bravibex.tm.api.plugin;

/**
 * What a configurable plug-in does, for the screens that list them.
 */
public enum PluginType {
	/**
	 * The only value, returned by AutomationWorkflow.getPluginType.
	 */
	AUTOMATION
}
