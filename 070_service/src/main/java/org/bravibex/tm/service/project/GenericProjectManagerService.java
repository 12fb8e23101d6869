package org.bravibex.tm.service.project;

import java.util.Map;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.project.GenericProject;

/**
 * Administration of projects and templates: their bug tracker, SCM repository, automation settings, plug-ins, test
 * automation server and legacy AI server.
 */
public interface GenericProjectManagerService extends GenericProjectFinder {

	/**
	 * Redeclared from GenericProjectFinder with the same contract.
	 */
	@Override
	GenericProject findById(long projectId);

	/**
	 * @return the settings of a plug-in on the library of the project's workspace, empty when there are none; for a
	 * user who may manage the project
	 */
	Map<String, String> getPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId);

	/**
	 * Unbinding goes through removeBugTracker, not through this method.
	 */
	void changeBugTracker(long projectId, Long bugtrackerId);

	void removeBugTracker(long projectId);

	/**
	 * The repository id is primitive; unbinding has its own method, unbindScmRepository.
	 */
	void bindScmRepository(long projectId, long scmRepositoryId);

	void unbindScmRepository(long projectId);

	void changeAutomationWorkflow(long projectId, String automationWorkflowType);

	void enablePlugin(long projectId, ConfigurablePlugin plugin);

	/**
	 * A null server id unbinds the project's server.
	 */
	void bindTestAutomationServer(long projectId, Long testAutomationServerId);

	/**
	 * Unbinding the legacy AI server has its own method, unbindLegacyAiServer.
	 */
	void changeAiServerForLegacy(long projectId, Long aiServerId);

	void unbindLegacyAiServer(long projectId);

	/**
	 * Replaces the settings of a plug-in on the library of the project's workspace; null or empty settings remove
	 * them.
	 */
	void setPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId, Map<String, String> configuration);

	/**
	 * @return the settings of a plug-in on the library of the project's workspace, empty when there are none; with no
	 * permission check, for the plug-ins' own use
	 */
	Map<String, String> getPluginConfigurationWithoutCheck(long projectId, WorkspaceType workspace, String pluginId);

	/**
	 * Unlinks the automation requests of the project from their remote issues.
	 */
	void deleteAllRemoteAutomationRequestExtenders(long projectId);
}
