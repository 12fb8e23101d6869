/*
 * Sends one GraphQL mutation that rewrites the bodies of 28 existing issue notes, then turns the
 * response into a map from issue global id to that note's error messages. processBatch first
 * checks the list size against getHandledBatchSize. It then copies each element's note id and body
 * into the numbered builder slots and runs the mutation through the client. In the conversion
 * callback it reads the numbered result fields back in the same order. Position in the list is the
 * only link between a request slot and its result, so element i is paired with result m_i for each
 * i from 0 to 27, and the inherited extractTopErrorLevelErrors step runs last on the filled map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes28Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Updates exactly 28 existing issue notes in one GraphQL mutation and collects the error messages
 * for each note, keyed by its issue's global id.
 */
public class IssueNoteBatchUpdater28 extends AbstractIssueNoteBatchUpdater {
    /**
     * The value is the number of id/body slot pairs the generated mutation exposes, id0 through
     * id27, and processBatch uses it as its own size guard.
     */
    @Override
    public int getHandledBatchSize() {
        // This number, the 28 builder calls and the 28 result entries below must all agree;
        // changing one without the others breaks the guard or the index pairing.
        return 28;
    }

    /**
     * Returns one entry per issue id. An empty list means no error was reported for that note.
     */
    @Override
    public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Every size mismatch becomes an IllegalStateException here, before any request is built.
        // Without the check, a list of 27 would fail with IndexOutOfBoundsException at
        // batch.get(27) partway through the builder chain. A list of 30 would send only the first
        // 28 notes and leave the last two out of the returned map.
        if (batch.size() != getHandledBatchSize()) {
            // The list is rejected rather than trimmed or padded, so a wrong-sized batch never
            // yields a partial update, and nothing has reached the server yet.
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Slot N takes batch.get(N).existingNoteGlobalId as the note to change and
        // batch.get(N).noteBody as its new text. The issue id is not sent; it is only used later
        // as the result key. Keeping the indexes in step here and in the result mapping is what
        // lets result m_N be credited to the right issue.
        BatchUpdateIssueNotes28Mutation mut = BatchUpdateIssueNotes28Mutation.builder()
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
.id13(batch.get(13).existingNoteGlobalId).body13(batch.get(13).noteBody)
.id14(batch.get(14).existingNoteGlobalId).body14(batch.get(14).noteBody)
.id15(batch.get(15).existingNoteGlobalId).body15(batch.get(15).noteBody)
.id16(batch.get(16).existingNoteGlobalId).body16(batch.get(16).noteBody)
.id17(batch.get(17).existingNoteGlobalId).body17(batch.get(17).noteBody)
.id18(batch.get(18).existingNoteGlobalId).body18(batch.get(18).noteBody)
.id19(batch.get(19).existingNoteGlobalId).body19(batch.get(19).noteBody)
.id20(batch.get(20).existingNoteGlobalId).body20(batch.get(20).noteBody)
.id21(batch.get(21).existingNoteGlobalId).body21(batch.get(21).noteBody)
.id22(batch.get(22).existingNoteGlobalId).body22(batch.get(22).noteBody)
.id23(batch.get(23).existingNoteGlobalId).body23(batch.get(23).noteBody)
.id24(batch.get(24).existingNoteGlobalId).body24(batch.get(24).noteBody)
.id25(batch.get(25).existingNoteGlobalId).body25(batch.get(25).noteBody)
.id26(batch.get(26).existingNoteGlobalId).body26(batch.get(26).noteBody)
.id27(batch.get(27).existingNoteGlobalId).body27(batch.get(27).noteBody)

            .build();

        // The lambda receives the typed data and the raw top-level errors of the response, and
        // what it returns is what processBatch returns. It reads batch from the enclosing method,
        // so the list must keep the same order between building the mutation and converting the
        // response.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // Map.ofEntries rejects duplicate keys with IllegalArgumentException and null keys or
            // values with NullPointerException, so two notes on the same issue make the
            // conversion fail. It builds an immutable map, and copying it into a HashMap gives a
            // modifiable map to the following step. When a result m_N is null, or its errors are
            // null, the note gets a fresh empty list instead.
            Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
                Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes28Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes28Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes28Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes28Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes28Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes28Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes28Mutation.M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes28Mutation.M_7::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes28Mutation.M_8::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes28Mutation.M_9::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes28Mutation.M_10::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes28Mutation.M_11::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes28Mutation.M_12::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes28Mutation.M_13::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes28Mutation.M_14::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes28Mutation.M_15::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchUpdateIssueNotes28Mutation.M_16::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(BatchUpdateIssueNotes28Mutation.M_17::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(BatchUpdateIssueNotes28Mutation.M_18::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(BatchUpdateIssueNotes28Mutation.M_19::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(BatchUpdateIssueNotes28Mutation.M_20::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(BatchUpdateIssueNotes28Mutation.M_21::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22()).map(BatchUpdateIssueNotes28Mutation.M_22::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23()).map(BatchUpdateIssueNotes28Mutation.M_23::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(24).issueGlobalId, Optional.ofNullable(data.m_24()).map(BatchUpdateIssueNotes28Mutation.M_24::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(25).issueGlobalId, Optional.ofNullable(data.m_25()).map(BatchUpdateIssueNotes28Mutation.M_25::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(26).issueGlobalId, Optional.ofNullable(data.m_26()).map(BatchUpdateIssueNotes28Mutation.M_26::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(27).issueGlobalId, Optional.ofNullable(data.m_27()).map(BatchUpdateIssueNotes28Mutation.M_27::errors).orElse(new ArrayList<>()))
                ));
            // Runs only after all 28 entries exist, so the helper is handed a map that already
            // holds every issue id of the batch. The map is modifiable at this step only because
            // of the HashMap copy above.
            extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

            // Before the helper ran, the map held one key per batch element, each with its
            // per-result errors or an empty list; it is returned as the helper left it.
            return errorsByIssueId;
        });
    }
}
