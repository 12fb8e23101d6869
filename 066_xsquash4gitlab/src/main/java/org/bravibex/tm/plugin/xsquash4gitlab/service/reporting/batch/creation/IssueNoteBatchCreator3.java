/*
 * Three-slot form of the batched note mutation: processBatch requires exactly three
 * NoteProcessInfo entries and copies them into id0..id2 and body0..body2 of
 * BatchCreateIssueNotes3Mutation. It then sends the mutation through the client and maps each
 * non-null alias m_0..m_2 back to the issue id of the entry at the same position.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes3Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreator3 implements IssueNoteBatchCreator {

    /**
     * Has to stay 3 to match the three builder slots and the three aliases read back; processBatch
     * checks the list length against it.
     */
    @Override
    public int getHandledBatchSize() {
        return 3;
    }

    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

        // Checked before building, so a two-entry list throws IllegalStateException instead of
        // failing at batch.get(2), and a four-entry list is rejected rather than having its last
        // entry ignored.
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        BatchCreateIssueNotes3Mutation mut = BatchCreateIssueNotes3Mutation.builder()
            .id0(batch.get(0).issueGlobalId)
            .body0(batch.get(0).noteBody)
            .id1(batch.get(1).issueGlobalId)
            .body1(batch.get(1).noteBody)
            .id2(batch.get(2).issueGlobalId)
            .body2(batch.get(2).noteBody)

            .build();

        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {

            // Keyed by issue id; entries that share an id overwrite each other, so the map may
            // hold fewer than three results.
            Map<String, NoteCreationResult> results = new HashMap<>();

            // A null alias gives the first entry no map entry; otherwise a missing note id or url
            // becomes null and missing errors become an empty list.
            if (data.m_0() != null) {
                results.put(batch.get(0).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_0())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_1 answers id1/body1, keyed by batch.get(1).
            if (data.m_1() != null) {
                results.put(batch.get(1).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_1())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_2 answers the last entry, id2/body2.
            if (data.m_2() != null) {
                results.put(batch.get(2).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_2())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }

            // Only non-null aliases appear, e.g. a null m_1 leaves two entries.
            return results;
        }, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
    }
}
