package org.bravibex.tm.service.templateplugin;

import static org.bravibex.tm.jooq.domain.Tables.TEMPLATE_CONFIGURABLE_PLUGIN_BINDING;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The bindings of the projects to the templates whose configuration of a plug-in they take.
 */
@Service
@Transactional(readOnly = true)
public class TemplateConfigurablePluginBindingService {

	private final DSLContext dsl;

	public TemplateConfigurablePluginBindingService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * @return whether the project takes its configuration of the plug-in from its template
	 */
	public boolean isProjectConfigurationBoundToTemplate(long projectId, String pluginId) {
		// True where a binding row has both the project and the plug-in; the template itself is
		// not looked at here.
		return dsl.fetchExists(TEMPLATE_CONFIGURABLE_PLUGIN_BINDING, TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.PROJECT_ID.eq(projectId),
			TEMPLATE_CONFIGURABLE_PLUGIN_BINDING.PLUGIN_ID.eq(pluginId));
	}
}
