/*
 * Creates GitLab issue notes in batches by feeding note infos through the inherited greedy
 * batching, with one creator unit per batch size. For each issue global id it gathers the created
 * note id and any error messages into two maps, which are returned together. A top-level GraphQL
 * error whose message contains "Try again later" sets a flag that makes every later batch of the
 * same call fail at once with an abort message instead of calling GitLab.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.debug.DebugTimer;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlClientException;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.GraphqlTopLevelErrorsException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.CreateIssueNoteMutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BaseBatchProcessingOrchestrator;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreationOrchestrator extends BaseBatchProcessingOrchestrator<IssueNoteBatchCreator> {
	private static final Logger LOGGER = LoggerFactory.getLogger(IssueNoteBatchCreationOrchestrator.class);

	/**
	 * Reset at the start of each createNotes call and read before each batch, so an interruption
	 * lasts only for the rest of that call.
	 */
	private boolean shouldInterruptProcess = false;

	public IssueNoteBatchCreationOrchestrator() {
		// The order here does not matter, because the base constructor sorts by size;
		// SingleCreator supplies the size-1 unit that the base constructor requires.
		super(Arrays.asList(
			new IssueNoteBatchCreator60(),
			new IssueNoteBatchCreator40(),
			new IssueNoteBatchCreator10(),
			new IssueNoteBatchCreator5(),
			new SingleCreator()
		));
	}

	public BatchCreationResult createNotes(GitLabClient client, List<NoteProcessInfo> notesToCreate) {
		this.shouldInterruptProcess = false;
		var allErrors = new HashMap<String, List<String>>();
		var noteIds = new HashMap<String, String>();

		processBatches(notesToCreate, (processingUnit, batch) -> {
			doProcessBatch(client, allErrors, noteIds, processingUnit, batch);
		});

		return new BatchCreationResult(allErrors, noteIds);
	}

	private void doProcessBatch(GitLabClient client, Map<String, List<String>> allErrors, Map<String, String> noteIds, IssueNoteBatchCreator processingUnit, List<NoteProcessInfo> batch) {
		if (shouldInterruptProcess) {
			// Items of skipped batches still get an error entry, so callers can tell them apart
			// from successes; this replaces any earlier entry for the same issue.
			batch.forEach(item -> allErrors.put(item.issueGlobalId, Collections.singletonList("Batch aborted because of previous errors.")));
			return;
		}

		try {
			var results = processingUnit.processBatch(client, batch);
			// Note ids are recorded even for issues that also report errors, as long as the result
			// carries an id.
			results.forEach((issueGlobalId, result) -> Optional.ofNullable(result.noteId()).ifPresent(noteId -> noteIds.put(issueGlobalId, noteId)));
			var errorsByIssueId = results.entrySet().stream()
				.filter(entry -> !entry.getValue().errors().isEmpty())
				.collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().errors()));
			if (errorsByIssueId.values().stream().anyMatch(value -> !value.isEmpty())) {
				if (LOGGER.isErrorEnabled())
					LOGGER.error(String.format("Encountered errors while creating GitLab note batches :%n%s", errorsByIssueId.values().stream().flatMap(Collection::stream).collect(Collectors.joining("\n"))));
				// putAll replaces, rather than merges with, any earlier error list for the same
				// issue id.
				allErrors.putAll(errorsByIssueId);
			}

			// Marks the handled batch size even when some items reported errors.
			DebugTimer.mark(String.format("Created %d notes", processingUnit.getHandledBatchSize()));
		} catch (GraphqlTopLevelErrorsException topLevelErrorsException) {
			LOGGER.error(topLevelErrorsException.getMessage());
			// Only errors whose path points to an aliased query get attached to an item; the other
			// items of the failed batch get no error entry here.
			appendTopLevelErrors(allErrors, batch, topLevelErrorsException);
			interruptProcessIfUsageLimitWasReached(topLevelErrorsException.getTopLevelErrors());
		} catch (GraphqlClientException graphqlClientException) {
			LOGGER.error("A graphql error occurred during batch processing", graphqlClientException);
			// Unlike top-level errors, a client error marks the whole batch as failed and does not
			// stop later batches.
			batch.forEach(item -> allErrors.put(item.issueGlobalId, Collections.singletonList("A graphql error occurred during batch processing.")));
		}
	}

	private void interruptProcessIfUsageLimitWasReached(List<xsquash4gitlab.com.apollographql.apollo.api.Error> errors) {
		if (errors.stream().anyMatch(error -> error.getMessage().contains("Try again later"))) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("The usage limit for the note creation endpoint was reached. The remaining work will be delayed.");
			}
			// The batch that hit the limit already has its errors recorded; only the batches after
			// it are skipped.
			this.shouldInterruptProcess = true;
		}
	}

	private void appendTopLevelErrors(Map<String, List<String>> allErrors, List<NoteProcessInfo> batch, GraphqlTopLevelErrorsException topLevelErrorsException) {
		topLevelErrorsException.getTopLevelErrors().forEach(topLevelError -> {
			var pathValue = topLevelError.getCustomAttributes().get("path");
			if (pathValue instanceof List && !((List<?>) pathValue).isEmpty()) {
				extractQueryIndexFromErrorPath(batch, (List<?>) pathValue)
					.ifPresent(queryIndex -> {
						var issueGlobalId = batch.get(queryIndex).issueGlobalId;
						// When several errors resolve to the same index, only the last message is
						// kept for that issue.
						allErrors.put(issueGlobalId, Collections.singletonList(topLevelError.getMessage()));
					});
			}
		});
	}

	private Optional<Integer> extractQueryIndexFromErrorPath(List<NoteProcessInfo> batch, List<?> pathValue) {
		var firstPathElement = pathValue.get(0);
		if (firstPathElement instanceof String) {
			// For example, a first path element "m_3" splits into ["m", "3"] and yields index 3 if
			// the batch has more than three items; "m_3" in a batch of 2 yields empty.
			var pathTokens = ((String) firstPathElement).split("_");
			if (isPathToAliasedQuery(pathTokens)) {
				var queryIndex = Integer.parseInt(pathTokens[1]);
				if (queryIndex >= 0 && queryIndex < batch.size()) {
					return Optional.of(queryIndex);
				}
			}
		}

		return Optional.empty();
	}

	private boolean isPathToAliasedQuery(String[] pathTokens) {
		// Accepts exactly two tokens with "m" first, so "m_2_x" or a plain field name is rejected.
		return pathTokens.length == 2 && pathTokens[0].equals("m");
	}

	public static final class BatchCreationResult {
		private final Map<String, List<String>> errorsByIssueId;
		/** The global ids of the created notes, by issue global id (batches whose mutation reads them back). */
		private final Map<String, String> noteIdsByIssueId;

		public BatchCreationResult(Map<String, List<String>> errorsByIssueId, Map<String, String> noteIdsByIssueId) {
			this.errorsByIssueId = errorsByIssueId;
			this.noteIdsByIssueId = noteIdsByIssueId;
		}

		/**
		 * Both getters return the same maps that createNotes filled, not copies.
		 */
		public Map<String, String> getNoteIdsByIssueId() {
			return noteIdsByIssueId;
		}

		public Map<String, List<String>> getErrorsByIssueId() {
			return errorsByIssueId;
		}
	}

	static class SingleCreator implements IssueNoteBatchCreator {
		@Override
		public int getHandledBatchSize() {
			return 1;
		}

		@Override
		public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
			// Guards the contract that the batching hands this unit exactly one item.
			if (batch.size() != getHandledBatchSize()) {
				throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
			}

			var mut = CreateIssueNoteMutation.builder()
				.id(batch.get(0).issueGlobalId)
				.body(batch.get(0).noteBody)
				.build();

			// A null createNote payload is reported as no note and no errors for that issue.
			return client.executeAndConvert(mut, data -> Collections.singletonMap(
				batch.get(0).issueGlobalId,
				Optional.ofNullable(data.createNote())
					.map(createNote -> new NoteCreationResult(
						Optional.ofNullable(createNote.note()).map(note -> note.id().toString()).orElse(null),
						Optional.ofNullable(createNote.note()).map(CreateIssueNoteMutation.Note::url).orElse(null),
						createNote.errors()))
					.orElse(NoteCreationResult.empty())
			));
		}
	}
}
