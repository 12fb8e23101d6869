/*
 * Processes a batch of issue webhook events inside one transaction. For each event it first
 * refreshes the requirements in synchronisations where the issue is already in the current
 * perimeter. It then gathers other active synchronisations whose perimeter path may hold the
 * issue's project, checks the real perimeter once per synchronisation, and imports the matching
 * issues as new requirements. A per-call WebhookBatchSink collects the results, the pending
 * creations and a transient-failure flag. GraphQL failures re-queue single events, while any other
 * runtime exception propagates and the afterCompletion callback re-queues the whole batch.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.webhook;

import jakarta.inject.Provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.CandidateIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabPerimeterPath;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlClientException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.xsquash4gitlab.service.GitLabPerimeterService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.RequirementImporter;
import org.bravibex.tm.plugin.xsquash4gitlab.service.TechnicalUserHelper;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;

/**
 * Processes batches of issue webhook events: updates the requirements already synchronised with the issue and
 * creates new ones in the synchronisations whose perimeter contains it.
 */
@EnableAsync
@Component
public class IssueWebhookAsyncWorker {

	/**
	 * Tells updates apart from creations: logContext is put into the warn and error messages, and
	 * CREATE also makes importRemoteIssue mark the new requirement's perimeter status.
	 */
	private enum WebhookOperation {
		UPDATE("while updating requirement"),
		CREATE("while creating requirement");

		private final String logContext;

		WebhookOperation(String logContext) {
			this.logContext = logContext;
		}
	}

	/**
	 * Groups the events waiting for a perimeter check on one synchronisation, so
	 * retainIfInPerimeter runs once per synchronisation rather than once per event; the
	 * one-argument constructor starts with an empty mutable list that recordCandidateCreation
	 * appends to.
	 */
	private record CandidateCreation(GitLabRemoteSynchronisation sync, List<IssueWebhookEventInfo> eventInfos) {
		CandidateCreation(GitLabRemoteSynchronisation sync) {
			this(sync, new ArrayList<>());
		}
	}

	/**
	 * Only CREATED and UPDATED count as success in logResults; not-found and mismatch results are
	 * only logged as warnings and are not re-queued.
	 */
	private enum AsyncProcessStatus {
		CREATED,
		UPDATED,
		REMOTE_ISSUE_NOT_FOUND,
		PROJECT_MISMATCH,
		URL_MISMATCH,
		/** A {@link GraphqlClientException} prevented processing; the event will be re-queued for retry. */
		TRANSIENT_FAILURE;

