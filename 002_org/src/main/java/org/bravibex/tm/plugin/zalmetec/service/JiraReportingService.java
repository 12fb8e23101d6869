/*
 * Pushes SquashTM requirement statistics back to Jira, one remote synchronisation at a time. Each
 * synchronisation runs in its own new transaction, which is committed on success or rolled back
 * and logged on failure before the loop moves on. For each synchronisation, a client is opened
 * with the owner's credentials or with application-level credentials. Issues are fetched in
 * batches, and each issue's statistics are reconciled against one shared statistics dictionary.
 * Only the reports flagged as outdated are posted.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.inject.Named;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.client.JiraReport;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatistics;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatisticsDictionary;
import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatusService;

@Service
public class JiraReportingService {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraReportingService.class);

	private final PlatformTransactionManager transactionManager;
	private final ClientProvider clientProvider;
	private final ConfigurationService confService;
	private final RemoteSynchronisationDao remoteSynchronisationDao;

	private final RemoteTestingStatusService remoteTestingStatusService;

	private final ConfigurationManager configurationManager;

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The ConfigurationManager is selected by its bean name, which matches the name declared on
	 * that service.
	 */
	JiraReportingService(PlatformTransactionManager transactionManager,
						 ClientProvider clientProvider,
						 ConfigurationService confService, RemoteSynchronisationDao remoteSynchronisationDao,
						 RemoteTestingStatusService remoteTestingStatusService,
						 @Named("org.bravibex.tm.plugin.zalmetec.ConfigurationManager") ConfigurationManager configurationManager) {
		this.transactionManager = transactionManager;
		this.clientProvider = clientProvider;
		this.confService = confService;
		this.remoteSynchronisationDao = remoteSynchronisationDao;
		this.remoteTestingStatusService = remoteTestingStatusService;
        this.configurationManager = configurationManager;
    }

	@WithSpan("squashtm.sync.jira.reporting")
	public void performReportingToJira(List<Long> remoteSynchronisationIds) {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[JIRA-SYNC] - Begin reporting to JIRA for {} synchronizations.", remoteSynchronisationIds.size());
		}
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		// REQUIRES_NEW gives every synchronisation a separate transaction, so a rollback for one
		// synchronisation does not undo the commits of the others.
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// Create a lazy statistics dictionary so that it is instantiated at most once
		LazyStatisticsDictionary statisticsDictionary = new LazyStatisticsDictionary();
		// The same transaction definition is reused for every id. Each iteration opens and closes
		// its own transaction.
		for (Long remoteSynchronisationId : remoteSynchronisationIds) {
			TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);
			try {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("[JIRA-SYNC] - Begin rates calculation for sync ID: {}", remoteSynchronisationId);
				}
				doReportingForOneSync(remoteSynchronisationId, statisticsDictionary);
				transactionManager.commit(transaction);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("[JIRA-SYNC] - Successfully completed sync ID: {}", remoteSynchronisationId);
				}
			} catch (Exception e) {
				// One synchronisation failing should not prevent the others from completing,
				// so we catch all exceptions here so that we can simply move on
				transactionManager.rollback(transaction);
				// Only the exception message is logged, not the stack trace.
				LOGGER.error("[JIRA-SYNC] - Sync failed for ID: {}. Error: {}", remoteSynchronisationId, e.getMessage());
			}
		}

		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[JIRA-SYNC] - Finished reporting to JIRA.");
		}
	}

	// Wrapper class to make sure the statistics computation is done at most once
	private final class LazyStatisticsDictionary {
		/**
		 * Stays null until the first get() call. The dictionary is never built if every
		 * synchronisation fails or is skipped before it is needed.
		 */
		private RemoteRequirementStatisticsDictionary dictionary;

		RemoteRequirementStatisticsDictionary get() {
			if (dictionary == null) {
				// The plugin key passed here selects the statistics for this plugin. It is
				// computed at most once for each call to performReportingToJira.
				dictionary = remoteTestingStatusService.getRemoteRequirementStatisticsDictionary("squash.tm.plugin.zalmetec");
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("[JIRA-SYNC] - Calculated rates for {} issues", dictionary.combinedStats.size());
				}
			}
			return dictionary;
		}
	}

	/**
	 * Builds the client and the effective configuration, then returns early if no field is valid.
	 * Otherwise it warns about issues shared by several requirements, reconciles the issues batch
	 * by batch, and posts the outdated reports in one call.
	 */
	private void doReportingForOneSync(Long remoteSynchronisationId, LazyStatisticsDictionary statisticsDictionary) {
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronisationId);
		// This starts as null so that the finally block can tell whether a client was ever created
		// before it closes one.
		JiraClient jiraClient = null;
		List<JiraReport> reportsToPost;
		try {
		    	BugTracker server = remoteSynchronisation.getServer();
		    	// A synchronisation with an owner uses that user's credentials. One without an
		    	// owner uses the application-level credentials, and each path throws if its
		    	// credentials are missing.
		    	if (remoteSynchronisation.getOwner() != null) {
				jiraClient = clientProvider.createUserClient(server, remoteSynchronisation.getOwner().getLogin());
			} else {
				jiraClient = clientProvider.createAppLevelClient(server);
			}
			Configuration conf = confService.getConfigurationForProject(remoteSynchronisation);
			JiraReportingEffectiveConfiguration effectiveConfiguration = jiraClient.createJiraReportingEffectiveConfiguration(conf);
			if (LOGGER.isDebugEnabled()){
				LOGGER.debug("[JIRA-SYNC] Begin reporting to JIRA for sync : %d".formatted(remoteSynchronisationId));
			}
			// This check runs before the statistics dictionary is requested, so a synchronisation
			// with no valid field never triggers that computation.
			if (effectiveConfiguration.getValidFieldIds().isEmpty()) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("[JIRA-SYNC] Skipping reporting to JIRA : No valid field configuration for sync {}", remoteSynchronisationId);
				}
				return;
			}
			RemoteRequirementStatisticsDictionary remoteRequirementStatisticsDictionary = statisticsDictionary.get();

			List<String> keys = remoteSynchronisationDao.findAllReqSyncExtenderKeys(remoteSynchronisationId);
			keys.forEach(issueKey -> {
				Set<Long> ids = remoteRequirementStatisticsDictionary.getRequirementIdsForRemote(server.getId(), issueKey);
				// If more than one SquashTM requirement is mapped to the same issue, a warning is
				// logged. Processing continues, and the merged statistics are used later.
				if (ids.size() > 1){
					String idsAsString = StringUtils.join(ids, ",");
					String msg = String.format("[JIRA-SYNC] Multiple synchronisations of the same JIRA issue %s in server %s. The affected requirements in SquashTM are : %s. "
						+ "Note that it could result in apparently wrong reporting in Jira. You should probably adjust synchronisations perimeters to avoid clashes.", issueKey, server.getName(), idsAsString);
					LOGGER.warn(msg);
				}
			});
			reportsToPost = new ArrayList<>();
			int processed = 0;

			int total = keys.size();
            int batchSize = configurationManager.getBatchSize();
            // fetch the issues by batches of 'batchSize' keys, then post all outdated reports at once
			while (processed < total) {
				// This is the end index of the batch, not its size. For example, with 120 keys and
				// a batch size of 50, the sublists are [0,50), [50,100) and [100,120).
				int nextBatchSize = Math.min(processed + batchSize, keys.size());
				List<String> subKeys = keys.subList(processed, nextBatchSize);
				Iterable<JiraReport> initialReport = jiraClient.getInitialReport(subKeys, effectiveConfiguration);
				// The counter advances by the real sublist size, so the last, shorter batch ends
				// the loop exactly at the total.
				processed += subKeys.size();
				for (JiraReport jiraReport: initialReport) {
					doStatReconciliation(remoteRequirementStatisticsDictionary, server, jiraReport);
					if (jiraReport.shouldBePostToJIRA()) {
						reportsToPost.add(jiraReport);
					}
				}
			}

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[JIRA-SYNC] Finished preparing phase for reporting to JIRA. {} Issues are out of date and need to be updated in JIRA.", reportsToPost.size());
			}
			// All outdated reports are posted in one call after every batch has been read.
			jiraClient.performReportingToJira(reportsToPost, effectiveConfiguration);
		}
		finally {
			// The client is closed whether the method returns early, ends normally or throws.
			if (jiraClient != null){
				jiraClient.close();
			}
		}
	}

	/**
	 * Merges the statistics of all requirements linked to the issue into the report. An issue with
	 * no known requirement, for example one that has been moved, is logged and left unreconciled.
	 */
	private void doStatReconciliation(RemoteRequirementStatisticsDictionary dictionary, BugTracker server, JiraReport jiraReport) {
		String issueKey = jiraReport.getKey();
		Set<Long> ids = dictionary.getRequirementIdsForRemote(server.getId(), issueKey);
		if (ids != null && !ids.isEmpty()) {
			RemoteRequirementStatistics stats = dictionary.getMergedStatistics(server.getId(), issueKey);
			jiraReport.performStatReconciliation(stats);
		} else {
			String msg = String.format("Unknown requirement for Jira issue with key \"%s\". "
				+ "The issue may have been moved. Skipping statistics update for this issue.", issueKey);
			LOGGER.warn(msg);
		}
	}

	/**
	 * This setter replaces the entity manager that the container injects into the field.
	 */
	void setEntityManager(EntityManager em) {
		this.entityManager = em;
	}
}
