/*
 * Updates existing GitLab issue notes in batches and gathers which issues succeeded and which
 * failed. updateNotes hands the notes to the inherited processBatches with a callback. For each
 * batch, that callback asks the chosen updater for errors keyed by issue ID, moves issues with
 * non-empty error lists out of the success map, and adds both maps to running totals across
 * batches. The totals are wrapped in a BatchUpdateResult, whose fallback list callers fill
 * afterwards.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BaseBatchProcessingOrchestrator;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;

public class IssueNoteBatchUpdateOrchestrator extends BaseBatchProcessingOrchestrator<AbstractIssueNoteBatchUpdater> {

    private static final Logger LOGGER = LoggerFactory.getLogger(IssueNoteBatchUpdateOrchestrator.class);

    public IssueNoteBatchUpdateOrchestrator() {
        // Supplies the updater registry to the base orchestrator as its set of processing units.
        super(IssueNoteBatchUpdaterRegistry.BATCH_UPDATERS);
    }

    public BatchUpdateResult updateNotes(GitLabClient client, List<NoteProcessInfo> notesToUpdate) {
        // Both maps live across all batches of one call; a later batch reporting errors for the
        // same issue replaces the earlier error list.
        Map<String, List<String>> allErrors = new HashMap<>();
        Map<String, String> allSuccess = new HashMap<>();
        processBatches(notesToUpdate, (processingUnit, batch) -> {
            Date startTime = new Date();
            LOGGER.debug("Processing {} notes to update", batch.size());
            // Every note starts as successful until an error is reported for its issue
            Map<String, String> processedWithSuccess = batch.stream().collect(Collectors.toMap(e -> e.issueGlobalId, e -> e.existingNoteGlobalId, (x, y) -> x));
            // Only the first five notes are printed, keeping debug logs short for large batches.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("About to process batch with: {}", batch.stream().limit(5).map(NoteProcessInfo::prettyPrint).collect(Collectors.joining(", ")));
            }

            // For the updaters shown, errors come back with an entry per issue, where an empty
            // list means that update went through.
            Map<String, List<String>> errorsByIssueId = processingUnit.processBatch(client, batch);
            // Remove entries with errors.
            for (Map.Entry<String, List<String>> errorEntry : errorsByIssueId.entrySet()) {
                // Only a key with a non-empty error list removes the matching success and is
                // recorded as an error.
                if (!errorEntry.getValue().isEmpty()) {
                    processedWithSuccess.remove(errorEntry.getKey());
                    allErrors.put(errorEntry.getKey(), errorEntry.getValue());
                }
            }
            // Issues left here are recorded with the note ID they already had, which
            // getSuccessfullyUpdatedNoteId later returns.
            allSuccess.putAll(processedWithSuccess);
            if (errorsByIssueId.values().stream().anyMatch(value -> !value.isEmpty())) {
                LOGGER.error("Encountered errors while updating GitLab note batches:\n{}",
                        prettyPrintErrors(errorsByIssueId));
            }
            LOGGER.debug("Processed {} notes in {} ms", batch.size(), new Date().getTime() - startTime.getTime());
        });

        return new BatchUpdateResult(allErrors, allSuccess);
    }

    @NotNull
    private static String prettyPrintErrors(Map<String, List<String>> errorsByIssueId) {
        // Counted over all lists so the trailer can report what the five-line cap hides; with 7
        // errors, 5 lines print followed by "... and 2 more errors".
        int totalErrors = errorsByIssueId.values().stream().mapToInt(List::size).sum();
        Stream<String> formattedErrors = errorsByIssueId.entrySet().stream().map(entry ->
                entry.getValue().stream().map(error -> "[%s] %s".formatted(entry.getKey(), error)).toList()
        ).flatMap(Collection::stream).limit(5);

        if (totalErrors > 5) {
            formattedErrors = Stream.concat(formattedErrors, Stream.of("... and %d more errors".formatted(totalErrors - 5)));
        }

        return formattedErrors.collect(Collectors.joining("\n"));
    }

    /**
     * Stores the two maps as given, without copying, and starts with an empty fallback list.
     */
    public static final class BatchUpdateResult {
        private final Map<String, List<String>> errorsByIssueId;
        private final Map<String, String> successfullyUpdatedNoteIdByIssueId;

        private final List<String> fallbackToCreateIssueIds = new ArrayList<>();

        public BatchUpdateResult(Map<String, List<String>> errorsByIssueId, Map<String, String> successfullyUpdatedNoteIdByIssueId) {
            this.errorsByIssueId = errorsByIssueId;
            this.successfullyUpdatedNoteIdByIssueId = successfullyUpdatedNoteIdByIssueId;
        }

        public Map<String, List<String>> getErrorsByIssueId() {
            return errorsByIssueId;
        }

        /**
         * Marks an issue whose note needs to be created instead of updated.
         */
        public void addFallbackToCreate(String issueId) {
            // Appends without checking for duplicates, so marking one issue twice lists it twice.
            fallbackToCreateIssueIds.add(issueId);
        }

        public List<String> getFallbackToCreateIssueIds() {
            return fallbackToCreateIssueIds;
        }

        /**
         * Returns null for any issue that failed or was never among the processed notes.
         */
        public String getSuccessfullyUpdatedNoteId(String issueId) {
            return successfullyUpdatedNoteIdByIssueId.get(issueId);
        }
    }
}
