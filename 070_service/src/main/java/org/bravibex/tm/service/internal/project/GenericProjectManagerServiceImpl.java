package org.bravibex.tm.service.internal.project;

import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;

import static org.bravibex.tm.jooq.domain.Tables.REMOTE_AUTOMATION_REQUEST_EXTENDER;

import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING_PROPERTY;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.PersistenceContext;

import java.util.Map;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.bugtracker.BugTrackerBinding;
import org.bravibex.tm.domain.bugtracker.BugtrackerProject;
import org.bravibex.tm.domain.project.AutomationWorkflowType;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * Every method requires managing the project or the admin role, except findById,
 * getPluginConfigurationWithoutCheck and deleteAllRemoteAutomationRequestExtenders.
 */
@Service
@Transactional
public class GenericProjectManagerServiceImpl implements GenericProjectManagerService {

	/**
	 * The expression reads the argument named projectId, so guarded methods must keep that
	 * parameter name.
	 */
	private static final String MANAGE_PROJECT_OR_ADMIN =
		"hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') or hasRole('ROLE_ADMIN')";

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	public GenericProjectManagerServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public GenericProject findById(long projectId) {
		// Throws EntityNotFoundException rather than returning null.
		return find(GenericProject.class, projectId);
	}

	/**
	 * A project bound to no bug tracker gets a binding, named on the bug tracker after the project.
	 */
	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void changeBugTracker(long projectId, Long bugtrackerId) {
		GenericProject project = findById(projectId);
		org.bravibex.csp.core.bugtracker.domain.BugTracker bugtracker =
			find(org.bravibex.csp.core.bugtracker.domain.BugTracker.class, bugtrackerId);
		BugTrackerBinding binding = project.getBugtrackerBinding();
		// An existing binding is only pointed at the other bug tracker; its bug tracker projects
		// stay.
		if (binding != null) {
			binding.setBugtracker(bugtracker);
		} else {
			entityManager.persist(new BugTrackerBinding(bugtracker, project));
			// Only a project with no bug tracker project yet gets one, so names already set are
			// kept.
			if (project.getBugtrackerProjects().isEmpty()) {
				project.getBugtrackerProjects().add(new BugtrackerProject(project.getName(), project));
			}
		}
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void removeBugTracker(long projectId) {
		GenericProject project = findById(projectId);
		BugTrackerBinding binding = project.getBugtrackerBinding();
		if (binding != null) {
			// The project lets go of the binding before it is removed, so it no longer refers to a
			// deleted entity.
			project.removeBugtrackerBinding();
			entityManager.remove(binding);
			// Cleared only when a binding existed; a project without one is left untouched.
			project.getBugtrackerProjects().clear();
		}
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void bindScmRepository(long projectId, long scmRepositoryId) {
		findById(projectId).setScmRepository(find(ScmRepository.class, scmRepositoryId));
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void unbindScmRepository(long projectId) {
		findById(projectId).setScmRepository(null);
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void changeAutomationWorkflow(long projectId, String automationWorkflowType) {
		// valueOf throws IllegalArgumentException on an unknown name and NullPointerException on a
		// null one.
		findById(projectId).setAutomationWorkflowType(AutomationWorkflowType.valueOf(automationWorkflowType));
	}

	/**
	 * Activates the plug-in on the library of the project's workspace where the plug-in is configured, and a wizard
	 * also on the library of the workspace where it is shown.
	 */
	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void enablePlugin(long projectId, ConfigurablePlugin plugin) {
		enablePlugin(projectId, plugin, plugin.getConfiguringWorkspace());
		// Skipped when the wizard is shown where it is configured, since that library was just
		// handled.
		if (plugin instanceof InternationalizedWorkspaceWizard wizard && wizard.getDisplayWorkspace() != null
			&& wizard.getDisplayWorkspace() != plugin.getConfiguringWorkspace()) {
			enablePlugin(projectId, plugin, wizard.getDisplayWorkspace());
		}
	}

	private void enablePlugin(long projectId, ConfigurablePlugin plugin, WorkspaceType workspace) {
		Long libraryId = library(projectId, workspace);
		String libraryType = libraryType(workspace);
		// Update first and insert only if no row matched, so re-enabling keeps the binding's id
		// and its saved settings.
		int updated = dsl.update(LIBRARY_PLUGIN_BINDING).set(LIBRARY_PLUGIN_BINDING.ACTIVE, true)
			.where(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraryId), LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq(libraryType),
				LIBRARY_PLUGIN_BINDING.PLUGIN_ID.eq(plugin.getId()))
			.execute();
		if (updated == 0) {
			dsl.insertInto(LIBRARY_PLUGIN_BINDING).set(LIBRARY_PLUGIN_BINDING.LIBRARY_ID, libraryId)
				.set(LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE, libraryType).set(LIBRARY_PLUGIN_BINDING.PLUGIN_ID, plugin.getId())
				.set(LIBRARY_PLUGIN_BINDING.ACTIVE, true).execute();
		}
		// Set on every enable, on rows found as well as on inserted ones.
		if (plugin instanceof InternationalizedWorkspaceWizard wizard && wizard.getPluginType() != null) {
			dsl.update(LIBRARY_PLUGIN_BINDING).set(LIBRARY_PLUGIN_BINDING.PLUGIN_TYPE, wizard.getPluginType().name())
				.where(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraryId), LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq(libraryType),
					LIBRARY_PLUGIN_BINDING.PLUGIN_ID.eq(plugin.getId())).execute();
		}
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public Map<String, String> getPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId) {
		return getPluginConfigurationWithoutCheck(projectId, workspace, pluginId);
	}

	private Long library(long projectId, WorkspaceType workspace) {
		// Throws when no project has the id.
		return dsl.select(libraryColumn(workspace)).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId))
			.fetchOptional(libraryColumn(workspace))
			.orElseThrow(() -> new EntityNotFoundException("No project of id " + projectId));
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void bindTestAutomationServer(long projectId, Long testAutomationServerId) {
		// A null id unbinds the server; an id with no server throws.
		TestAutomationServer server = testAutomationServerId == null ? null : find(TestAutomationServer.class, testAutomationServerId);
		findById(projectId).setTestAutomationServer(server);
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void changeAiServerForLegacy(long projectId, Long aiServerId) {
		// Unlike the test automation server, a null id throws here. Unbinding goes through
		// unbindLegacyAiServer.
		findById(projectId).setAiServer(find(AiServer.class, aiServerId));
	}

	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void unbindLegacyAiServer(long projectId) {
		findById(projectId).setAiServer(null);
	}

	/**
	 * The settings are kept on the plug-in's binding to the library (made, not active, where there is none yet), one
	 * property a setting; a setting without value is not kept, and reads as absent.
	 */
	@Override
	@PreAuthorize(MANAGE_PROJECT_OR_ADMIN)
	public void setPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId,
		Map<String, String> configuration) {
		Long bindingId = findPluginBinding(projectId, workspace, pluginId);
		// Created inactive so that saving settings never enables the plug-in.
		if (bindingId == null) {
			bindingId = dsl.insertInto(LIBRARY_PLUGIN_BINDING)
				.set(LIBRARY_PLUGIN_BINDING.LIBRARY_ID, dsl.select(libraryColumn(workspace)).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)))
				.set(LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE, libraryType(workspace)).set(LIBRARY_PLUGIN_BINDING.PLUGIN_ID, pluginId)
				.set(LIBRARY_PLUGIN_BINDING.ACTIVE, false)
				.returningResult(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID).fetchOne().value1();
		}
		// The settings are replaced as a whole: an empty or null map clears them all.
		dsl.deleteFrom(LIBRARY_PLUGIN_BINDING_PROPERTY).where(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID.eq(bindingId)).execute();
		if (configuration != null) {
			for (Map.Entry<String, String> setting : configuration.entrySet()) {
				// A null value is dropped, so it reads back as absent rather than as null.
				if (setting.getValue() == null) {
					continue;
				}
				dsl.insertInto(LIBRARY_PLUGIN_BINDING_PROPERTY).set(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID, bindingId)
					.set(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_KEY, setting.getKey())
					.set(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_VALUE, setting.getValue()).execute();
			}
		}
	}

	@Override
	public Map<String, String> getPluginConfigurationWithoutCheck(long projectId, WorkspaceType workspace, String pluginId) {
		Long bindingId = findPluginBinding(projectId, workspace, pluginId);
		// fetchMap throws if a key appears twice on the binding.
		return dsl.select(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_KEY, LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_VALUE)
			.from(LIBRARY_PLUGIN_BINDING_PROPERTY).where(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_ID.eq(bindingId))
			.fetchMap(LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_KEY, LIBRARY_PLUGIN_BINDING_PROPERTY.PLUGIN_BINDING_VALUE);
	}

	private Long findPluginBinding(long projectId, WorkspaceType workspace, String pluginId) {
		// fetchOne gives null when the plug-in has no binding on that library, and throws if there
		// is more than one.
		return dsl.select(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID).from(LIBRARY_PLUGIN_BINDING).join(PROJECT)
			.on(libraryColumn(workspace).eq(LIBRARY_PLUGIN_BINDING.LIBRARY_ID))
			.where(PROJECT.PROJECT_ID.eq(projectId), LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE.eq(libraryType(workspace)),
				LIBRARY_PLUGIN_BINDING.PLUGIN_ID.eq(pluginId))
			.fetchOne(LIBRARY_PLUGIN_BINDING.PLUGIN_BINDING_ID);
	}

	static Field<Long> libraryColumn(WorkspaceType workspace) {
		return switch (workspace) {
			case REQUIREMENT_WORKSPACE -> PROJECT.RL_ID;
			case TEST_CASE_WORKSPACE -> PROJECT.TCL_ID;
			case CAMPAIGN_WORKSPACE -> PROJECT.CL_ID;
		};
	}

	/**
	 * These letters must stay the first letters of the workspace names, which the plug-in manager
	 * derives itself instead of calling this.
	 */
	static String libraryType(WorkspaceType workspace) {
		return switch (workspace) {
			case REQUIREMENT_WORKSPACE -> "R";
			case TEST_CASE_WORKSPACE -> "T";
			case CAMPAIGN_WORKSPACE -> "C";
		};
	}

	private <T> T find(Class<T> type, Object id) {
		// A null id counts as not found instead of reaching EntityManager.find, which rejects a
		// null key.
		T entity = id == null ? null : entityManager.find(type, id);
		if (entity == null) {
			throw new EntityNotFoundException("No " + type.getSimpleName() + " of id " + id);
		}
		return entity;
	}

	@Override
	public void deleteAllRemoteAutomationRequestExtenders(long projectId) {
		// Only the extenders of the project's automation requests are deleted; the requests
		// themselves stay.
		dsl.deleteFrom(REMOTE_AUTOMATION_REQUEST_EXTENDER).where(REMOTE_AUTOMATION_REQUEST_EXTENDER.AUTOMATION_REQUEST_ID
			.in(dsl.select(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID).from(AUTOMATION_REQUEST).where(AUTOMATION_REQUEST.PROJECT_ID.eq(projectId))))
			.execute();
	}
}