		public boolean isSuccess() {
			return this == CREATED || this == UPDATED;
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(IssueWebhookAsyncWorker.class);

	private final PluginRequirementDao pluginRequirementDao;
	private final Provider<RequirementImporter> requirementImporterProvider;
	private final GitLabClientProvider gitLabClientProvider;
	private final GitLabPerimeterService gitLabPerimeterService;
	private final RequirementSyncExtenderDao requirementSyncExtenderDao;
	private final RemoteSynchronisationDao remoteSynchronisationDao;

	public IssueWebhookAsyncWorker(PluginRequirementDao pluginRequirementDao,
								   Provider<RequirementImporter> requirementImporterProvider,
								   GitLabClientProvider gitLabClientProvider,
								   GitLabPerimeterService gitLabPerimeterService,
								   RequirementSyncExtenderDao requirementSyncExtenderDao,
								   RemoteSynchronisationDao remoteSynchronisationDao) {
		this.pluginRequirementDao = pluginRequirementDao;
		// A Provider, so the importer is resolved at each import rather than once at construction.
		this.requirementImporterProvider = requirementImporterProvider;
		this.gitLabClientProvider = gitLabClientProvider;
		this.gitLabPerimeterService = gitLabPerimeterService;
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.remoteSynchronisationDao = remoteSynchronisationDao;
	}

	/**
	 * The done callback receives true when something needs a retry: a transient failure during the
	 * run, or a batch that did not commit.
	 */
	@Transactional
	public void processQueue(List<IssueWebhookEventInfo> events,
							 Consumer<Boolean> done,
							 Consumer<IssueWebhookEventInfo> requeue) {
		// A new sink per call, so no results or candidates carry over from one batch to the next.
		WebhookBatchSink sink = new WebhookBatchSink(requeue);
		// Registers the deferred completion callback (or returns false if no synchronization is active, in which case
		// the results are reported at the end of this method)
		boolean reportAfterCompletion = registerBatchOutcome(events, sink, done, requeue);
		try {
			// Authenticates before any DAO or import work in this batch.
			TechnicalUserHelper.performSquashAuthentication();
			// Updates must run first: the update loop is what records the candidate creations that
			// processRequirementCreations then reads from the sink.
			processRequirementUpdates(events, sink);
			processRequirementCreations(sink);
		} finally {
			// No transaction synchronization: report the results now. Otherwise, they are reported in
			// afterCompletion, once the outcome of the transaction is known.
			if (!reportAfterCompletion) {
				// Runs even when an exception escapes, so the caller still gets done and the
				// partial results before the exception propagates.
				done.accept(sink.hadTransientFailure());
				logResults(sink.results());
			}
		}
	}

	/**
	 * Returns true when reporting is deferred to afterCompletion, and false when processQueue must
	 * report in its own finally block.
	 */
	private boolean registerBatchOutcome(List<IssueWebhookEventInfo> events,
										 WebhookBatchSink sink,
										 Consumer<Boolean> done,
										 Consumer<IssueWebhookEventInfo> requeue) {
		if (!TransactionSynchronizationManager.isSynchronizationActive()) {
			return false;
		}
		TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
			@Override
			public void afterCompletion(int status) {
				// On commit, the results recorded during the run are final, so they are logged and
				// the transient flag is passed on.
				if (status == TransactionSynchronization.STATUS_COMMITTED) {
					logResults(sink.results());
					done.accept(sink.hadTransientFailure());
				} else {
					// Any status other than committed (rollback or unknown) re-queues every event
					// of the batch and signals done(true) so the caller retries.
					requeueWholeBatch(events, requeue);
					done.accept(true);
				}
			}
		});
		return true;
	}

	private void requeueWholeBatch(List<IssueWebhookEventInfo> events,
								   Consumer<IssueWebhookEventInfo> requeue) {
		events.forEach(requeue);
		LOGGER.error("Webhook batch was rolled back: no requirement was updated. %d event(s) re-queued for retry."
			.formatted(events.size()));
	}

	private void processRequirementUpdates(List<IssueWebhookEventInfo> events, WebhookBatchSink sink) {
		// Fetched once per batch and reused for every event's candidate search.
		List<Long> activeSyncIds = pluginRequirementDao.findActiveGitLabRemoteSyncIds();
		for (IssueWebhookEventInfo eventInfo : events) {
			// Every synchronisation already linked to the issue, whatever its perimeter status;
			// the update filter below and the candidate search both use this list.
			List<PluginRequirementDao.ParentSynchronisation> parentSynchronisations = pluginRequirementDao.findParentSynchronisations(eventInfo.issueId);

			// Update path: only the synchronisations where the requirement is IN_CURRENT_PERIMETER are updated.
			List<Long> impactedSynchronisations = parentSynchronisations.stream()
				.filter(ps -> Objects.equals(ps.remoteReqPerimeterStatus, RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER.name()))
				.map(ps -> ps.remoteSynchronisationId)
				.collect(Collectors.toList());

			traceImpactedSynchronisationCount(impactedSynchronisations, eventInfo);
			for (Long synchronisationId : impactedSynchronisations) {
				// Each synchronisation runs on its own, so a GraphQL failure on one re-queues the
				// event but does not stop the updates for the other synchronisations.
				runOrRecordTransientFailure(eventInfo, synchronisationId, sink, WebhookOperation.UPDATE, () -> importRemoteIssue(eventInfo, synchronisationId, WebhookOperation.UPDATE));
			}

			// Creation path: syncs not yet linked to the issue whose perimeter looks like it could contain its project;
			// the actual perimeter check is deferred to processRequirementCreations.
			findCandidateSynchronisationsForNewRequirement(eventInfo, parentSynchronisations, activeSyncIds)
				.forEach(sync -> sink.recordCandidateCreation(sync, eventInfo));
		}
	}

