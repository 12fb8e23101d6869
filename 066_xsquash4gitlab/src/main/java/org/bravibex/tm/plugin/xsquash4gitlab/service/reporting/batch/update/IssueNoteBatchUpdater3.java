package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes3Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Updates exactly 3 existing issue notes in one GraphQL mutation and collects the error messages
 * for each note by its issue's global id.
 */
public class IssueNoteBatchUpdater3 extends AbstractIssueNoteBatchUpdater {
    @Override
    public int getHandledBatchSize() {
        return 3;
    }

    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Catches wrong-sized batches before indexing. Otherwise extra notes would be ignored, or
        // a short list would throw IndexOutOfBoundsException.
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Slot N (0 to 2) takes batch element N, and its result comes back as m_N.
        BatchUpdateIssueNotes3Mutation mut = BatchUpdateIssueNotes3Mutation.builder()
            .id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)

            .build();

        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Duplicate or null issue ids make Map.ofEntries throw. The HashMap copy makes the map
            // modifiable, and a null result or null errors becomes an empty list.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes3Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes3Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes3Mutation.M_2::errors).orElse(new ArrayList<>()))
                ));
            // Runs after every note has an entry, so top-level errors are merged into a complete
            // map.
            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            return errorsByIssueId;
        });
    }
}
