/*
 * Links a test case's automation request to a Jira issue, driven by the project's plugin
 * configuration: server id, Jira project key, issue type, final state and an optional JSON list of
 * custom fields. createNewTicketRemoteServer decides whether a new issue is needed, drops a stale
 * extender, and returns the key of the issue it creates.
 * createRemoteAutomationRequestExtenderForTestCaseIfNotExist then fetches that issue and stores a
 * RemoteAutomationRequestExtender with its key, status, URL, assignee, server and the value sent
 * for sync. Each Jira operation takes a fresh client from the provider, authenticates against the
 * bug tracker before any call, and closes it afterwards. Missing credentials are rethrown with a
 * localized message.
 */
package org.bravibex.tm.plugin.workflow.automjira.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.inject.Provider;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequest;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.domain.tf.automationrequest.SynchronizableIssueStatus;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.IssueProcessingHelperService;
import org.bravibex.tm.plugin.workflow.automjira.synchronisation.service.RemoteIssueFinderService;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;
import org.bravibex.tm.service.internal.repository.RemoteAutomationRequestExtenderDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Status;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInput;

@Service
public class JiraAutomationWorkflowPluginServiceImpl implements JiraAutomationWorkflowPluginService {

    /**
     * Keys into the plugin configuration map. All values are strings, so the server id and request
     * type are parsed into numbers where they are used.
     */
    private static final String SERVER_FOR_PROJECT = "serverForProject";
    private static final String FINAL_STATE = "finalState";
    private static final String PROJECT_JIRA = "projectKey";
    private static final String REQUEST_TYPE = "requestType";
    private static final String LIST_CUFS = "listCufs";
    /**
     * This constant is the key for the configuration lookup and also the i18n key for the plugin
     * name in the "not configured" message.
     */
    private static final String PLUGIN_ID = "henix.plugin.automation.workflow.automjira";
    /**
     * This is the same string as PLUGIN_ID. It is the key for the configuration lookup when the
     * extender is created.
     */
    private static final String PLUGIN_NAME = PLUGIN_ID;
    private static  final Logger LOGGER = LoggerFactory.getLogger(JiraAutomationWorkflowPluginServiceImpl.class);

    /**
     * Each get() supplies the client for a single operation, and that client is closed when the
     * operation ends.
     */
    private final Provider<JiraClient> provider;
    private final InternationalizationHelper i18nHelper;
    private final CustomTestCaseDao testCaseDao;
    private final BugTrackerFinderService serverFinder;
    private final RemoteAutomationRequestExtenderDao remoteRequestAutomationExtenderDao;
    private final GenericProjectManagerService projectManager;
    private final SynchronisationDao syncDao;
    private final RemoteIssueFinderService remoteIssueFinderService;
    /**
     * The locale is resolved once at construction, and every localized error message from this
     * service uses it.
     */
    private final Locale locale;
    private final IssueProcessingHelperService issueProcessingHelperService;

    public JiraAutomationWorkflowPluginServiceImpl(
        Provider<JiraClient> provider,
        InternationalizationHelper i18nHelper,
        CustomTestCaseDao testCaseDao,
        BugTrackerFinderService serverFinder,
        RemoteAutomationRequestExtenderDao remoteRequestAutomationExtenderDao,
        GenericProjectManagerService projectManager,
        SynchronisationDao syncDao,
        RemoteIssueFinderService remoteIssueFinderService,
        IssueProcessingHelperService issueProcessingHelperService
        ) {
        this.provider = provider;
        this.i18nHelper = i18nHelper;
        this.testCaseDao = testCaseDao;
        this.serverFinder = serverFinder;
        this.remoteRequestAutomationExtenderDao = remoteRequestAutomationExtenderDao;
        this.projectManager = projectManager;
        this.syncDao = syncDao;
        this.remoteIssueFinderService = remoteIssueFinderService;
        this.locale = LocaleWithFallback.getLocaleWithFallback();
        this.issueProcessingHelperService = issueProcessingHelperService;
    }

