package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.scheduling;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.GitLabNoteBatchOrchestrator;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * This component orchestrates the creation and update of notes on GitLab.
 * Requests will be aggregated together for a given GitLab client.
 */
@Component
public class GitLabReportingScheduler {
	private static final Logger LOGGER = LoggerFactory.getLogger(GitLabReportingScheduler.class);
	/**
	 * Delay before another processing pass when some infos were not processed successfully.
	 */
	private static final Duration NEW_ATTEMPT_DELAY = Duration.ofSeconds(60);

	private final GitLabNoteBatchOrchestrator orchestrator;
	private final TaskScheduler taskScheduler;
	private final PluginRequirementDao pluginRequirementDao;

	/**
	 * Infos waiting to be processed, per client; each set holds at most one info per issue global
	 * ID.
	 */
	private final ConcurrentMap<GitLabClient, Set<NoteProcessInfo>> collectedInfos;
	/**
	 * Infos processed with success, per client; cleared on each collection after being subtracted
	 * from the collected infos.
	 */
	private final ConcurrentMap<GitLabClient, Set<NoteProcessInfo>> processedInfos;

	private volatile boolean running = false;

	public GitLabReportingScheduler(
		GitLabNoteBatchOrchestrator orchestrator,
		@Named("bravibex.tm.service.ThreadPoolTaskScheduler") TaskScheduler taskScheduler,
		PluginRequirementDao pluginRequirementDao
	) {
		this.orchestrator = orchestrator;
		this.taskScheduler = taskScheduler;
		this.pluginRequirementDao = pluginRequirementDao;
		this.collectedInfos = new ConcurrentHashMap<>();
		this.processedInfos = new ConcurrentHashMap<>();
	}

	/**
	 * Asks the scheduler to process new note infos for several issues.
	 * The scheduler will collect the information and process it as soon as possible.
	 * <p>
	 * For a given client, a newly received info replaces any previously collected info
	 * targeting the same issue. Infos that were already processed are then removed from the
	 * collected infos, and processing starts if it isn't already running.
	 *
	 * @param noteProcessInfosByClient those infos grouped by GitLab client that define which info
	 * will be collected
	 */
	public synchronized void collectNoteProcessInfos(Map<GitLabClient, Set<NoteProcessInfo>> noteProcessInfosByClient) {

		// Organise new infos to collect by client and issue.
		noteProcessInfosByClient.forEach((gitLabClient, infosToCollect) -> {
			// The fresh set is only stored by the put below, so a client seen for the first time
			// is registered once its infos are merged.
			Set<NoteProcessInfo> infoForThisClient = collectedInfos.getOrDefault(gitLabClient, new HashSet<>());
			infosToCollect.forEach(infoToCollect -> {
				// Replacement is by issue global ID, not by equality, so a later info for the same
				// issue takes the place of the earlier one.
				Optional<NoteProcessInfo> infoToBeReplaced = infoForThisClient.stream()
					.filter(collectedInfo -> infoToCollect.issueGlobalId.equals(collectedInfo.issueGlobalId))
					.findAny();
				infoToBeReplaced.ifPresent(infoForThisClient::remove);
				infoForThisClient.add(infoToCollect);
			});
			collectedInfos.put(gitLabClient, infoForThisClient);
		});

		// Remove from collected infos everything previously collected processed
		processedInfos.forEach((client, processInfos) -> {
			if (collectedInfos.containsKey(client)) {
				collectedInfos.get(client).removeAll(processInfos);
			}
		});
		// Clearing here keeps the size comparison in hasInfosToProcess meaningful for the infos
		// that remain collected.
		processedInfos.clear();

		// Only one processing chain runs at a time; when it is already running, the scheduled
		// retry will pick up the new infos.
		if ( ! running) {
			startProcess();
		}
	}

	public boolean isRunning() {
		return running;
	}

	private void startProcess() {
		doProcess();
	}

