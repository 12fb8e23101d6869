/*
 * Creates an automation ticket on a Jira server for a test case's automation request, and records
 * that ticket locally as a remote extender. createNewTicketRemoteServer reads the project's plugin
 * configuration (server id, Jira project key, request type, final state and custom field list). It
 * checks whether an existing extender still points to a live ticket, removes a stale extender, and
 * creates a new issue through a JiraClient taken from the provider.
 * createRemoteAutomationRequestExtenderForTestCaseIfNotExist is given the returned key. It fetches
 * that issue and saves an extender holding its status, URL, assignee, server and sync value.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequest;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.domain.tf.automationrequest.SynchronizableIssueStatus;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.SynchronizationService;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;
import org.bravibex.tm.service.internal.repository.RemoteAutomationRequestExtenderDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Status;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInput;

/**
 * This class {@code JiraAutomationWorkflowPluginServiceImpl}
 * is the service implementation for the {@link JiraAutomationWorkflowPluginService}.
 * It creates the ticket on the remote server and the extender linked to it.
 */
@Service
public class JiraAutomationWorkflowPluginServiceImpl implements JiraAutomationWorkflowPluginService {
	//// plugin properties
	private static final String SERVER_FOR_PROJECT = "serverForProject";
	/**
	 * Keys into the plugin configuration map. Every value is a string, so the server id and
	 * request type are parsed as numbers where they are read.
	 */
	private static final String FINAL_STATE = "finalState";
	private static final String PROJECT_JIRA = "projectKey";
	private static final String REQUEST_TYPE = "requestType";
	private static final String LIST_CUFS = "listCufs";


