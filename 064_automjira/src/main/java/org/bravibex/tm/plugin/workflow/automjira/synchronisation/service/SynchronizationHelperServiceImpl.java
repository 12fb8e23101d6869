/*
 * Records the progress of a remote synchronisation and sorts automation request extenders by
 * whether their Jira issue can be synchronised. Each of the two logging methods opens a new
 * transaction and commits it itself, so its status write is stored apart from the caller's
 * transaction. Matching looks up each extender's issue key in the supplied Jira issues. When the
 * key is not among them, a single remote lookup tells a deleted issue from one that exists but was
 * not supplied.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.domain.tf.automationrequest.SynchronizableIssueStatus;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

@Service
@Transactional
public class SynchronizationHelperServiceImpl  implements SynchronizationHelperService {

	/**
	 * Opens and commits the REQUIRES_NEW transactions of the two logging methods.
	 */
	@Inject
	private PlatformTransactionManager transactionManager;
	
	@PersistenceContext
	private EntityManager entityManager;
	
	@Inject
	private BugTrackerFinderService serverFinder;
	
	/**
	 * Queried only for extenders whose key is absent from the supplied Jira issues, with one
	 * remote call per such extender.
	 */
	@Inject
	private RemoteIssueFinderService synchronizationService;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationServiceImpl.class);

	@Override
	public void logSyncStarted(Long remoteSynchronizationId, Date syncDate) {
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		// REQUIRES_NEW suspends any transaction already running, so the RUNNING status is
		// committed at once, even if the caller's transaction later rolls back.
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);

		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronizationId);

		// When synchronisation is disabled nothing is changed, but the new transaction is still
		// committed.
		if (remoteSynchronisation.isSynchronisationEnable()) {
			remoteSynchronisation.setLastSyncDate(syncDate);
			remoteSynchronisation.setSynchronisationStatus(SynchronisationStatus.RUNNING);
			// Flush writes the changes first, because clear then detaches every entity in the
			// persistence context and unflushed changes on them would be lost.
			entityManager.flush();
			entityManager.clear();
		}

		transactionManager.commit(transaction);
	}

	@Override
	public void logFinalStatus(Long remoteSynchronizationId, SynchronisationStatus synchronisationStatus, Date syncDate) {
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);

		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronizationId);

		// Same guard as at the start: a disabled synchronisation keeps its stored statuses and
		// dates.
		if (remoteSynchronisation.isSynchronisationEnable()) {
			remoteSynchronisation.setSynchronisationStatus(synchronisationStatus);
			remoteSynchronisation.setLastSynchronisationStatus(synchronisationStatus);
			// Only SUCCESS moves the last successful sync date, so a run ending in any other
			// status keeps the date of the previous success.
			if (synchronisationStatus.equals(SynchronisationStatus.SUCCESS)) {
				remoteSynchronisation.setLastSuccessfulSyncDate(syncDate);
			}
			entityManager.flush();
			entityManager.clear();
		}

		transactionManager.commit(transaction);
	}
	
	@Override
	public List<TestCaseToSynchronize> getListTestCaseCanBeSynchronized(List<Issue> listIssueJira, List<RemoteAutomationRequestExtender> listRareByProjectId) {
		List<TestCaseToSynchronize> listTcToSynchronize = new ArrayList<>();
		for (RemoteAutomationRequestExtender rare : listRareByProjectId) {
			// Linear search for each extender, so n extenders and m issues cost up to n×m key
			// comparisons; if the issue list holds a key twice, the first issue wins.
			Optional<Issue> issueExist = listIssueJira.stream().filter(issue -> (issue.getKey().equals(rare.getRemoteIssueKey())))
					.findFirst();
			Issue remoteIssue = issueExist.orElse(null);
			if (remoteIssue != null) {
				// A missing assignee or status becomes an empty string rather than null.
				String remoteAssignee = remoteIssue.getAssignee() != null ? remoteIssue.getAssignee().getDisplayName() : "";
				String remoteStatus = remoteIssue.getStatus() != null ? remoteIssue.getStatus().getName() : "";
				String remoteSummary = remoteIssue.getStatus() != null ? remoteIssue.getSummary() : "";
				String remoteDescription = remoteIssue.getStatus() != null ? remoteIssue.getDescription() : "";

				// The status is set on the passed extender itself; only matched extenders go into
				// the returned list.
				rare.setSynchronizableIssueStatus(SynchronizableIssueStatus.TO_SYNCHRONIZE);
				listTcToSynchronize.add(new TestCaseToSynchronize(rare.getAutomationRequest().getTestCase(), rare,
						remoteAssignee, remoteStatus, remoteSummary, remoteDescription));
				// On bind les rare à leurs status syncable
			} else {
				// The key is not among the supplied issues, so the extender is left out of the
				// result and gets DELETED or NON_COMPLIANT from a single remote lookup.
				SynchronizableIssueStatus status = getSynchronizableIssueStatus(rare);
				rare.setSynchronizableIssueStatus(status);
			}
		}
		return listTcToSynchronize;
	}
	
	/**
	 * Example: extenders on keys A-1 and A-2 with only A-1 in the Jira list; A-2 is fetched alone,
	 * a null result marks it DELETED, and a found issue marks it NON_COMPLIANT because it exists
	 * but was not in the supplied list.
	 */
	private SynchronizableIssueStatus getSynchronizableIssueStatus(RemoteAutomationRequestExtender rare) {
		BugTracker bugtracker = serverFinder.findById(rare.getServer().getId());
		Issue remoteIssue = synchronizationService.findRemoteIssueByKey(rare.getRemoteIssueKey(), bugtracker);
		return remoteIssue == null ? SynchronizableIssueStatus.DELETED : SynchronizableIssueStatus.NON_COMPLIANT;
	}
}
