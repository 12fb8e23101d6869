/*
 * Sends nine note-creation requests for GitLab issues as one GraphQL mutation and turns the reply
 * into a result per issue. processBatch first requires a batch of exactly nine, then binds entry k
 * to the mutation's idk/bodyk inputs, so the reply alias m_k belongs to batch.get(k); that
 * positional link is why callers must keep the list in order. The converter turns each non-null
 * alias into a NoteCreationResult keyed by issue ID. Top-level GraphQL errors are not mapped per
 * note; the call sets the throwTopLevelErrors option for them instead.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes9Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles batched GraphQL notes creation calls. This one handles batches of exactly 9 notes.
 */
public class IssueNoteBatchCreator9 implements IssueNoteBatchCreator {
    /**
     * processBatch rejects any batch whose size differs from this value, so the caller must cut
     * its notes into chunks of exactly nine before choosing this unit.
     */
    @Override
    public int getHandledBatchSize() {
        return 9;
    }

    @Override
    public Map<String, NoteCreationResult> processBatch(
            GitLabClient client,
            // Needs to be in order
            List<NoteProcessInfo> batch) {
        // Indexes 0 to 8 are read below. Without this check, a shorter list would fail midway with
        // IndexOutOfBoundsException, and a longer one would have its extra notes silently left out
        // of the request.
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Notes are created on issues, so each pair takes the issue's global ID and the note text;
        // batch.get(4), for example, fills id4 and body4 and comes back as m_4.
        BatchCreateIssueNotes9Mutation mut = BatchCreateIssueNotes9Mutation.builder()
                .id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
                .id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody)
                .id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody)
                .id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody)
                .id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody)
                .id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody)
                .id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody)
                .id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody)
                .id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody)
                .build();

        // The converter never reads rawTopLevelErrors; the call is made with
        // throwTopLevelErrors(true), so the map below holds only the per-alias outcomes.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Keyed by issue global ID; if two batch entries name the same issue, the later
            // index's put replaces the earlier one's result, so the map can hold fewer than nine
            // entries.
            Map<String, NoteCreationResult> results = new HashMap<>();
            // A null alias adds no entry at all, so a caller looking up that issue gets null
            // rather than an error result. When the alias is present, a null note leaves both
            // noteId and noteUrl null, and a null errors list becomes an empty one; the note ID is
            // turned into a String with toString.
            if (data.m_0() != null) {
                results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes9Mutation.M_0::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes9Mutation.M_0::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes9Mutation.M_0::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_1() != null) {
                results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes9Mutation.M_1::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes9Mutation.M_1::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes9Mutation.M_1::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_2() != null) {
                results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes9Mutation.M_2::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes9Mutation.M_2::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes9Mutation.M_2::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_3() != null) {
                results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes9Mutation.M_3::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes9Mutation.M_3::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes9Mutation.M_3::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_4() != null) {
                results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes9Mutation.M_4::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes9Mutation.M_4::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes9Mutation.M_4::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_5() != null) {
                results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes9Mutation.M_5::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes9Mutation.M_5::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes9Mutation.M_5::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_6() != null) {
                results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes9Mutation.M_6::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes9Mutation.M_6::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes9Mutation.M_6::errors).orElse(Collections.emptyList())
                ));
            }
            if (data.m_7() != null) {
                results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes9Mutation.M_7::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes9Mutation.M_7::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes9Mutation.M_7::errors).orElse(Collections.emptyList())
                ));
            }
            // This is the ninth and last alias, matching batch.get(8); every block above follows
            // the same pattern with only the index changed.
            if (data.m_8() != null) {
                results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes9Mutation.M_8::note).map(note -> note.id()).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes9Mutation.M_8::note).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes9Mutation.M_8::errors).orElse(Collections.emptyList())
                ));
            }

            // Holds one result per distinct issue whose alias came back non-null.
            return results;
        }, // Top-level errors are considered fully blocking.
                GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
    }
}
