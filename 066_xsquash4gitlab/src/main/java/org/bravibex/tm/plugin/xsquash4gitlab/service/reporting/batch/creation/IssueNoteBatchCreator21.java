/*
 * Sends one GraphQL mutation that creates a note on each of exactly 21 issues at once, then turns
 * the per-issue answers into a map of results. processBatch checks the batch size against
 * getHandledBatchSize, copies each list position i into the mutation's id i and body i arguments,
 * and runs the mutation through the given GitLabClient. The converter lambda reads the answer
 * fields m_0 to m_20 back by the same positions, so list order is the only link between an input
 * item and its result. The class has no fields, so nothing carries over from one call to the next.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes21Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles only batches of exactly 21 items, because the mutation type it builds has a fixed set of
 * numbered argument slots; batches of other sizes are rejected rather than padded or truncated.
 */
public class IssueNoteBatchCreator21 implements IssueNoteBatchCreator {
    /**
     * processBatch compares the list size with this value, so it is the single place that states
     * which batch size this creator accepts.
     */
    @Override
    public int getHandledBatchSize() {
        // The value must equal the number of id/body pairs set on the builder and of m_ fields
        // read back, here indexes 0 through 20; changing it alone would let through lists the
        // builder code does not cover, or reject lists it does.
        return 21;
    }

    /**
     * Creates the notes and returns a map from issue global id to the outcome for that issue. The
     * list must be non-null, hold exactly 21 non-null items, and be in the order the caller wants
     * the slots filled. A null list fails on size() with a NullPointerException, and a null item
     * fails when its fields are read while the mutation is built, so in both cases nothing is
     * sent.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(
            GitLabClient client,
            List<NoteProcessInfo> batch) {
        // Checked before anything is built or sent, so a wrong-sized list never reaches the
        // server; for example a list of 20 items fails here with IllegalStateException instead of
        // with an IndexOutOfBoundsException at batch.get(20) further down.
        if(batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Position i in the list fills the argument pair id i and body i, so the item at
        // batch.get(5) becomes id5 and body5 and its answer comes back under m_5. The body is
        // passed on as given, and nothing in this method trims, escapes or null-checks it.
        BatchCreateIssueNotes21Mutation mut = BatchCreateIssueNotes21Mutation.builder()
                        .id0(batch.get(0).issueGlobalId)
                        .body0(batch.get(0).noteBody)
                        .id1(batch.get(1).issueGlobalId)
                        .body1(batch.get(1).noteBody)
                        .id2(batch.get(2).issueGlobalId)
                        .body2(batch.get(2).noteBody)
                        .id3(batch.get(3).issueGlobalId)
                        .body3(batch.get(3).noteBody)
                        .id4(batch.get(4).issueGlobalId)
                        .body4(batch.get(4).noteBody)
                        .id5(batch.get(5).issueGlobalId)
                        .body5(batch.get(5).noteBody)
                        .id6(batch.get(6).issueGlobalId)
                        .body6(batch.get(6).noteBody)
                        .id7(batch.get(7).issueGlobalId)
                        .body7(batch.get(7).noteBody)
                        .id8(batch.get(8).issueGlobalId)
                        .body8(batch.get(8).noteBody)
                        .id9(batch.get(9).issueGlobalId)
                        .body9(batch.get(9).noteBody)
                        .id10(batch.get(10).issueGlobalId)
                        .body10(batch.get(10).noteBody)
                        .id11(batch.get(11).issueGlobalId)
                        .body11(batch.get(11).noteBody)
                        .id12(batch.get(12).issueGlobalId)
                        .body12(batch.get(12).noteBody)
                        .id13(batch.get(13).issueGlobalId)
                        .body13(batch.get(13).noteBody)
                        .id14(batch.get(14).issueGlobalId)
                        .body14(batch.get(14).noteBody)
                        .id15(batch.get(15).issueGlobalId)
                        .body15(batch.get(15).noteBody)
                        .id16(batch.get(16).issueGlobalId)
                        .body16(batch.get(16).noteBody)
                        .id17(batch.get(17).issueGlobalId)
                        .body17(batch.get(17).noteBody)
                        .id18(batch.get(18).issueGlobalId)
                        .body18(batch.get(18).noteBody)
                        .id19(batch.get(19).issueGlobalId)
                        .body19(batch.get(19).noteBody)
                        .id20(batch.get(20).issueGlobalId)
                        .body20(batch.get(20).noteBody)
                        .build();

        // The client runs the mutation and hands the response data to the lambda below, whose map
        // becomes the return value. The options start from the defaults with throwTopLevelErrors
        // set to true; the lambda never reads rawTopLevelErrors, so any handling of top-level
        // errors happens outside it.
        return client.executeAndConvert(
                mut,
                (data, rawTopLevelErrors) -> {
                    // A new map is created for each call. Keys are issue global ids taken from the
                    // input list, so if the same id appears at two positions, the later position's
                    // put replaces the earlier one and the map ends up with fewer than 21 entries.
                    Map<String, NoteCreationResult> results = new HashMap<>();
                    // A slot whose payload came back null gets no entry at all, so a missing key
                    // means the response carried nothing for that issue, which is different from
                    // an entry with a non-empty errors list.
                    if(data.m_0() != null) {
                        // Each value is read through Optional chains. Without a note, the id and
                        // url are null while the errors still come through. With a note, its id is
                        // turned into a String via toString. A null errors list becomes an empty
                        // list, so the third argument is never null.
                        results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    // Follows the same pattern as index 0. Each block pairs batch.get(i) with
                    // data.m_i(), and a mismatched index in any copy would attach one issue's
                    // result to another issue's id.
                    if(data.m_1() != null) {
                        results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_2() != null) {
                        results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_3() != null) {
                        results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_4() != null) {
                        results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_5() != null) {
                        results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_6() != null) {
                        results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_7() != null) {
                        results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_8() != null) {
                        results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_9() != null) {
                        results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    // Indexes from 10 upward follow the same rule: in each block the list position
                    // and the alias suffix must match each other and the id/body pair set for that
                    // position in the builder.
                    if(data.m_10() != null) {
                        results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_11() != null) {
                        results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_12() != null) {
                        results.put(batch.get(12).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_13() != null) {
                        results.put(batch.get(13).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_14() != null) {
                        results.put(batch.get(14).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_15() != null) {
                        results.put(batch.get(15).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_16() != null) {
                        results.put(batch.get(16).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_17() != null) {
                        results.put(batch.get(17).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_18() != null) {
                        results.put(batch.get(18).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    if(data.m_19() != null) {
                        results.put(batch.get(19).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    // Index 20 is the last slot and the highest position the size check allows, so
                    // every list item has a matching alias read.
                    if(data.m_20() != null) {
                        results.put(batch.get(20).issueGlobalId, new NoteCreationResult(
                                Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())));
                    }
                    // The map holds at most 21 entries and is a plain mutable HashMap, so its
                    // iteration order does not follow batch order; results are found by issue
                    // global id.
                    return results;
                },
                GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)

        );


    }


}