	private void traceImpactedSynchronisationCount(List<Long> impactedSynchronisations, IssueWebhookEventInfo eventInfo) {
		// Guarded so the trace messages are only formatted when trace logging is on.
		if (LOGGER.isTraceEnabled()) {
			if (impactedSynchronisations.isEmpty()) {
				LOGGER.trace("Received webhook event for untracked issue (%s).".formatted(eventInfo.issueUrl));
			} else {
				LOGGER.trace("Found %d impacted synchronisations for issue (%s).".formatted(impactedSynchronisations.size(), eventInfo.issueUrl));
			}
		}
	}

	private void processRequirementCreations(WebhookBatchSink sink) {
		// Handles each candidate synchronisation in turn; because the sink stores them in a
		// HashMap, the order is not specified.
		sink.candidateCreations().forEach(candidate -> processCandidateCreationsForSync(candidate.sync(), candidate.eventInfos(), sink));
	}

	/**
	 * Example: events A and B are pending for synchronisation 7 and the perimeter service keeps
	 * only A's candidate, so only A is imported as a CREATE; if the check throws
	 * GraphqlClientException, both A and B are recorded as transient failures and re-queued.
	 */
	private void processCandidateCreationsForSync(GitLabRemoteSynchronisation sync, List<IssueWebhookEventInfo> eventInfos, WebhookBatchSink sink) {
		Set<CandidateIssue> issuesInPerimeter;
		try {
			issuesInPerimeter = gitLabPerimeterService.retainIfInPerimeter(sync, eventInfos.stream().map(IssueWebhookAsyncWorker::asCandidateIssue).toList());
		} catch (GraphqlClientException ex) {
			// A transient GraphQL failure on the perimeter check: re-queue every candidate of this synchronisation
			LOGGER.warn("Webhook GraphQL call failed while fetching perimeter for synchronisation #%d (%s). %d candidate creation(s) affected."
				.formatted(sync.getId(), ex.getMessage(), eventInfos.size()));
			eventInfos.forEach(eventInfo -> sink.recordTransientFailureAndRequeue(eventInfo, sync.getId()));
			return;
		}

		// An event is imported only if the CandidateIssue rebuilt from it is contained in the set
		// returned by the perimeter check.
		eventInfos.stream()
			.filter(eventInfo -> issuesInPerimeter.contains(asCandidateIssue(eventInfo)))
			.forEach(eventInfo -> runOrRecordTransientFailure(eventInfo, sync.getId(), sink, WebhookOperation.CREATE,
				() -> importRemoteIssue(eventInfo, sync.getId(), WebhookOperation.CREATE)));
	}

	/**
	 * Wraps one import and records its result in the sink. Supplier.get declares no checked
	 * exceptions, so GraphqlClientException must be unchecked; its catch clause has to stay before
	 * the broader RuntimeException one.
	 */
	private void runOrRecordTransientFailure(IssueWebhookEventInfo eventInfo,
											 Long synchronisationId,
											 WebhookBatchSink sink,
											 WebhookOperation operation,
											 Supplier<AsyncProcessResult> action) {
		try {
			sink.addResult(action.get());
		} catch (GraphqlClientException ex) {
			// GraphQL exceptions are considered transient: Log, queue for future retry, and move on
			LOGGER.warn("Webhook GraphQL call failed %s for issue %s on synchronisation #%d (%s)."
				.formatted(operation.logContext, eventInfo.issueUrl, synchronisationId, ex.getMessage()));
			sink.recordTransientFailureAndRequeue(eventInfo, synchronisationId);
		} catch (RuntimeException ex) {
			// Unexpected (non-transient) failure: rethrow so that the whole batch is rolled back and re-queued
			LOGGER.error("Webhook processing failed %s for issue %s on synchronisation #%d. The whole batch will be rolled back and re-queued."
				.formatted(operation.logContext, eventInfo.issueUrl, synchronisationId), ex);
			// The rethrow leaves processQueue, which makes the transactional method roll back, and
			// afterCompletion then re-queues the whole batch.
			throw ex;
		}
	}

