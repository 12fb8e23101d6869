package org.bravibex.tm.api.template;

import java.util.Map;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.plugin.EntityReference;

/**
 * A configurable plug-in whose configuration a project template holds and hands on to the projects bound to it.
 */
public interface TemplateConfigurablePlugin extends ConfigurablePlugin {

	/**
	 * @return the path of the plug-in's configuration page for a template
	 */
	String getTemplateConfigurationPath(EntityReference context);

	/**
	 * Copies the configuration of a template onto a project bound to it.
	 */
	void synchroniseTemplateConfiguration(Long templateId, Long targetProjectId);

	/**
	 * @return the field mappings that a new configuration starts with, as JSON
	 */
	String getDefaultAttributeMappings();

	/**
	 * @return whether the properties of a configuration are valid; all are unless the plug-in says otherwise
	 */
	default boolean arePropertiesValid(Map<String, String> properties) {
		// A plug-in that does not override this never blocks a configuration.
		return true;
	}
}
