/*
 * Implements the automation workflow contract for Jira on top of the workspace wizard. Ticket
 * creation, extender registration and synchronisation are passed to the injected plugin and
 * synchronisation services. Checked failures are converted: an IOException during ticket creation
 * becomes an unchecked AutomJiraException, while a JSON failure during extender registration is
 * only logged. validate requires a saved test-case-workspace configuration for the referenced
 * project. performSynchronisation returns a deferred task instead of synchronising at once. The
 * constants hold the plugin id, the i18n keys and the configuration map keys.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import com.fasterxml.jackson.core.JsonProcessingException;

import jakarta.inject.Inject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.bravibex.tm.api.automation.workflow.AutomationWorkflow;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.wizard.SupervisionScreenData;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.plugin.workflow.automjira.service.JiraAutomationWorkflowPluginService;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.SynchronizationService;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

public class JiraAutomationWorkflowPlugin extends InternationalizedWorkspaceWizard
		implements AutomationWorkflow {
	/**
	 * The {projectId} placeholder is filled in by getConfigurationPath.
	 */
	public static final String URL_TEMPLATE = "plugin/waj/configuration/project/{projectId}";

	public static final String URL_TEST_CASE = "/test-case-workspace/test-case/{tcId}";

	public static final String PLUGIN_ID = "henix.plugin.automation.workflow.automjira";

	public static final String NAME_KEY = "henix.plugin.automation.workflow.automjira";

	public static final String TYPE_KEY = "henix.automjira.plugin.type";

	public static final String SERVER_FOR_PROJECT = "serverForProject";

	public static final String PROJECT_JIRA = "projectKey";

	public static final String REQUEST_TYPE = "requestType";

	public static final String FINAL_STATE = "finalState";

	public static final String LIST_CUFS = "listCufs";
	public static final String PLUGIN_NAME = "automJira";

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraAutomationWorkflowPlugin.class);

	@Inject
	private JiraAutomationWorkflowPluginService jiraAutomationWorkflowPluginService;

	@Inject
	private SynchronizationService synchronizationService;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private InternationalizationHelper i18nhelper;

	/**
	 * Resolved once when the instance is created; validate uses it to translate its error message.
	 */
	private final Locale locale = LocaleWithFallback.getLocaleWithFallback();

	@Override
	public String getId() {
		return PLUGIN_ID;
	}

	@Override
	public String getConfigurationPath(EntityReference context) {
		Long id = context.getId();
		// Replaces the placeholder with the entity id: id 12 gives
		// plugin/waj/configuration/project/12. A null id would throw a NullPointerException at
		// toString.
		return URL_TEMPLATE.replace("{projectId}", id.toString());
	}

	@Override
	public String getWorkflowName() {
		return "Jira";
	}

	@Override
	public String createNewTicketRemoteServer(Long testCaseId) {
		try {
			return jiraAutomationWorkflowPluginService
					.createNewTicketRemoteServer(testCaseId);
		} catch (IOException e) {
			// Turns the checked IOException into the plugin's unchecked exception, so the
			// interface method needs no throws clause; only this message is passed on.
			throw new AutomJiraException("[AUTOM-JIRA-TICKET-CREATION] - Error creating jira ticket. ");
		}
	}

	@Override
	public PluginType getPluginType() {
		return PluginType.AUTOMATION;
	}

	@Override
	public void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String remoteIssueKey, Long testCaseId) {
		try {
			jiraAutomationWorkflowPluginService.createRemoteAutomationRequestExtenderForTestCaseIfNotExist(remoteIssueKey, testCaseId);
		} catch (JsonProcessingException e) {
			// The exception is logged and not rethrown, so the caller returns normally even when
			// the extender was not created.
			LOGGER.error("Error creating remote automation request extender for test case {}", testCaseId, e);
		}
	}

	@Override
	public void validate(EntityReference reference) throws PluginValidationException {
		// The message is translated before the lookup so it is ready for the exception below.
		var msg = this.i18nhelper.internationalize("workflow.automation.jira.conf.not.exist", locale);

		Map<String, String> conf = this.projectManager.getPluginConfiguration(
			reference.getId(),
			WorkspaceType.TEST_CASE_WORKSPACE,
			PLUGIN_ID);

		// An empty map means no configuration is stored for this project, plugin id and test-case
		// workspace, and this is reported as a validation failure.
		if (conf.isEmpty()) {
			throw new PluginValidationException(msg);
		}
	}

	@Override
	public Runnable performSynchronisation() {
		// No work happens here; the synchronisation runs only when the caller executes the
		// returned Runnable, on whatever thread it chooses.
		return () -> {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[AUTOM-JIRA-SYNC] - start of synchronization");
			}
			synchronizationService.performFullSynchronization();
		};
	}

	@Override
	public SupervisionScreenData getSupervisionScreenData() {
		return SupervisionScreenData.withNoAdditionalColumn();
	}

	@Override
	public String getSyncErrorLogPath(Long syncId) {
		// Passes the lookup straight to the synchronisation service.
		return synchronizationService.getSyncErrorLogPath(syncId);
	}

}