	/**
	 * Built from the issue id and iid only, which is all the perimeter check is given.
	 */
	private static CandidateIssue asCandidateIssue(IssueWebhookEventInfo eventInfo) {
		return new CandidateIssue(eventInfo.issueId, eventInfo.issueIid);
	}

	/**
	 * Example: results UPDATED, CREATED, TRANSIENT_FAILURE and URL_MISMATCH give 2 successes and 1
	 * transient failure out of 4, so the retry variant of the info message is used. Because 2 is
	 * less than 4, each result is then logged, though only not-found and mismatch results print a
	 * warning.
	 */
	private void logResults(List<AsyncProcessResult> asyncProcessResults) {
		long successCount = asyncProcessResults.stream().filter(result -> result.status.isSuccess()).count();
		long transientFailureCount = asyncProcessResults.stream().filter(result -> result.status == AsyncProcessStatus.TRANSIENT_FAILURE).count();
		if (LOGGER.isInfoEnabled()) {
			String issueUrls = asyncProcessResults.stream().map(res -> res.eventInfo.issueUrl).collect(Collectors.joining(", "));
			if (transientFailureCount > 0L) {
				LOGGER.info("Webhook batch processed: %d updated, %d transient failure(s) (will be retried) out of %d total (%s)."
					.formatted(successCount, transientFailureCount, asyncProcessResults.size(), issueUrls));
			} else {
				LOGGER.info("Successfully updated %d out of %d requirements (%s)."
					.formatted(successCount, asyncProcessResults.size(), issueUrls));
			}
		}
		if (successCount < asyncProcessResults.size()) {
			asyncProcessResults.forEach(AsyncProcessResult::log);
		}
	}

	/**
	 * Loads the synchronisation, gets a client for its server, and fetches the issue by global ID.
	 * The issue is imported only if its project id and web URL match the event; otherwise a
	 * non-success result is returned instead.
	 */
	private AsyncProcessResult importRemoteIssue(IssueWebhookEventInfo eventInfo,
												 Long synchronisationId,
												 WebhookOperation operation) {
		int remoteIssueId = eventInfo.issueId;
		RemoteSynchronisation remoteSynchronisation = remoteSynchronisationDao.load(synchronisationId);

		// Should not happen
		if (remoteSynchronisation == null) {
			// An IllegalStateException is not a GraphqlClientException, so it goes through the
			// rethrow path and rolls back the whole batch.
			throw new IllegalStateException("No synchronisation #%d with a project and a server; cannot import issue %s.".formatted(synchronisationId, eventInfo.issueUrl));
		}

		GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(remoteSynchronisation);
		RequirementImporter requirementImporter = requirementImporterProvider.get();
		GitLabClient client = gitLabClientProvider.getGitLabClient(remoteSynchronisation.getServer().getId());
		// GitLab global ID of the issue
		String issueGlobalId = "gid://gitlab/Issue/" + remoteIssueId;
		Optional<GitLabIssue> issue = client
			.getIssueClient()
			.findIssueByGlobalIdOnUndeterminedInstanceType(issueGlobalId);

		if (issue.isEmpty()) {
			return AsyncProcessResult.remoteIssueNotFound(eventInfo, synchronisationId);
		} else if (eventInfo.projectId != issue.get().getProjectId()) {
			return AsyncProcessResult.projectMismatch(eventInfo, synchronisationId, issue.get());
		} else if (!eventInfo.issueUrl.equals(issue.get().getWebUrl())) {
			return AsyncProcessResult.urlMismatch(eventInfo, synchronisationId, issue.get());
		} else {
			List<GitLabIssue> singletonList = Collections.singletonList(issue.get());
			requirementImporter.importGitLabIssues(singletonList, gitLabRemoteSynchronisation);
			if (operation == WebhookOperation.CREATE) {
				String remoteIdAsString = String.valueOf(remoteIssueId);
				// The extender is looked up by the issue id as a string and the synchronisation
				// id. If the map has no entry, the null extender throws NullPointerException,
				// which rolls back the batch.
				RequirementSyncExtender extender = requirementSyncExtenderDao.findByRemoteKeysAndSyncId(Collections.singletonList(remoteIdAsString), synchronisationId).get(remoteIdAsString);
				// Marking the new requirement IN_CURRENT_PERIMETER lets later events for this
				// issue and synchronisation take the update path, which filters on that status.
				extender.setRemoteRequirementPerimeterStatus(RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER);
				return AsyncProcessResult.creationSuccess(eventInfo, synchronisationId);
			}
			return AsyncProcessResult.updateSuccess(eventInfo, synchronisationId);
		}
	}

