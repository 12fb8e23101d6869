package org.bravibex.tm.service.internal.plugin;

import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING_PROPERTY;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.util.Optional;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.service.plugin.ConfigurablePluginManager;

/**
 * The configurable plug-ins are the {@link ConfigurablePlugin} beans of the loaded plug-ins; their activation on a
 * project is a row of LIBRARY_PLUGIN_BINDING on the library of the plug-in's workspace.
 */
@Service
@Transactional
public class ConfigurablePluginManagerImpl implements ConfigurablePluginManager {

	private final ObjectProvider<ConfigurablePlugin> plugins;

	private final DSLContext dsl;

	public ConfigurablePluginManagerImpl(ObjectProvider<ConfigurablePlugin> plugins, DSLContext dsl) {
		this.plugins = plugins;
		this.dsl = dsl;
	}

	@Override
	public Optional<ConfigurablePlugin> findById(String pluginId) {
		// Takes the first plug-in in bean order whose id matches, so a duplicate id resolves to
		// the earlier bean.
		return plugins.orderedStream().filter(plugin -> plugin.getId().equals(pluginId)).findFirst();
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')")
	public void disableConfigurablePlugin(String pluginId, long projectId, Boolean saveConfig) {
		ConfigurablePlugin plugin = findById(pluginId)
			.orElseThrow(() -> new IllegalArgumentException("Could not find a plugin with ID %s".formatted(pluginId)));
		WorkspaceType workspace = plugin.getConfiguringWorkspace();
		Condition binding = binding(pluginId, projectId, workspace);
		// A wizard shown in a workspace other than the one where it is configured is bound there
		// too, so both bindings are disabled.
		if (plugin instanceof InternationalizedWorkspaceWizard wizard && wizard.getDisplayWorkspace() != null
			&& wizard.getDisplayWorkspace() != workspace) {
			binding = binding.or(binding(pluginId, projectId, wizard.getDisplayWorkspace()));
		}
		// Only an explicit false drops the settings. Null keeps them, as true does.
		if (Boolean.FALSE.equals(saveConfig)) {
			// Properties go first: once the bindings are deleted, the subquery would no longer
			// find their ids.
			dsl.deleteFrom(LIBRARY_PLUGIN_BINDING_PROPERTY).where(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID
				.in(dsl.select(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID).from(LIBRARY_PLUGIN_BINDING).where(binding))).execute();
			dsl.deleteFrom(LIBRARY_PLUGIN_BINDING).where(binding).execute();
		} else {
			dsl.update(LIBRARY_PLUGIN_BINDING).set(LIBRARY_PLUGIN_BINDING.ACTIVE, false).where(binding).execute();
		}
	}

	private Condition binding(String pluginId, long projectId, WorkspaceType workspace) {
		Field<Long> libraryColumn = switch (workspace) {
			case REQUIREMENT_WORKSPACE -> PROJECT.RL_ID;
			case TEST_CASE_WORKSPACE -> PROJECT.TCL_ID;
			case CAMPAIGN_WORKSPACE -> PROJECT.CL_ID;
		};
		// The library type is the first letter of the workspace name, e.g. REQUIREMENT_WORKSPACE
		// gives "R". This matches the letters the project service writes.
		return LIBRARY_PLUGIN_BINDING.PLUGIN_ID.eq(pluginId)
			.and(LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq(workspace.name().substring(0, 1)))
			.and(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(dsl.select(libraryColumn).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId))));
	}
}
