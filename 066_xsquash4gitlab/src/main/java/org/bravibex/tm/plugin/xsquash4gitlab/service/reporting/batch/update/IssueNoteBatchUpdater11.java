/*
 * Sends eleven note edits to GitLab as one GraphQL mutation and turns the reply into a map from
 * issue global id to error messages. processBatch first checks the batch length. It then fills the
 * mutation's numbered id and body slots from list positions 0 to 10, runs the mutation through the
 * client, and reads the numbered results m_0 to m_10 back by the same positions. The raw top-level
 * errors are passed to the inherited helper along with the batch and the map, and that same map is
 * returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes11Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Updates exactly eleven existing notes in one GraphQL mutation and returns, for each note's
 * issue global id, the error messages reported for it.
 */
public class IssueNoteBatchUpdater11 extends AbstractIssueNoteBatchUpdater {

    /**
     * Sets the only batch length this class accepts. It must equal the eleven id/body pairs set on
     * the builder and the eleven results read back, so changing this number alone breaks
     * processBatch.
     */
    @Override
    public int getHandledBatchSize() {
        return 11;
    }

    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

        // The check runs before any request is built. Without it, a batch of 10 would fail with
        // IndexOutOfBoundsException at get(10), and a batch of 12 would silently leave its last
        // note unsent.
        if(batch.size() != getHandledBatchSize()){
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }
        // List position i fills slot i: existingNoteGlobalId picks the note to edit and noteBody
        // is its new text. The converter later uses the same position to pair result m_i with
        // batch.get(i).issueGlobalId, so the list must keep its order throughout the call.
        BatchUpdateIssueNotes11Mutation mut = BatchUpdateIssueNotes11Mutation.builder()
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
                .id10(batch.get(10).existingNoteGlobalId).body10(batch.get(10).noteBody)
                .build();

        // If m_i is null, or its errors list is null, the Optional falls back to a new empty list,
        // so Map.entry never receives a null value.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Map.ofEntries throws on a duplicate or null issue id, so the issue ids in one batch
            // must be distinct and non-null. The result is copied into a HashMap because
            // Map.ofEntries returns an immutable map.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                    Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes11Mutation.M_0::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes11Mutation.M_1::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes11Mutation.M_2::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes11Mutation.M_3::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes11Mutation.M_4::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes11Mutation.M_5::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes11Mutation.M_6::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes11Mutation.M_7::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes11Mutation.M_8::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes11Mutation.M_9::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes11Mutation.M_10::errors).orElse(new ArrayList<>()))
            ));

            // The helper runs only after all eleven entries exist, on the mutable copy, so any
            // change it makes appears in the returned map.
            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            // Keys are issue ids, not note ids. With eleven distinct issue ids and no errors, the
            // result holds eleven keys, each mapped to an empty list.
            return errorsByIssueId;
        });


    }
}