	/**
	 * A synchronisation qualifies as a creation candidate when it is an active GitLab remote synchronisation, is not
	 * tied to this event's issue (otherwise it would be an update, not a creation), and its perimeter may contain the
	 * event's project path.
	 */
	private Stream<GitLabRemoteSynchronisation> findCandidateSynchronisationsForNewRequirement(IssueWebhookEventInfo eventInfo,
																							  List<PluginRequirementDao.ParentSynchronisation> parentSynchronisations,
																							  List<Long> activeSyncIds) {
		// Materialized into a list for `.contains()` queries
		List<Long> allSynchronisationIds = parentSynchronisations.stream().map(ps -> ps.remoteSynchronisationId).collect(Collectors.toList());
		// Keeps the active synchronisations not linked to the issue at all. Example: active {1, 2,
		// 3} with links to 2 (in perimeter) and 3 (another status) leaves only 1, so
		// synchronisation 3 is neither updated nor a creation candidate.
		List<Long> unaffectedSynchronisationIds = activeSyncIds.stream().filter(id -> !allSynchronisationIds.contains(id)).collect(Collectors.toList());
		// Loads all remaining synchronisations in one query; ids with no entry in the map are
		// dropped by the nonNull filter below.
		Map<Long, RemoteSynchronisation> synchronisationsById = pluginRequirementDao.findRemoteSynchronisations(unaffectedSynchronisationIds);
		return unaffectedSynchronisationIds.stream()
			.map(synchronisationsById::get)
			.filter(Objects::nonNull)
			.map(GitLabRemoteSynchronisation::new)
			.filter(sync -> looksLikeItsInSyncPerimeter(eventInfo, sync));
	}

	private boolean looksLikeItsInSyncPerimeter(IssueWebhookEventInfo eventInfo, GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
		// A path-based pre-filter only: true does not prove membership, which retainIfInPerimeter
		// confirms later.
		return GitLabPerimeterPath.mayContainProject(gitLabRemoteSynchronisation.getPerimeter(), eventInfo.projectPathWithNamespace);
	}

	/**
	 * Collects the outcome of one webhook batch run: the individual async results, the candidate synchronisations and
	 * the events awaiting a creation perimeter check, and whether a transient failure forced a re-queue.
	 */
	private static final class WebhookBatchSink {
		private final List<AsyncProcessResult> results = new ArrayList<>();
		/**
		 * Keyed by synchronisation id, so events of the same batch that target one synchronisation
		 * share a single perimeter check.
		 */
		private final Map<Long, CandidateCreation> candidateCreations = new HashMap<>();
		private final Consumer<IssueWebhookEventInfo> requeue;
		/**
		 * Never reset once set; it decides the value passed to done after a commit or in the
		 * non-transactional path.
		 */
		private boolean transientFailure = false;

		WebhookBatchSink(Consumer<IssueWebhookEventInfo> requeue) {
			this.requeue = requeue;
		}

		void addResult(AsyncProcessResult result) {
			results.add(result);
		}