	/**
	 * The id selects this plug-in's configuration. The name is used only as an i18n key inside the
	 * configuration error message.
	 */
	private static final String PLUGIN_ID = "henix.plugin.automation.workflow.automjira";
	private static final String PLUGIN_NAME = "henix.plugin.automation.workflow.automjira";

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraAutomationWorkflowPluginServiceImpl.class);

	/**
	 * Each method gets a JiraClient from this provider, authenticates it against the configured
	 * server and closes it when finished.
	 */
	@Inject
	private Provider<JiraClient> provider;

	@Inject
	private InternationalizationHelper i18nHelper;

	@Inject
	private CustomTestCaseDao testCaseDao;

	@Inject
	private BugTrackerFinderService serverFinder;

	@Inject
	private RemoteAutomationRequestExtenderDao remoteRequestAutomationExtenderDao;

	@Inject
	private GenericProjectManagerService projectManager;

	@Inject
	private SynchronizationService synchronizationService;

	@Inject
	private SynchronisationDao syncDao;


	/**
	 * Returns the new Jira issue key. Returns null when the test case has no automation request,
	 * or when its extender's ticket is still found and is not yet automated. For example, with
	 * extender status TO_SYNCHRONIZE, remote status "Done" and finalState "done", the old extender
	 * is removed and a new ticket is created. The extender for the new key is not saved here.
	 */
	@Override
	public String createNewTicketRemoteServer(Long testCaseId) throws IOException {
		TestCase testCase = testCaseDao.findById(testCaseId);

		// listCufs, requestType, projectKey, finalState, serverForProject
		Map<String, String> pluginConfiguration = projectManager.getPluginConfigurationWithoutCheck(testCase.getProject().getId(),
			WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_ID);

		// if plugin configuration empty
		if (pluginConfiguration.size() == 0) {
			// The message joins two localized texts: the configuration error and the translated
			// plugin name.
			String msg = i18nHelper.internationalize("automation.workflow.jira.message.erreur.configuration", Util.getLocale()) + ": "
				+ i18nHelper.internationalize(PLUGIN_NAME, Util.getLocale());
			throw new PluginValidationException(msg);
		}

		// A missing serverForProject entry makes Long.parseLong throw NumberFormatException.
		long serverId = Long.parseLong(pluginConfiguration.get(SERVER_FOR_PROJECT));
		BugTracker bugtracker = serverFinder.findById(serverId);
		// The configuration check and the server lookup run before the null-request check. A
		// project without configuration therefore fails even for test cases that have no
		// automation request.
		AutomationRequest automationRequest = testCase.getAutomationRequest();

		// if the automation request is null
		if (automationRequest == null) {
			return null;
		}

		// if the extender is not null
		// if the ticket still exist on the Bugtracker server
		// if its status is not final state (and synchronizable to synchronize)
		if (automationRequest.getRemoteAutomationRequestExtender() != null) {
			RemoteAutomationRequestExtender rare = automationRequest.getRemoteAutomationRequestExtender();
			// A null result means the remote lookup found no ticket for the stored key, so the
			// extender is treated as stale.
			Issue issue = synchronizationService.findRemoteIssueByKey(rare.getRemoteIssueKey(), bugtracker);
			// The existing ticket is kept only when it was found and isIssueAutomated is false. In
			// every other case the extender is deleted below before a new ticket is made.
			if (issue != null && !isIssueAutomated(issue.getStatus(),
				rare.getSynchronizableIssueStatus(), pluginConfiguration.get(FINAL_STATE))) {
				LOGGER.debug("[AUTOM-JIRA-TICKET-CREATION] - The ticket already exists;");
				return null;
			}
			// the ticket does not exist or its status is final state(synchronizable to synchronize)
			syncDao.removeRemoteAutomationRequestExtender(rare);
		}
		// create the ticket on server jira
		String remoteIssueKey = createNewTicketJira(bugtracker, pluginConfiguration, testCase);
		return remoteIssueKey;
	}


	/**
	 * Throws Error when the test case has no automation request. Returns without changes when an
	 * extender already exists, so repeated calls for one test case save at most one extender.
	 * Otherwise it reads the configuration again, authenticates, fetches the issue by key and
	 * saves a new extender.
	 */
	@Override
	public void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String remoteIssueKey, Long testCaseId) throws JsonProcessingException {

		TestCase testCase = testCaseDao.findById(testCaseId);
		JiraClient jiraClient = provider.get();
		AutomationRequest automationRequest = testCase.getAutomationRequest();
		if (automationRequest == null) {
			String msgError = i18nHelper.internationalize("workflow.automation.jira.error.automation.request.null", Util.getLocale());
			throw new Error(msgError);
		}

		if (automationRequest.getRemoteAutomationRequestExtender() != null) {
			LOGGER.debug("[AUTOM-JIRA-TICKET-CREATION] - Extender already exists");
			return;
		}
		try {
			Map<String, String> conf = projectManager.getPluginConfigurationWithoutCheck(testCase.getProject().getId(),
				WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_ID);
			BugTracker bugtracker = serverFinder.findById(Long.parseLong(conf.get(SERVER_FOR_PROJECT)));

			RemoteAutomationRequestExtender remoteRequestExtender = new RemoteAutomationRequestExtender();
			jiraClient.jiraClientAuthentication(bugtracker);

			Issue issueJira = jiraClient.getIssueJira(remoteIssueKey);
			saveRemoteAutomRequestExtender(remoteRequestExtender, testCase, issueJira, bugtracker, jiraClient);
			// saveRemoteAutomRequestExtender sets only the extender's side of the link. This line
			// sets the automation request's side.
			testCase.getAutomationRequest().setRemoteAutomationRequestExtender(remoteRequestExtender);

		} catch (BugTrackerNoCredentialsException ex) {
			// A credentials failure is rethrown with a localized message, and the original
			// exception is kept as its cause.
			String message = i18nHelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", Util.getLocale());
			throw new BugTrackerNoCredentialsException(message, ex);
		} finally {
			// The client is closed whether the lookup and save succeed or fail.
			if (jiraClient != null) {
				jiraClient.close();
			}
		}
	}

	/**
	 * Builds an IssueInput from the project key, the request type as issue type id, the test case
	 * and the optional custom field list, then creates the issue and returns its key. The
	 * try-with-resources block closes the client.
	 */
	private String createNewTicketJira(BugTracker bugtracker, Map<String, String> pluginConfiguration, TestCase testCase) throws IOException {
		List<CustomFieldInfo> listCufInfo = null;

		// A missing requestType throws NumberFormatException before any client is obtained.
		Long issueTypeId = Long.valueOf(pluginConfiguration.get(REQUEST_TYPE));

		String projectKey = pluginConfiguration.get(PROJECT_JIRA);

		try (JiraClient jiraClient = provider.get()) {
			// listCufs holds a JSON array of CustomFieldInfo. When that entry is absent,
			// listCufInfo stays null and is passed to getIssueInput as null.
			if (pluginConfiguration.get(LIST_CUFS) != null) {
				listCufInfo = new ObjectMapper().readValue(pluginConfiguration.get(LIST_CUFS),
					new TypeReference<List<CustomFieldInfo>>() {
					});
			}

			// Authentication happens before the input is built and the issue is created, and both
			// of those steps use this client.
			jiraClient.jiraClientAuthentication(bugtracker);
			IssueInput issueInput = jiraClient.getIssueInput(projectKey, issueTypeId, testCase, listCufInfo);

			BasicIssue remoteIssue = jiraClient.createIssue(issueInput);
			return remoteIssue.getKey();
		} catch (BugTrackerNoCredentialsException ex) {
			String message = i18nHelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", Util.getLocale());
			throw new BugTrackerNoCredentialsException(message, ex);
		}
	}

	/**
	 * This method set the parameter values of the remoteRequestExtender object, then it save it into database.
	 */
	private void saveRemoteAutomRequestExtender(RemoteAutomationRequestExtender remoteRequestExtender,
												 TestCase testCase, Issue issueJira, BugTracker bugtracker, JiraClient jiraClient) throws JsonProcessingException {

		// This value is stored on the extender as the value sent for synchronisation.
		String valueSentForSync = synchronizationService.getValueSentForSync(testCase);
		remoteRequestExtender.setAutomationRequest(testCase.getAutomationRequest());
		remoteRequestExtender.setRemoteIssueKey(issueJira.getKey());
		// A missing status or assignee is stored as "N/A".
		remoteRequestExtender.setRemoteRequestStatus(issueJira.getStatus() != null ? issueJira.getStatus().getName() : "N/A");
		try {
			// The browse URL comes from makeViewIssueUrl. If that throws MalformedURLException,
			// the issue's REST self URI is stored instead.
			remoteRequestExtender.setRemoteRequestUrl(jiraClient.makeViewIssueUrl(bugtracker, issueJira).toString());
		} catch (MalformedURLException e) {
			remoteRequestExtender.setRemoteRequestUrl(issueJira.getSelf().toString());
		}
		remoteRequestExtender.setRemoteAssignedTo(issueJira.getAssignee() != null ? issueJira.getAssignee().getDisplayName() : "N/A");
		remoteRequestExtender.setServer(bugtracker);
		remoteRequestExtender.setAutomationRequest(testCase.getAutomationRequest());
		remoteRequestExtender.setSentValueForSync(valueSentForSync);
		remoteRequestAutomationExtenderDao.save(remoteRequestExtender);
	}

	/**
	 * This method compares issueStatus and table rareSynchronizableIssueStatus and pluginConfigurationStatus.
	 * @param issueStatus status of the remote ticket on the server
	 * @param rareSynchronizableIssueStatus synchronizable status of the extender
	 * @param pluginConfigurationStatus value of finalState element into plugin configuration
	 * @return true if the extender is to synchronize and the ticket status equals the final state, else false
	 */
	private boolean isIssueAutomated(Status issueStatus, SynchronizableIssueStatus rareSynchronizableIssueStatus, String pluginConfigurationStatus) {
		// A null in any argument gives false, so an issue that was found is kept. The status
		// comparison ignores case: remote "Done" matches finalState "DONE".
		if (issueStatus != null && rareSynchronizableIssueStatus != null && pluginConfigurationStatus != null) {
			if (SynchronizableIssueStatus.TO_SYNCHRONIZE.equals(rareSynchronizableIssueStatus)
				&& pluginConfigurationStatus.equalsIgnoreCase(issueStatus.getName())) {
				return true;
			}
		}
		return false;
	}

}
