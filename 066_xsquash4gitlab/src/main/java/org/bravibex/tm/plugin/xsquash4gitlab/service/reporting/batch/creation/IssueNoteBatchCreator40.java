/*
 * Creates notes on forty issues with a single GraphQL mutation call through the GitLab client, and
 * reports an outcome for each issue. getHandledBatchSize fixes the batch length that processBatch
 * then demands. processBatch copies each list element into the mutation's numbered id and body
 * arguments by position and runs the mutation once. It then maps each numbered result field back
 * to the global id of the issue at the same position, and hands that id-to-errors map to
 * IssueNoteBatchCreator.fromErrors, which yields the NoteCreationResult values returned. The class
 * has no fields, so calls share no state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import static java.util.Map.entry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes40Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreator40 implements IssueNoteBatchCreator {
    /**
     * Returns forty because the mutation built in processBatch takes exactly forty id/body pairs
     * (slots 0 to 39) and returns forty result fields. If this number were lowered, batches of
     * that size would fail at get(39) with IndexOutOfBoundsException; if it were raised, elements
     * past index 39 would pass the size check but never be sent.
     */
    @Override
    public int getHandledBatchSize() {
        return 40;
    }

    /**
     * Expects a list of exactly getHandledBatchSize() entries, each supplying issueGlobalId and
     * noteBody. It builds the mutation, executes it once via client.executeAndConvert with a
     * converter that reads the response data, and returns whatever fromErrors makes of the
     * converted map.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Guards the fixed indexing below. A 39-element list would otherwise throw
        // IndexOutOfBoundsException at get(39) partway through building, and a 41-element list
        // would get through the builder with its last element never sent. A null batch fails here
        // with NullPointerException before any request is made.
        if(batch.size() != this.getHandledBatchSize()) {
            // Thrown before the mutation is built, so a batch of the wrong size sends no notes at
            // all.
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Slot i of the mutation takes the id and body of batch element i, so list order decides
        // the pairing. For example, the element at index 7 fills id7 and body7, and its outcome is
        // later read from m_7. Changing an index here without changing the matching line in the
        // converter would attach one issue's errors to another issue's id.
        var mut = BatchCreateIssueNotes40Mutation.builder()
                .id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
                .id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody)
                .id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody)
                .id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody)
                .id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody)
                .id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody)
                .id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody)
                .id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody)
                .id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody)
                .id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody)
                .id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody)
                .id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody)
                .id12(batch.get(12).issueGlobalId).body12(batch.get(12).noteBody)
                .id13(batch.get(13).issueGlobalId).body13(batch.get(13).noteBody)
                .id14(batch.get(14).issueGlobalId).body14(batch.get(14).noteBody)
                .id15(batch.get(15).issueGlobalId).body15(batch.get(15).noteBody)
                .id16(batch.get(16).issueGlobalId).body16(batch.get(16).noteBody)
                .id17(batch.get(17).issueGlobalId).body17(batch.get(17).noteBody)
                .id18(batch.get(18).issueGlobalId).body18(batch.get(18).noteBody)
                .id19(batch.get(19).issueGlobalId).body19(batch.get(19).noteBody)
                .id20(batch.get(20).issueGlobalId).body20(batch.get(20).noteBody)
                .id21(batch.get(21).issueGlobalId).body21(batch.get(21).noteBody)
                .id22(batch.get(22).issueGlobalId).body22(batch.get(22).noteBody)
                .id23(batch.get(23).issueGlobalId).body23(batch.get(23).noteBody)
                .id24(batch.get(24).issueGlobalId).body24(batch.get(24).noteBody)
                .id25(batch.get(25).issueGlobalId).body25(batch.get(25).noteBody)
                .id26(batch.get(26).issueGlobalId).body26(batch.get(26).noteBody)
                .id27(batch.get(27).issueGlobalId).body27(batch.get(27).noteBody)
                .id28(batch.get(28).issueGlobalId).body28(batch.get(28).noteBody)
                .id29(batch.get(29).issueGlobalId).body29(batch.get(29).noteBody)
                .id30(batch.get(30).issueGlobalId).body30(batch.get(30).noteBody)
                .id31(batch.get(31).issueGlobalId).body31(batch.get(31).noteBody)
                .id32(batch.get(32).issueGlobalId).body32(batch.get(32).noteBody)
                .id33(batch.get(33).issueGlobalId).body33(batch.get(33).noteBody)
                .id34(batch.get(34).issueGlobalId).body34(batch.get(34).noteBody)
                .id35(batch.get(35).issueGlobalId).body35(batch.get(35).noteBody)
                .id36(batch.get(36).issueGlobalId).body36(batch.get(36).noteBody)
                .id37(batch.get(37).issueGlobalId).body37(batch.get(37).noteBody)
                .id38(batch.get(38).issueGlobalId).body38(batch.get(38).noteBody)
                .id39(batch.get(39).issueGlobalId).body39(batch.get(39).noteBody)
                .build();

        // The converter builds one entry per position. The key is batch.get(i).issueGlobalId, and
        // the value is the errors list of result field m_i, or an empty list when m_i is null or
        // its errors() is null, because Optional.map yields an empty Optional when the mapping
        // result is null. Map.ofEntries throws IllegalArgumentException if two batch elements
        // share an issue global id, and NullPointerException if an id is null, so ids within one
        // batch must be distinct and non-null. Top-level response errors are governed by the
        // throwTopLevelErrors(true) option, not by this map.
        return IssueNoteBatchCreator.fromErrors(client.executeAndConvert(mut, data -> Map.ofEntries(
                entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes40Mutation.M_0::errors).orElse(Collections.emptyList())),
                entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes40Mutation.M_1::errors).orElse(Collections.emptyList())),
                entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes40Mutation.M_2::errors).orElse(Collections.emptyList())),
                entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes40Mutation.M_3::errors).orElse(Collections.emptyList())),
                entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes40Mutation.M_4::errors).orElse(Collections.emptyList())),
                entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes40Mutation.M_5::errors).orElse(Collections.emptyList())),
                entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes40Mutation.M_6::errors).orElse(Collections.emptyList())),
                entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes40Mutation.M_7::errors).orElse(Collections.emptyList())),
                entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes40Mutation.M_8::errors).orElse(Collections.emptyList())),
                entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchCreateIssueNotes40Mutation.M_9::errors).orElse(Collections.emptyList())),
                entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchCreateIssueNotes40Mutation.M_10::errors).orElse(Collections.emptyList())),
                entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchCreateIssueNotes40Mutation.M_11::errors).orElse(Collections.emptyList())),
                entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchCreateIssueNotes40Mutation.M_12::errors).orElse(Collections.emptyList())),
                entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchCreateIssueNotes40Mutation.M_13::errors).orElse(Collections.emptyList())),
                entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchCreateIssueNotes40Mutation.M_14::errors).orElse(Collections.emptyList())),
                entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchCreateIssueNotes40Mutation.M_15::errors).orElse(Collections.emptyList())),
                entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchCreateIssueNotes40Mutation.M_16::errors).orElse(Collections.emptyList())),
                entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(BatchCreateIssueNotes40Mutation.M_17::errors).orElse(Collections.emptyList())),
                entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(BatchCreateIssueNotes40Mutation.M_18::errors).orElse(Collections.emptyList())),
                entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(BatchCreateIssueNotes40Mutation.M_19::errors).orElse(Collections.emptyList())),
                entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(BatchCreateIssueNotes40Mutation.M_20::errors).orElse(Collections.emptyList())),
                entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(BatchCreateIssueNotes40Mutation.M_21::errors).orElse(Collections.emptyList())),
                entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22()).map(BatchCreateIssueNotes40Mutation.M_22::errors).orElse(Collections.emptyList())),
                entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23()).map(BatchCreateIssueNotes40Mutation.M_23::errors).orElse(Collections.emptyList())),
                entry(batch.get(24).issueGlobalId, Optional.ofNullable(data.m_24()).map(BatchCreateIssueNotes40Mutation.M_24::errors).orElse(Collections.emptyList())),
                entry(batch.get(25).issueGlobalId, Optional.ofNullable(data.m_25()).map(BatchCreateIssueNotes40Mutation.M_25::errors).orElse(Collections.emptyList())),
                entry(batch.get(26).issueGlobalId, Optional.ofNullable(data.m_26()).map(BatchCreateIssueNotes40Mutation.M_26::errors).orElse(Collections.emptyList())),
                entry(batch.get(27).issueGlobalId, Optional.ofNullable(data.m_27()).map(BatchCreateIssueNotes40Mutation.M_27::errors).orElse(Collections.emptyList())),
                entry(batch.get(28).issueGlobalId, Optional.ofNullable(data.m_28()).map(BatchCreateIssueNotes40Mutation.M_28::errors).orElse(Collections.emptyList())),
                entry(batch.get(29).issueGlobalId, Optional.ofNullable(data.m_29()).map(BatchCreateIssueNotes40Mutation.M_29::errors).orElse(Collections.emptyList())),
                entry(batch.get(30).issueGlobalId, Optional.ofNullable(data.m_30()).map(BatchCreateIssueNotes40Mutation.M_30::errors).orElse(Collections.emptyList())),
                entry(batch.get(31).issueGlobalId, Optional.ofNullable(data.m_31()).map(BatchCreateIssueNotes40Mutation.M_31::errors).orElse(Collections.emptyList())),
                entry(batch.get(32).issueGlobalId, Optional.ofNullable(data.m_32()).map(BatchCreateIssueNotes40Mutation.M_32::errors).orElse(Collections.emptyList())),
                entry(batch.get(33).issueGlobalId, Optional.ofNullable(data.m_33()).map(BatchCreateIssueNotes40Mutation.M_33::errors).orElse(Collections.emptyList())),
                entry(batch.get(34).issueGlobalId, Optional.ofNullable(data.m_34()).map(BatchCreateIssueNotes40Mutation.M_34::errors).orElse(Collections.emptyList())),
                entry(batch.get(35).issueGlobalId, Optional.ofNullable(data.m_35()).map(BatchCreateIssueNotes40Mutation.M_35::errors).orElse(Collections.emptyList())),
                entry(batch.get(36).issueGlobalId, Optional.ofNullable(data.m_36()).map(BatchCreateIssueNotes40Mutation.M_36::errors).orElse(Collections.emptyList())),
                entry(batch.get(37).issueGlobalId, Optional.ofNullable(data.m_37()).map(BatchCreateIssueNotes40Mutation.M_37::errors).orElse(Collections.emptyList())),
                entry(batch.get(38).issueGlobalId, Optional.ofNullable(data.m_38()).map(BatchCreateIssueNotes40Mutation.M_38::errors).orElse(Collections.emptyList())),
                entry(batch.get(39).issueGlobalId, Optional.ofNullable(data.m_39()).map(BatchCreateIssueNotes40Mutation.M_39::errors).orElse(Collections.emptyList()))
        ), GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)));

    }
}
