/*
 * Pulls status and assignee changes from Jira back into automation request extenders and the
 * automation requests of their test cases. A run reads the project's plugin configuration for the
 * final state, opens a transaction and authenticates a Jira client. It then keeps only the test
 * cases whose stored remote status or assignee differ from the new values, fetches those issues
 * and updates the matching extenders. An issue in the final state moves its test case's request to
 * AUTOMATED and queues the test case for one script-association update at the end. Any other state
 * gives AUTOMATION_IN_PROGRESS. Any failure rolls the transaction back and is rethrown as
 * AutomJiraException.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.workspace.WorkspaceType;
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

	@Inject
	private SynchronizationService syncService;

	@Inject
	private PlatformTransactionManager transactionManager;

	@Inject
	private SynchronisationDao syncDao;
	
	/**
	 * A JiraClient is taken from this provider for each run and closed by try-with-resources when
	 * the run ends.
	 */
	@Inject
	Provider<JiraClient> provider;
	
	@Inject
	private BugTrackerFinderService serverFinder;
	
	@Inject
	private AutomationRequestModificationService automationRequestModificationService;
	
	@Inject
	private GenericProjectManagerService projectManager;
	
	@Override
	public void synchronizationJiraToSquash(List<TestCaseToSynchronize> listTcToCanBeSynchronized, RemoteSynchronisation remoteSynchronisation) {
		LOGGER.info("[AUTOM-JIRA-SYNC] - Start synchronization Jira to squash");
		
		Project project = remoteSynchronisation.getProject();
		Map<String, String> conf = projectManager.getPluginConfiguration(project.getId(), WorkspaceType.TEST_CASE_WORKSPACE, "henix.plugin.automation.workflow.automjira");
		// A missing finalState entry leaves this null, and equalsIgnoreCase(null) is false, so no
		// issue then counts as final and every matched request goes to AUTOMATION_IN_PROGRESS.
		String configuredFinalState = conf.get("finalState");

		// The transaction is ended by hand: committed after the work, or rolled back in the catch
		// block.
		TransactionStatus transaction = syncService.createTransaction();
		try (JiraClient jiraClient = provider.get()) {
			Long serverId = remoteSynchronisation.getServer().getId();
			BugTracker bugtracker = serverFinder.findById(serverId);
			// Authenticates against the bug tracker of this synchronisation's server before any
			// issue is fetched.
			jiraClient.jiraClientAuthentication(bugtracker);
			
			List<String> listIssueKey = findIssueKeyToSynchronize(listTcToCanBeSynchronized);
			// With no changed keys Jira is not queried, but the transaction is still committed.
			if (listIssueKey.size() != 0)  {
				doSynchronisation(remoteSynchronisation, listIssueKey, configuredFinalState, jiraClient);
			}
			transactionManager.commit(transaction);
			
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(
						"[AUTOM-JIRA-SYNC] -  Finished Synchronisation Jira to Squash with success from remoteSynchronization:{}",
						remoteSynchronisation.getId());
			}

		} catch (Throwable e) {
			// Java closes the JiraClient before this block runs; any Throwable, errors included,
			// triggers the rollback and is rethrown as AutomJiraException carrying the
			// synchronisation id.
			transactionManager.rollback(transaction);
			LOGGER.error("[AUTOM-JIRA-SYNC] - Error while synchronizing Jira to Squash ", e);
			throw new AutomJiraException("[AUTOM-JIRA-SYNC] - Error while synchronizing Jira to Squash from remoteSynchronization:"+remoteSynchronisation.getId(), e);
		} finally {
			if(LOGGER.isInfoEnabled()) {
				LOGGER.info("[AUTOM-JIRA-SYNC] - Finished synchronization Jira to Squash.");
			}
		}
	}

	@Override
	public void doSynchronisation(RemoteSynchronisation remoteSynchronisation, List<String> listIssueKey, String configuredFinalState, JiraClient jiraClient) {
		LOGGER.info("[AUTOM-JIRA-SYNC] - Synchronisation update status test case and RemoteAutomationRequestExtender ");
		// Only issues that Jira returns yield keys, so extenders on a requested key that Jira does
		// not return are not updated.
		List<Issue> listRemoteIssue = jiraClient.getListIssueByKey(listIssueKey);
		List<String> keys = listRemoteIssue.stream().map(BasicIssue::getKey).collect(Collectors.toList());
		List<RemoteAutomationRequestExtender> ListRares = syncDao.findListRareByIssueKey(keys);
		updateRemoteAutomationRequestExtenderAndStatus(listRemoteIssue, ListRares, configuredFinalState);
	}

	@Override
	public void updateRemoteAutomationRequestExtenderAndStatus(List<Issue> listIssuesJira,
			List<RemoteAutomationRequestExtender> ListRares, String configuredFinalState) {
		LOGGER.info("[AUTOM-JIRA-SYNC] - Synchronisation update RemoteAutomationRequestExtender");
		// One timestamp for the whole batch, so every extender updated in this call gets the same
		// last sync date.
		Date dateSync = new Date();
		List<String> keys = listIssuesJira.stream().map(BasicIssue::getKey).collect(Collectors.toList());
		// Extenders are loaded from the keys of the given issues, and each issue is compared with
		// every loaded extender, so several extenders sharing one key are all updated.
		List<RemoteAutomationRequestExtender> rares = syncDao.findListRareByIssueKey(keys);
		List<Long> eligibleToScriptAssociationTestCaseIds = new ArrayList<>();
		listIssuesJira.forEach(issueJira -> {
			for (RemoteAutomationRequestExtender rare : rares) {
				if (issueJira.getKey().equals(rare.getRemoteIssueKey())) {
					String assignee = issueJira.getAssignee() != null ? issueJira.getAssignee().getDisplayName() : "";
					rare.setRemoteAssignedTo(assignee);
					updateStatus(issueJira, rare, configuredFinalState, eligibleToScriptAssociationTestCaseIds);
					rare.setLastSyncDate(dateSync);
				}
			}
		});
		// Script association runs once for all test cases that reached the final state, and not at
		// all when none did.
		if (! eligibleToScriptAssociationTestCaseIds.isEmpty()) {
			automationRequestModificationService.updateTAScript(eligibleToScriptAssociationTestCaseIds);
		}
	}
	
	/**
	 * Find the keys of the issues whose remote status or assignee differ from the ones stored in Squash.
	 *
	 * @param listTestCaseToSynchronize
	 * @return the issue keys to synchronize
	 */
	private List<String> findIssueKeyToSynchronize(List<TestCaseToSynchronize> listTestCaseToSynchronize) {
			List<String> listIssueKey = new ArrayList<>();
			listTestCaseToSynchronize.forEach(tcToSync -> {
			
			String remoteIssueKey = tcToSync.getRemoteIssueKey();
			// Null new values become empty strings before the comparison below.
			String newRemoteStatusIssue = tcToSync.getNewRemoteStatusIssue() != null ? tcToSync.getNewRemoteStatusIssue() : "";
			String newRemoteAssignedTo = tcToSync.getNewRemoteAssignedTo() != null ? tcToSync.getNewRemoteAssignedTo() : "";
			RemoteAutomationRequestExtender rare = tcToSync.getRemoteAutomationRequestExtender();
		
			// Comparison ignores case: a stored status "to do" against a new "To Do" with the same
			// assignee adds nothing, while "To Do" against "Done" adds the key.
			if (!rare.getRemoteRequestStatus().equalsIgnoreCase(newRemoteStatusIssue) || !rare.getRemoteAssignedTo().equalsIgnoreCase(newRemoteAssignedTo)) {
				listIssueKey.add(remoteIssueKey);
			}
		});

		return listIssueKey;
	}

	/**
	 * Maps each issue key to its Jira update date; Collectors.toMap throws IllegalStateException
	 * if two issues share a key.
	 */
	private Map<String, Date> findJiraIssueKeyAndDate(Iterable<Issue> issuesJira) {
		return StreamSupport.stream(issuesJira.spliterator(), false).collect(Collectors.toMap(BasicIssue::getKey, issue -> issue.getUpdateDate().toDate()));
	}

	private Map<String, Date> findSquashIssueKeyAndDate(List<RemoteAutomationRequestExtender> listRareByProjectId) {
		Map<String, Date> collectionSquashIssueKeyAndDate = new HashMap<>();
		// When two extenders share a key, the later one's last sync date replaces the earlier one.
		listRareByProjectId.forEach(rare -> collectionSquashIssueKeyAndDate.put(rare.getRemoteIssueKey(), rare.getLastSyncDate()));
		return collectionSquashIssueKeyAndDate;
	}

	private void updateStatus(Issue issueJira, RemoteAutomationRequestExtender rare, String configuredFinalState, List<Long> eligibleToScriptAssociationTestCaseIds) {
		Status status = issueJira.getStatus();
		// The Jira status name is stored on the extender on every call, whether or not it changed.
		rare.setRemoteRequestStatus(status.getName());
		TestCase testCase = rare.getAutomationRequest().getTestCase();
		// Compared without case: with final state "Done", a Jira status "DONE" makes the request
		// AUTOMATED and adds the test case id; any other name gives AUTOMATION_IN_PROGRESS.
		if (status.getName().equalsIgnoreCase(configuredFinalState)) {
			// Each call changes a single test case, so n matched extenders mean n status-change
			// calls.
			automationRequestModificationService.changeStatus(Collections.singletonList(testCase.getId()), AutomationRequestStatus.AUTOMATED);
			eligibleToScriptAssociationTestCaseIds.add(testCase.getId());
		} else {
			automationRequestModificationService.changeStatus(Collections.singletonList(testCase.getId()), AutomationRequestStatus.AUTOMATION_IN_PROGRESS);
		}
	}
}
