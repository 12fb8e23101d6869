package org.bravibex.tm.service.project;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.domain.project.GenericProject;

/**
 * Administration of projects and templates: their bug tracker, SCM repository, automation settings, plug-ins, test
 * automation server and legacy AI server.
 */
public interface GenericProjectManagerService {

	GenericProject findById(long projectId);

	void changeBugTracker(long projectId, Long bugtrackerId);

	void removeBugTracker(long projectId);

	void bindScmRepository(long projectId, long scmRepositoryId);

	void unbindScmRepository(long projectId);

	void changeAutomationWorkflow(long projectId, String automationWorkflowType);

	void enablePlugin(long projectId, ConfigurablePlugin plugin);

	/**
	 * A null server id unbinds the project's server.
	 */
	void bindTestAutomationServer(long projectId, Long testAutomationServerId);

	void changeAiServerForLegacy(long projectId, Long aiServerId);

	void unbindLegacyAiServer(long projectId);
}
