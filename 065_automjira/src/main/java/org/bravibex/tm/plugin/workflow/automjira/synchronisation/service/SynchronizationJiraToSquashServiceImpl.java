/*
 * Pulls status and assignee changes from Jira issues back into local automation requests for one
 * remote synchronisation. synchronizationJiraToSquash reads the project's configured final state,
 * opens a new transaction, authenticates a client against the synchronisation's server, and keeps
 * only the issue keys whose reported status or assignee differs from what is stored.
 * doSynchronisation fetches those issues, and updateRemoteAutomationRequestExtenderAndStatus
 * writes each issue's assignee, status and sync date onto the matching request extenders. It moves
 * the automation request to AUTOMATED when the status equals the final state, and to
 * AUTOMATION_IN_PROGRESS otherwise. The transaction is committed on success and rolled back on any
 * throwable, which is rethrown as AutomJiraException.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import jakarta.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequestStatus;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.tf.AutomationRequestModificationService;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Status;

@Service
@Transactional
public class SynchronizationJiraToSquashServiceImpl implements SynchronizationJiraToSquashService {
	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationSquashToJiraServiceImpl.class);
	private final IssueProcessingHelperService issueProcessingHelperService;
	private final PlatformTransactionManager transactionManager;
	private final SynchronisationDao syncDao;
	private final Provider<JiraClient> provider;
	private final BugTrackerFinderService serverFinder;
	private final AutomationRequestModificationService automationRequestModificationService;
	private final GenericProjectManagerService projectManager;

	public SynchronizationJiraToSquashServiceImpl(IssueProcessingHelperService issueProcessingHelperService,
												  PlatformTransactionManager transactionManager,
												  SynchronisationDao syncDao,
												  Provider<JiraClient> provider,
												  BugTrackerFinderService serverFinder,
												  AutomationRequestModificationService automationRequestModificationService,
												  GenericProjectManagerService projectManager) {
		this.issueProcessingHelperService = issueProcessingHelperService;
		this.transactionManager = transactionManager;
		this.syncDao = syncDao;
		this.provider = provider;
		this.serverFinder = serverFinder;
		this.automationRequestModificationService = automationRequestModificationService;
		this.projectManager = projectManager;
	}

	@Override
    public void synchronizationJiraToSquash(List<TestCaseToSynchronize> listTcToCanBeSynchronized, RemoteSynchronisation remoteSynchronisation) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Start synchronization Jira to squash");
		}
		Project project = remoteSynchronisation.getProject();
		// If "finalState" is absent the value is null, and since equalsIgnoreCase(null) is false,
		// every synchronised request is then set to AUTOMATION_IN_PROGRESS.
		Map<String, String> conf = projectManager.getPluginConfiguration(project.getId(), WorkspaceType.TEST_CASE_WORKSPACE,
			"henix.plugin.automation.workflow.automjira");
		String configuredFinalState = conf.get("finalState");

		// Opened before the try so the catch block can roll it back; because it comes from
		// createTransaction, it is independent of any outer transaction.
		TransactionStatus transaction = issueProcessingHelperService.createTransaction();

		// Try-with-resources closes the client before the catch block runs, on success and on
		// failure alike.
		try (JiraClient jiraClient = provider.get()){
			Long serverId = remoteSynchronisation.getServer().getId();
			BugTracker bugtracker = serverFinder.findById(serverId);
			jiraClient.jiraClientAuthentication(bugtracker);

			List<String> listIssueKey = findIssueKeyToSynchronize(listTcToCanBeSynchronized);

			// With no changed keys no issue is fetched, but the empty transaction is still
			// committed.
			if (listIssueKey.size() != 0) {
				doSynchronisation(remoteSynchronisation, listIssueKey, configuredFinalState, jiraClient);
			}

			transactionManager.commit(transaction);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[AUTOM-JIRA-SYNC] -  Finished Synchronisation Jira to Squash with success from remoteSynchronization:"
						+ remoteSynchronisation.getId());
			}

		} catch (Throwable e) {
			transactionManager.rollback(transaction);

			LOGGER.error("[AUTOM-JIRA-SYNC] - Project id: {} name: {} - Synchronisation id: {} name: {} - Server id: {} name: {} - Error while synchronizing Jira to Squash.",
				remoteSynchronisation.getProject().getId(), remoteSynchronisation.getProject().getName(),
				remoteSynchronisation.getId(), remoteSynchronisation.getName(),
				remoteSynchronisation.getServer().getId(), e);

			throw new AutomJiraException("[AUTOM-JIRA-SYNC] - Error while synchronizing Jira to Squash from remoteSynchronization:" +
					remoteSynchronisation.getId(), e);
		}finally {
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("[AUTOM-JIRA-SYNC] - Finished synchronization Jira to Squash.");
			}
		}
	}

	@Override
	public void doSynchronisation(RemoteSynchronisation remoteSynchronisation, List<String> listIssueKey,
								  String configuredFinalState, JiraClient jiraClient) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Synchronisation update status test case and RemoteAutomationRequestExtender ");
		}

		List<Issue> listRemoteIssue = jiraClient.getListIssueByKey(listIssueKey);
		// Keys are taken from the issues actually returned, so a requested key the server does not
		// return updates nothing.
		List<String> keys = listRemoteIssue.stream().map(BasicIssue::getKey).collect(Collectors.toList());
		List<RemoteAutomationRequestExtender> ListRares = syncDao.findListRareByIssueKey(keys);
		updateRemoteAutomationRequestExtenderAndStatus(listRemoteIssue, ListRares, configuredFinalState);

	}

	@Override
	public void updateRemoteAutomationRequestExtenderAndStatus(List<Issue> listIssuesJira, List<RemoteAutomationRequestExtender> ListRares, String configuredFinalState){

		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Synchronisation update RemoteAutomationRequestExtender");
		}

		Date dateSync = new Date();
		List<String> keys = listIssuesJira.stream().map(BasicIssue::getKey).collect(Collectors.toList());

		// Each issue is compared with every extender loaded here, and every extender whose key
		// matches that issue is updated.
		List<RemoteAutomationRequestExtender> rares = syncDao.findListRareByIssueKey(keys);

		List<Long> eligibleToScriptAssociationTestCaseIds = new ArrayList<>();

		listIssuesJira.forEach(issueJira -> {
			for (RemoteAutomationRequestExtender rare : rares) {
				if(issueJira.getKey().equals(rare.getRemoteIssueKey())){
					// An unassigned issue stores "", the same default findIssueKeyToSynchronize
					// uses for a missing new assignee, so later comparisons line up.
					String assignee = issueJira.getAssignee() != null ? issueJira.getAssignee().getDisplayName() : "";
					rare.setRemoteAssignedTo(assignee);
					updateStatus(issueJira, rare, configuredFinalState, eligibleToScriptAssociationTestCaseIds);
					// All extenders updated in one call share the same sync timestamp.
					rare.setLastSyncDate(dateSync);
				}
			}
		});

		// Test cases that reached the final state go together into one script update, which is
		// skipped when none did.
		if (!eligibleToScriptAssociationTestCaseIds.isEmpty()) {
			automationRequestModificationService.updateTAScript(eligibleToScriptAssociationTestCaseIds);
		}
	}

	/**
	 * Keeps a key when the stored status or assignee differs, ignoring case, from the newly
	 * reported value; null new values count as "". Example: stored "In Progress"/"user1" against
	 * new "in progress"/"USER1" is skipped, but against "Done"/"user1" it is kept. Requires the
	 * extender's stored status and assignee to be non-null.
	 */
	private List<String> findIssueKeyToSynchronize(List<TestCaseToSynchronize> listTestCaseToSynchronize) {
		List<String> listIssueKey = new ArrayList<>();

		listTestCaseToSynchronize.forEach(tcToSync -> {
			String remoteIssueKey = tcToSync.getRemoteIssueKey();
			String newRemoteStatusIssue = tcToSync.getNewRemoteStatusIssue() != null ? tcToSync.getNewRemoteStatusIssue() : "";
			String newRemoteAssignedTo = tcToSync.getNewRemoteAssignedTo() != null ? tcToSync.getNewRemoteAssignedTo() : "";
			RemoteAutomationRequestExtender rare = tcToSync.getRemoteAutomationRequestExtender();

			if (!rare.getRemoteRequestStatus().equalsIgnoreCase(newRemoteStatusIssue) ||
					!rare.getRemoteAssignedTo().equalsIgnoreCase(newRemoteAssignedTo)) {
				listIssueKey.add(remoteIssueKey);
			}
		});

		return listIssueKey;
	}

	private void updateStatus(Issue issueJira, RemoteAutomationRequestExtender rare, String configuredFinalState, List<Long> eligibleToScriptAssociationTestCaseIds) {
		Status status = issueJira.getStatus();

		// The status name is stored as the server reports it; only the final-state comparison
		// ignores case.
		rare.setRemoteRequestStatus(status.getName());

		TestCase testCase = rare.getAutomationRequest().getTestCase();
		if (status.getName().equalsIgnoreCase(configuredFinalState)) {
			// Each call changes one test case's request, and ids that reach the final state are
			// also collected for script association.
			automationRequestModificationService.changeAutomationRequestStatus(Collections.singletonList(testCase.getId()), AutomationRequestStatus.AUTOMATED);
			eligibleToScriptAssociationTestCaseIds.add(testCase.getId());
		} else {
			automationRequestModificationService.changeAutomationRequestStatus(Collections.singletonList(testCase.getId()), AutomationRequestStatus.AUTOMATION_IN_PROGRESS);
		}
	}
}