		void recordCandidateCreation(GitLabRemoteSynchronisation sync, IssueWebhookEventInfo eventInfo) {
			// computeIfAbsent keeps the synchronisation object seen first for an id, and appends
			// later events to its list.
			candidateCreations.computeIfAbsent(sync.getId(), l -> new CandidateCreation(sync)).eventInfos().add(eventInfo);
		}

		/**
		 * Re-queues right away, during the run, before the transaction outcome is known.
		 */
		void recordTransientFailureAndRequeue(IssueWebhookEventInfo eventInfo, Long syncId) {
			transientFailure = true;
			results.add(AsyncProcessResult.transientFailure(eventInfo, syncId));
			requeue.accept(eventInfo);
		}

		List<AsyncProcessResult> results() {
			// Returns the live list rather than a copy.
			return results;
		}

		boolean hadTransientFailure() {
			return transientFailure;
		}

		Collection<CandidateCreation> candidateCreations() {
			return candidateCreations.values();
		}
	}

	/**
	 * An immutable outcome for one event on one synchronisation; gitLabIssue is non-null only
	 * through the projectMismatch and urlMismatch factories.
	 */
	private static final class AsyncProcessResult {
		public final IssueWebhookEventInfo eventInfo;
		public final Long synchronisationId;
		public final AsyncProcessStatus status;
		// Only set for project and URL mismatches
		public final GitLabIssue gitLabIssue;

		public static AsyncProcessResult updateSuccess(IssueWebhookEventInfo eventInfo, Long synchronisationId) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.UPDATED, null);
		}

		public static AsyncProcessResult creationSuccess(IssueWebhookEventInfo eventInfo, Long synchronisationId) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.CREATED, null);
		}

		public static AsyncProcessResult remoteIssueNotFound(IssueWebhookEventInfo eventInfo, Long synchronisationId) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.REMOTE_ISSUE_NOT_FOUND, null);
		}

		public static AsyncProcessResult projectMismatch(IssueWebhookEventInfo eventInfo, Long synchronisationId, GitLabIssue issue) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.PROJECT_MISMATCH, issue);
		}

		public static AsyncProcessResult urlMismatch(IssueWebhookEventInfo eventInfo, Long synchronisationId, GitLabIssue issue) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.URL_MISMATCH, issue);
		}

		public static AsyncProcessResult transientFailure(IssueWebhookEventInfo eventInfo, Long synchronisationId) {
			return new AsyncProcessResult(eventInfo, synchronisationId, AsyncProcessStatus.TRANSIENT_FAILURE, null);
		}

		private AsyncProcessResult(IssueWebhookEventInfo eventInfo, Long synchronisationId, AsyncProcessStatus status, GitLabIssue gitLabIssue) {
			this.eventInfo = eventInfo;
			this.synchronisationId = synchronisationId;
			this.status = status;
			this.gitLabIssue = gitLabIssue;
		}

		/**
		 * Only the not-found and mismatch statuses print a warning, and the mismatch messages read
		 * gitLabIssue, which their factories always set; every other status is silent.
		 */
		private void log() {
			if (!LOGGER.isWarnEnabled()) {
				return;
			}
			switch (status) {
				case REMOTE_ISSUE_NOT_FOUND:
					LOGGER.warn("Unable to fetch issue with ID %d, for synchronisation #%d.".formatted(eventInfo.issueId, synchronisationId));
					break;
				case PROJECT_MISMATCH:
					LOGGER.warn("Project ID mismatch (%d vs. %d). Requirement won't be updated (issue with ID %d, synchronisation #%d)."
						.formatted(eventInfo.projectId, gitLabIssue.getProjectId(), eventInfo.issueId, synchronisationId));
					break;
				case URL_MISMATCH:
					LOGGER.warn("Issue URL mismatch : expect '%s' but got '%s'. Requirement won't be updated (issue with ID %d, synchronisation #%d)."
						.formatted(gitLabIssue.getWebUrl(), eventInfo.issueUrl, eventInfo.issueId, synchronisationId));
					break;
				default:
					break;
			}
		}
	}
}
