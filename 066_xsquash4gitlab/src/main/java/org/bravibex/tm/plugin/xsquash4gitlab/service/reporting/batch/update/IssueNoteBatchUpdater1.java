/*
 * Updates a single existing note through the one-alias batch mutation and returns that note's
 * errors keyed by its issue ID.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes1Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchUpdater1 extends AbstractIssueNoteBatchUpdater {
    @Override
    public int getHandledBatchSize() {
        return 1;
    }

    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // The mutation targets the note itself, so it takes existingNoteGlobalId, while the result
        // is keyed by issueGlobalId.
        BatchUpdateIssueNotes1Mutation mut = BatchUpdateIssueNotes1Mutation.builder()
                .id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
                .build();

        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // A null alias yields an empty mutable list, and the HashMap copy lets
            // extractTopErrorLevelErrors below add top-level errors whose path names m_0.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                    Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes1Mutation.M_0::errors).orElse(new ArrayList<>()))
            ));

            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            return errorsByIssueId;
        });
    }
}
