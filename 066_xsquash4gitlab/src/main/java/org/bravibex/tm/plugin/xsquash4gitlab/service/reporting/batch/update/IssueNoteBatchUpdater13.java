/*
 * Applies thirteen note updates to GitLab in one GraphQL mutation and returns the error messages
 * for each note, keyed by the issue global id of that note. The batch length is checked first.
 * Positions 0 to 12 then fill the numbered id and body arguments, and the mutation is run through
 * the client. A converter maps results m_0 to m_12 back to the same positions and hands the map,
 * the batch and the raw top-level errors to the inherited helper. The map it has filled is what
 * processBatch returns.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes13Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Updates exactly thirteen existing notes in one GraphQL mutation and returns, for each note's
 * issue global id, the error messages reported for it.
 */
public class IssueNoteBatchUpdater13 extends AbstractIssueNoteBatchUpdater{

    /**
     * processBatch compares the batch size with this value, so it must stay at thirteen to match
     * the builder slots id0 to id12 and the result accessors m_0 to m_12.
     */
    @Override
    public int getHandledBatchSize() {
        return 13;
    }

    /**
     * The batch is read only by position; each position's NoteProcessInfo supplies the target
     * note, the new body and the issue id used as the result key.
     */
    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

        // This guard keeps the fixed indexing in range. A batch of twelve would otherwise throw
        // IndexOutOfBoundsException at get(12) while building, and a batch of fourteen would send
        // only its first thirteen notes.
        if(batch.size() != getHandledBatchSize()){
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }
        // Each pair sets the note to edit from existingNoteGlobalId and its replacement text from
        // noteBody. Because result m_i is later paired with batch.get(i), index i ties a reply to
        // its note.
        BatchUpdateIssueNotes13Mutation mut = BatchUpdateIssueNotes13Mutation.builder()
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
                .id11(batch.get(11).existingNoteGlobalId).body11(batch.get(11).noteBody)
                .id12(batch.get(12).existingNoteGlobalId).body12(batch.get(12).noteBody)
                .build();

        // The converter gets the parsed data and the raw top-level errors. A null errors list
        // inside a non-null m_i also becomes an empty list, since Optional.map yields an empty
        // Optional when the mapper returns null.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Map.ofEntries throws on a duplicate or null issue id, so the issue ids in one batch
            // must be distinct and non-null. If a result m_i is null, that note gets an empty error
            // list. The HashMap copy makes the map mutable.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                    Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes13Mutation.M_0::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes13Mutation.M_1::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes13Mutation.M_2::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes13Mutation.M_3::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes13Mutation.M_4::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes13Mutation.M_5::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes13Mutation.M_6::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes13Mutation.M_7::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes13Mutation.M_8::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes13Mutation.M_9::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes13Mutation.M_10::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes13Mutation.M_11::errors).orElse(new ArrayList<>())),
                    Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes13Mutation.M_12::errors).orElse(new ArrayList<>()))

            ));

            // The top-level errors are merged only after every note already has an entry. The
            // helper works on the same mutable map that is returned.
            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            // For thirteen distinct issue ids and no reported errors, the result holds thirteen
            // keys with empty lists. Notes that share an issue never get this far, because
            // Map.ofEntries rejects the duplicate.
            return errorsByIssueId;
        });


    }
}