    /**
     * Returns null without contacting Jira for creation in two cases: the test case has no
     * automation request, or its extender still points to an issue that exists and is not yet
     * automated. Otherwise it creates a Jira issue and returns its key. It throws
     * PluginValidationException when the project has no configuration for this plugin.
     */
    @Override
    public String createNewTicketRemoteServer(Long testCaseId) throws IOException {
        TestCase testCase = this.testCaseDao.findById(testCaseId);
        Map<String, String> pluginConfiguration =
            projectManager.getPluginConfigurationWithoutCheck(
                testCase.getProject().getId(),
                WorkspaceType.TEST_CASE_WORKSPACE,
                PLUGIN_ID
            );

        // An empty map means the plugin was never configured for the project. The message is the
        // localized error text, then ": ", then the localized plugin name.
        if (pluginConfiguration.isEmpty()) {
            String msg = i18nHelper.internationalize(
                "automation.workflow.jira.message.erreur.configuration",
                locale
            ) + ": " +
            i18nHelper.internationalize(PLUGIN_ID, locale);
            throw new PluginValidationException(msg);
        }
        // If the server key is absent, parseLong gets null and throws NumberFormatException.
        long serverId = Long.parseLong(pluginConfiguration.get(SERVER_FOR_PROJECT));
        BugTracker bugtracker = serverFinder.findById(serverId);

        AutomationRequest automationRequest = testCase.getAutomationRequest();
        if (automationRequest ==null) return null;

        if (automationRequest.getRemoteAutomationRequestExtender()!= null) {
            RemoteAutomationRequestExtender rare = automationRequest.getRemoteAutomationRequestExtender();
            Issue issue = remoteIssueFinderService.findRemoteIssueByKey(rare.getRemoteIssueKey(), bugtracker);

            // Example: the final state is "Done", the extender is TO_SYNCHRONIZE and the Jira
            // status is "DONE". The names match ignoring case, so the extender is removed and a
            // new ticket is created. A missing issue also removes the extender.
            if(issue == null || isIssueAutomated(issue.getStatus(), rare.getSynchronizableIssueStatus(), pluginConfiguration.get(FINAL_STATE))) {
                syncDao.removeRemoteAutomationRequestExtender(rare);
            } else {
                LOGGER.debug("[AUTOM-JIRA-TICKET-CREATION] - The ticket already exists;");
                return null;
            }

        }

        // Reached when there was no extender or the stale one has just been removed.
        String remoteIssueKey = this.createNewTicketJira(bugtracker, pluginConfiguration, testCase);
        return remoteIssueKey;
    }

