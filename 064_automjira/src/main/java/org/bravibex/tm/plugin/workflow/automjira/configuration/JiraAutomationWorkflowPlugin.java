/*
 * Connects the Jira automation workflow to the host's workspace wizard and automation workflow
 * contracts. Identity and metadata methods return fixed constants. Ticket creation and remote
 * request extender creation are passed to the injected plugin service, and the checked exceptions
 * it throws are either rethrown unchecked or printed. Validation requires a stored configuration
 * for this plugin in the project's test case workspace. Synchronisation is returned as a Runnable,
 * so the caller decides when and on which thread the full synchronisation runs.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.api.automation.workflow.AutomationWorkflow;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.service.JiraAutomationWorkflowPluginService;
import org.bravibex.tm.plugin.workflow.automjira.service.JiraAutomationWorkflowPluginServiceImpl;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.SynchronizationService;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

public class JiraAutomationWorkflowPlugin extends InternationalizedWorkspaceWizard implements AutomationWorkflow {

	/**
	 * getConfigurationPath replaces the {projectId} placeholder, and WorkflowAutomJiraWebMvcConfig
	 * forwards this path prefix to the single page app.
	 */
	public static final String URL_TEMPLATE = "plugin/waj/configuration/project/{projectId}";
	/**
	 * Test case page path whose {tcId} placeholder is meant to be replaced with a test case id.
	 */
	public static final String URL_TEST_CASE = "/test-case-workspace/test-case/{tcId}";
	/**
	 * Returned as both the id and the filename, and used as the key when reading the project's
	 * plugin configuration in validate.
	 */
	public static final String PLUGIN_ID = "henix.plugin.automation.workflow.automjira";
	/**
	 * Same value as PLUGIN_ID; SpringConfiguration passes it as the wizard's name key.
	 */
	public static final String NAME_KEY = "henix.plugin.automation.workflow.automjira";
	public static final String TYPE_KEY = "henix.automjira.plugin.type";
	public static final String VERSION = "";



	public static final String SERVER_FOR_PROJECT ="serverForProject";
	public static final String PROJECT_JIRA ="projectKey";
	public static final String REQUEST_TYPE = "requestType";
	public static final String FINAL_STATE ="finalState";
	public static final String LIST_CUFS ="listCufs";

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraAutomationWorkflowPluginServiceImpl.class);

	@Inject
	private JiraAutomationWorkflowPluginService jiraAutomationWorkflowPluginService;

	@Inject
	private SynchronizationService synchronizationService;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private InternationalizationHelper i18nhelper;

	@Override
	public String getId() {
		return PLUGIN_ID;
	}

	@Override
	public String getConfigurationPath(EntityReference context) {
		// For a context with id 42 this yields "plugin/waj/configuration/project/42"; a context
		// without an id fails on toString.
		Long id = context.getId();
		return URL_TEMPLATE.replace("{projectId}",id.toString());
	}

	@Override
	public String getWorkflowName() {
		return "Jira";
	}

	@Override
	public String createNewTicketRemoteServer(Long testCaseId) {
		// An IOException from the service is replaced by an unchecked AutomJiraException with a
		// fixed message, so callers need no checked handling.
		try {
			return jiraAutomationWorkflowPluginService.createNewTicketRemoteServer(testCaseId);
		} catch (IOException e) {
			throw new AutomJiraException("[AUTOM-JIRA-TICKET-CREATION] - Error creating jira ticket. ");
		}

	}

	@Override
	public String getVersion() {
		return VERSION;
	}

	@Override
	public String getFilename() {
		return PLUGIN_ID;
	}

	@Override
	public PluginType getPluginType() {
		return PluginType.AUTOMATION;
	}

	@Override
	public void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String remoteIssueKey, Long testCaseId) {
		// A JsonProcessingException is printed and not rethrown, so the caller returns normally
		// whether or not the extender was created.
		try {
			jiraAutomationWorkflowPluginService.createRemoteAutomationRequestExtenderForTestCaseIfNotExist(remoteIssueKey,testCaseId);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void validate(EntityReference reference) throws PluginValidationException {

		// The error message is resolved in the locale from Util before the lookup, so it is ready
		// if validation fails.
		String msg = i18nhelper.internationalize("workflow.automation.jira.conf.not.exist", Util.getLocale());
		Map<String, String> conf = projectManager.getPluginConfiguration( reference.getId(), WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_ID);

		// An empty map means this project has no stored configuration for the plugin in the test
		// case workspace, which makes it invalid.
		if (conf.size() == 0) {
			throw new PluginValidationException(msg);
		}

	}

	@Override
	public Runnable performSynchronisation() {
		// Nothing runs when this method is called; each run of the returned Runnable logs a start
		// line and then performs a full synchronisation.
		return ()-> {
			LOGGER.info("[AUTOM-JIRA-SYNC] - start of synchronization");
			synchronizationService.performFullSynchronization();
		};
	}
}