	private synchronized void doProcess() {
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Start GitLab note processing.");
		}
		// Set inside the synchronized method, so a concurrent collect call sees running only after
		// it has entered.
		running = true;
		try {
			processInfos();

			if (hasInfosToProcess()) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(String.format("There are still notes to process. A new attempt will be made in %d seconds.", NEW_ATTEMPT_DELAY.getSeconds()));
				}
				// Retries are chained with a fixed delay and no attempt limit, so an info that
				// keeps failing is retried every 60 seconds until replaced.
				taskScheduler.schedule(this::doProcess, Instant.now().plus(NEW_ATTEMPT_DELAY));
			} else {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Finished processing GitLab notes.");
				}
				running = false;
			}
		} catch (Exception ex) {
			// Release the "running" status before propagating the exception.
			running = false;
			// Rethrown as is; inside a scheduled retry the chain stops and running is left false,
			// so the next collect call restarts it.
			throw ex;
		}
	}

	private void processInfos() {
		// Works on snapshots so the maps are not iterated while entries are being added to them.
		Map<GitLabClient, Set<NoteProcessInfo>> collectedInfosCopy = new HashMap<>(collectedInfos);
		Map<GitLabClient, Set<NoteProcessInfo>> processedInfosCopy = new HashMap<>(processedInfos);

		collectedInfosCopy.forEach((gitLabClient, noteProcessInfos) -> {
			Set<NoteProcessInfo> alreadyProcessed = processedInfosCopy.getOrDefault(gitLabClient, new HashSet<>());
			// Only infos not yet processed with success are sent, so successful notes are not
			// posted twice on a retry.
			Set<NoteProcessInfo> toProcess = noteProcessInfos.stream().filter(npi -> ! alreadyProcessed.contains(npi)).collect(Collectors.toSet());

			GitLabNoteBatchOrchestrator.BatchProcessResult batchProcessResult = orchestrator.processNotes(gitLabClient, new ArrayList<>(toProcess));
			// A created note's id is kept on its requirements, where the next reporting looks for the note first.
			toProcess.stream().filter(NoteProcessInfo::isCreation).forEach(info -> Optional.ofNullable(batchProcessResult.batchCreationResult
				.getNoteIdsByIssueId().get(info.issueGlobalId)).ifPresent(noteId -> pluginRequirementDao.updateTrackedNoteId(info.requirementIds, noteId)));

			// Computed over all collected infos, not just those sent, so infos already processed
			// remain counted as successes.
			Set<NoteProcessInfo> processedWithSuccess = noteProcessInfos.stream().filter(info -> ! hasError(info, batchProcessResult)).collect(Collectors.toSet());
			if ( ! processedInfosCopy.containsKey(gitLabClient)) {
				processedInfosCopy.put(gitLabClient, new HashSet<>());
			}
			processedInfosCopy.get(gitLabClient).addAll(processedWithSuccess);
		});

		// Commit the fact that the infos were processed with success
		processedInfosCopy.forEach((client, infos) -> {
			// Merges into the live map; because these are sets, adding an info that is already
			// present does nothing.
			Set<NoteProcessInfo> infosForThisClient = processedInfos.getOrDefault(client, new HashSet<>());
			infosForThisClient.addAll(infos);
			processedInfos.put(client, infosForThisClient);
		});
	}

	/**
	 * This method returns {@code true} if there is at least one info in {@link #collectedInfos} that
	 * isn't in {@link #processedInfos}, or more specifically if there is less processed infos than
	 * collected for at least one GitLab client.
	 *
	 * @return whether there are infos to process or not.
	 */
	private boolean hasInfosToProcess() {
		for (Map.Entry<GitLabClient, Set<NoteProcessInfo>> entry : collectedInfos.entrySet()) {
			GitLabClient client = entry.getKey();
			Set<NoteProcessInfo> collectedInfosForClient = entry.getValue();

			if ( ! processedInfos.containsKey(client)) {
				return true;
			}
			// Counts are compared rather than contents; this holds only while processed infos for
			// a client are a subset of the collected ones.
			if (processedInfos.get(client).size() < collectedInfosForClient.size()) {
				return true;
			}
		}
		return false;
	}

	private boolean hasError(NoteProcessInfo info, GitLabNoteBatchOrchestrator.BatchProcessResult batchProcessResult) {
		// An info counts as failed when its issue has an error in either the creation batch or the
		// update batch.
		return batchProcessResult.batchCreationResult.getErrorsByIssueId().containsKey(info.issueGlobalId) ||
			batchProcessResult.batchUpdateResult.getErrorsByIssueId().containsKey(info.issueGlobalId);
	}

}