    /**
     * Does nothing if an extender already exists, so repeated calls for one test case store a
     * single extender. The issue key normally comes from createNewTicketRemoteServer.
     */
    @Override
    public void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String remoteIssueKey, Long testCaseId) throws JsonProcessingException {
        TestCase testCase = this.testCaseDao.findById(testCaseId);

        JiraClient jiraClient = provider.get();
        AutomationRequest automationRequest = testCase.getAutomationRequest();

        if (automationRequest == null) {
            String msgError = i18nHelper.internationalize(
                "workflow.automation.jira.error.automation.request.null",
                locale
            );
            // This throws java.lang.Error, not an exception, so callers that catch only Exception
            // do not intercept it.
            throw new Error(msgError);
        }

        if (automationRequest.getRemoteAutomationRequestExtender() != null) {
            LOGGER.debug("[AUTOM-JIRA-TICKET-CREATION] - Extender already exists");
            return;
        }

        try {
            // Unlike ticket creation, this path does not check the map for emptiness, so an
            // unconfigured project fails when the server id is parsed.
            Map<String, String> conf =
                    projectManager.getPluginConfigurationWithoutCheck(testCase.getProject().getId(), WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_NAME);

            BugTracker bugtracker = serverFinder.findById(Long.parseLong(conf.get(SERVER_FOR_PROJECT)));
            RemoteAutomationRequestExtender remoteRequestExtender = new RemoteAutomationRequestExtender();
            // Authentication must happen before getIssueJira, because the client reaches the
            // server through it.
            jiraClient.jiraClientAuthentication(bugtracker);

            Issue issueJira = jiraClient.getIssueJira(remoteIssueKey);
            saveRemoteAutomRequestExtender(remoteRequestExtender, testCase, issueJira, bugtracker, jiraClient);
            // Setting the extender on the in-memory automation request lets the current object
            // graph see the new link as well as the saved row.
            testCase.getAutomationRequest().setRemoteAutomationRequestExtender(remoteRequestExtender);
        } catch (BugTrackerNoCredentialsException ex) {
            String message = i18nHelper.internationalize(
                "thirdpartyserver.admin.messages.testcreds.fail",
                locale
            );
            throw new BugTrackerNoCredentialsException(message, ex);
        }
        finally {
            // The finally block closes the client on every path, including the credentials
            // failure.
            if (jiraClient != null) {
                jiraClient.close();
            }
        }
    }

    /**
     * Builds the issue input from the project key, the issue type id, the test case and the
     * optional custom-field list, creates the issue and returns its key. Try-with-resources closes
     * the client even when creation fails.
     */
    private String createNewTicketJira(BugTracker bugtracker, Map<String, String> pluginConfiguration, TestCase testCase) throws IOException {
        List<CustomFieldInfo> listCufInfo = null;
        // Long.valueOf throws NumberFormatException when the request type is missing or not
        // numeric.
        Long issueTypeId = Long.valueOf(pluginConfiguration.get(REQUEST_TYPE));
        String projectKey = pluginConfiguration.get(PROJECT_JIRA);

        try ( JiraClient jiraClient = provider.get();) {

            // The custom-field JSON is optional. When it is absent, null is passed on to
            // getIssueInput. A malformed value throws JsonProcessingException, which is an
            // IOException, to the caller.
            if (pluginConfiguration.get(LIST_CUFS) !=null) {
                listCufInfo = new ObjectMapper().readValue(
                        pluginConfiguration.get(LIST_CUFS),
                        new TypeReference<List<CustomFieldInfo>>() {
                        }
                );
            }
            // Authentication must come before the input is built and the issue is created, since
            // both use the authenticated client.
            jiraClient.jiraClientAuthentication(bugtracker);
            IssueInput issueInput = jiraClient.getIssueInput(projectKey, issueTypeId, testCase, listCufInfo);
            BasicIssue remoteIssue = jiraClient.createIssue(issueInput);
            return remoteIssue.getKey();

        } catch (BugTrackerNoCredentialsException ex) {
            String message = i18nHelper.internationalize(
                "thirdpartyserver.admin.messages.testcreds.fail",
                locale
            );
            throw new BugTrackerNoCredentialsException(message, ex);
        }
    }

    /**
     * Method to save a {@link RemoteAutomationRequestExtender} in the database.
     *
     * @param remoteRequestExtender   extender to be saved into the database
     * @param testCase                the testCase in question
     * @param issueJira               The Jira Issue with extra information
     * @param bugtracker              The remote Jira server
     * @param jiraClient              the client used to build the issue URL
     *
     * @throws JsonProcessingException if the value sent for synchronisation cannot be computed
     */
    private void saveRemoteAutomRequestExtender(RemoteAutomationRequestExtender remoteRequestExtender,
                                                TestCase testCase, Issue issueJira, BugTracker bugtracker, JiraClient jiraClient)
                                                throws JsonProcessingException {
        // The sync value is computed from the test case before any field is set, so a
        // JsonProcessingException here leaves nothing saved.
        String valueSentForSync =  this.issueProcessingHelperService.getValueSentForSync(testCase);
        remoteRequestExtender.setAutomationRequest(testCase.getAutomationRequest());

        remoteRequestExtender.setRemoteIssueKey(issueJira.getKey());

        // Jira issues can lack a status or an assignee; "N/A" is stored in those cases instead of
        // null.
        remoteRequestExtender
                .setRemoteRequestStatus(issueJira.getStatus() != null ? issueJira.getStatus().getName() : "N/A");

        // The browsable issue URL is preferred. If it cannot be built, the issue's self URI from
        // the REST response is stored instead.
        try {
            remoteRequestExtender.setRemoteRequestUrl(jiraClient.makeViewIssueUrl(bugtracker, issueJira).toString());
        } catch (MalformedURLException e) {
            remoteRequestExtender.setRemoteRequestUrl(issueJira.getSelf().toString());
        }
        remoteRequestExtender
                .setRemoteAssignedTo(issueJira.getAssignee() != null ? issueJira.getAssignee().getDisplayName() : "N/A");

        remoteRequestExtender.setServer(bugtracker);
        remoteRequestExtender.setAutomationRequest(testCase.getAutomationRequest());
        remoteRequestExtender.setSentValueForSync(valueSentForSync);
        // This call persists the extender. The caller separately attaches it to the automation
        // request.
        remoteRequestAutomationExtenderDao.save(remoteRequestExtender);
    }

    /**
     * Returns true if the extender is to be synchronised and the actual status of the remote issue
     * is equal to the final state status set in the plugin configuration of the remote project.
     *
     * @param issueStatus              The Jira Issue status Computed
     * @param rareSynchronizableIssueStatus              The synchronisation status of the extender
     * @param pluginConfigurationStatus The status of the plugin configuration (Final status)
     */
    private boolean isIssueAutomated(Status issueStatus, SynchronizableIssueStatus rareSynchronizableIssueStatus, String pluginConfigurationStatus) {
        // Any null argument gives false. Example: the extender status is anything other than
        // TO_SYNCHRONIZE, and the issue name equals the final state. The result is false, so the
        // caller keeps the extender and creates no ticket.
        if (
            issueStatus != null &&
            rareSynchronizableIssueStatus != null &&
            pluginConfigurationStatus != null &&
            SynchronizableIssueStatus.TO_SYNCHRONIZE.equals(rareSynchronizableIssueStatus) &&
            pluginConfigurationStatus.equalsIgnoreCase(issueStatus.getName())
        ) {
            return true;
        }
        return false;
    }
}
