/*
 * Updates ten existing notes with one GraphQL mutation and reports errors per issue. processBatch
 * requires exactly ten entries, binds entry k's note ID and new body to the idk/bodyk inputs, and
 * reads the reply alias m_k back for batch.get(k). Per-alias errors, and top-level errors whose
 * path starts with an alias, are merged into one map keyed by issue global ID.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes10Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles batched GraphQL notes update calls. This one handles batches of exactly 10 notes.
 */
public class IssueNoteBatchUpdater10 extends AbstractIssueNoteBatchUpdater {
    @Override
    public int getHandledBatchSize() {
        return 10;
    }

    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Indexes 0 to 9 are read below, so any other size is refused before a request is built.
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Each pair takes the existing note's ID, not the issue's; the issue ID is used only to
        // key the result map.
        BatchUpdateIssueNotes10Mutation mut = BatchUpdateIssueNotes10Mutation.builder()
                .id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
                .id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
                .id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
                .id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
                .id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
                .id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
                .id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
                .id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
                .id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody)
                .id9(batch.get(9).existingNoteGlobalId).body9(batch.get(9).noteBody)
                .build();

        // No GraphqlQueryOptions are passed here, and the converter receives rawTopLevelErrors to
        // fold into the per-issue map.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Every one of the 10 notes gets an entry, with an empty mutable list when its alias
            // is null. Map.ofEntries throws IllegalArgumentException if two notes share the same
            // issueGlobalId. The copy into a HashMap makes the map mutable for the
            // top-level error merge.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                    Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes10Mutation.M_0::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes10Mutation.M_1::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes10Mutation.M_2::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes10Mutation.M_3::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes10Mutation.M_4::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes10Mutation.M_5::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes10Mutation.M_6::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes10Mutation.M_7::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes10Mutation.M_8::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes10Mutation.M_9::errors).orElse(new ArrayList<>()))
            ));

            // Each top-level error whose path begins with an alias such as "m_7" is appended to
            // the list for batch.get(7)'s issue; an error with any other path, or with an index
            // outside 0 to 9, is only logged.
            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            // Every distinct issue of the batch has a key here; the orchestrator counts an issue
            // as failed only when its list is non-empty.
            return errorsByIssueId;
        });
    }
}
