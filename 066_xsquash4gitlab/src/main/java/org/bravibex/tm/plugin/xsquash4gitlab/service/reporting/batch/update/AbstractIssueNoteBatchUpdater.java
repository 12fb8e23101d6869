package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BatchProcessingUnit;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

import xsquash4gitlab.com.apollographql.apollo.api.Error;

/**
 * Base for the fixed-size note updaters. It maps GraphQL top-level errors back to the note that
 * caused them.
 */
public abstract class AbstractIssueNoteBatchUpdater implements BatchProcessingUnit {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractIssueNoteBatchUpdater.class);

    /**
     * Each subclass handles exactly getHandledBatchSize() notes and returns errors keyed by the
     * note's issue id.
     */
    abstract Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch);

    /**
     * Extract top-level errors and attribute them to the appropriate note by parsing the result path.
     * @param batch the current processed batch
     * @param rawTopLevelErrors the raw errors extracted from the GraphQL response using the Apollo client
     * @param errorsByIssueId the map containing errors by GitLab issue ID. This method will mutate this map to add entries.
     */
    protected static void extractTopErrorLevelErrors(List<NoteProcessInfo> batch, List<Error> rawTopLevelErrors, Map<String, List<String>> errorsByIssueId) {
        // A null error list leaves the map unchanged.
        if (rawTopLevelErrors == null) {
            return;
        }
        for (Error topLevelError : rawTopLevelErrors) {
            // The first element of the error's "path" is the mutation alias, for example "m_3".
            Object mutationAlias = topLevelError.getCustomAttributes().get("path");
            Integer mutationIndex = getMutationIndex(mutationAlias);
            // Indexes outside the batch, or aliases that cannot be parsed, are only logged and are
            // not attributed to any note.
            if (mutationIndex != null && mutationIndex >= 0 && mutationIndex < batch.size()) {
                String issueId = batch.get(mutationIndex).issueGlobalId;
                errorsByIssueId.computeIfAbsent(issueId, s -> new ArrayList<>()).add(topLevelError.getMessage());
            } else {
                LOGGER.error("Unhandled top-level GraphQL error.\nBatch issue IDs: {}:\nError message: {}",
                        extractIssueIdsFromBatch(batch),
                        topLevelError.getMessage());
            }
        }

    }

    /**
     * Returns 3 for a path starting with "m_3". Returns null if the path is not a List or the
     * alias has a different shape. A non-numeric suffix such as "m_x" makes parseInt throw
     * NumberFormatException, and an empty list makes getFirst throw NoSuchElementException.
     */
    private static Integer getMutationIndex(Object path) {
        if (path instanceof List<?> pathList) {
            Object mutationAlias = pathList.getFirst();
            if (mutationAlias instanceof String mutationAliasString && mutationAliasString.startsWith("m_")) {
                String[] pathTokens = mutationAliasString.split("_");
                // Requiring exactly two tokens rejects aliases such as "m_1_2".
                if (pathTokens.length == 2) {
                    return Integer.parseInt(pathTokens[1]);
                }
            }
        }

        return null;
    }

    private static String extractIssueIdsFromBatch(List<NoteProcessInfo> batch) {
        return batch.stream().map(info -> info.issueGlobalId).collect(Collectors.joining(","));
    }
}
