/*
 * Sends 28 notes to GitLab issues in one GraphQL mutation and maps each per-note outcome back to
 * the issue it targeted. processBatch only accepts a list of exactly 28 NoteProcessInfo entries,
 * the count getHandledBatchSize reports. Element i's issueGlobalId and noteBody fill the mutation
 * variables idi and bodyi. After the client runs the mutation, the conversion lambda reads aliases
 * m_0 through m_27 and fills a map keyed by the issue id at the same list index. No state is kept
 * between calls, so one instance can be reused for any number of batches.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes28Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size creator for batches of 28: list order is the only link between request and response,
 * so element i always pairs with variables idi/bodyi and response alias m_i. Other batch sizes are
 * out of scope for this class and are refused rather than padded or split.
 */
public class IssueNoteBatchCreator28 implements IssueNoteBatchCreator {
    @Override
    public int getHandledBatchSize() {
        // The 28 here matches the 28 id/body pairs set on the builder and the 28 aliases read from
        // the response; changing it without changing both would make every call fail the size
        // check or read past the list.
        return 28;
    }

    /**
     * Callers must pass exactly 28 entries, and the returned map may hold fewer than 28 keys.
     * Entries are missing where an alias came back null, and they collapse where two entries share
     * an issue id.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Checked before any list access or network call, so a 27- or 29-entry list fails fast
        // with no request sent; a null list fails here on size() with a NullPointerException.
        if (batch.size() != getHandledBatchSize()) {
            // IllegalStateException rather than IndexOutOfBounds makes a caller's batching mistake
            // explicit; nothing is sent to GitLab when this is thrown.
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }
        // Each list position becomes one numbered variable pair: for example element 5's
        // issueGlobalId goes to id5 and its noteBody to body5. Reordering these setters or the
        // list would attach a body to the wrong issue, since only the index ties them together.
        BatchCreateIssueNotes28Mutation mut = BatchCreateIssueNotes28Mutation.builder()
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
            .id21(batch.get(21).issueGlobalId)
            .body21(batch.get(21).noteBody)
            .id22(batch.get(22).issueGlobalId)
            .body22(batch.get(22).noteBody)
            .id23(batch.get(23).issueGlobalId)
            .body23(batch.get(23).noteBody)
            .id24(batch.get(24).issueGlobalId)
            .body24(batch.get(24).noteBody)
            .id25(batch.get(25).issueGlobalId)
            .body25(batch.get(25).noteBody)
            .id26(batch.get(26).issueGlobalId)
            .body26(batch.get(26).noteBody)
            .id27(batch.get(27).issueGlobalId)
            .body27(batch.get(27).noteBody)
            .build();
        // The lambda turns the typed response data into the result map; rawTopLevelErrors is
        // handed to it but not read. The options passed set throwTopLevelErrors to true, so
        // reporting of request-wide errors rests with the client and not with this lambda.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // A fresh HashMap per call, keyed by issueGlobalId; with duplicate ids in the batch, a
            // later index overwrites an earlier one, so two entries sharing an id leave one key.
            Map<String, NoteCreationResult> results = new HashMap<>();
            // A null alias means no per-note payload came back for element 0, so no entry is made
            // and the caller sees that issue absent from the map rather than mapped to an empty
            // result.
            if (data.m_0() != null) {
                // The key comes from the input list, not the response: the id is the note's id
                // turned to a String or null when note or id is null, the url is null likewise,
                // and a null errors list becomes an empty list.
                results.put(batch.get(0).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes28Mutation.M_0::note).map(BatchCreateIssueNotes28Mutation.Note_0::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes28Mutation.M_0::note).map(BatchCreateIssueNotes28Mutation.Note_0::url).orElse((null)),
                        Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes28Mutation.M_0::errors).orElse(Collections.emptyList()))
                );
            }
            // Same pattern for index 1: alias m_1 answers the pair id1/body1, so its result is
            // keyed by batch.get(1).issueGlobalId.
            if (data.m_1() != null) {
                // A present m_1 with a null note still yields an entry, with null id and url, so
                // callers can read its errors list.
                results.put(batch.get(1).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes28Mutation.M_1::note).map(BatchCreateIssueNotes28Mutation.Note_1::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes28Mutation.M_1::note).map(BatchCreateIssueNotes28Mutation.Note_1::url).orElse((null)),
                        Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes28Mutation.M_1::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 2: a null m_2 leaves the third issue out of the map entirely.
            if (data.m_2() != null) {
                results.put(batch.get(2).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes28Mutation.M_2::note).map(BatchCreateIssueNotes28Mutation.Note_2::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes28Mutation.M_2::note).map(BatchCreateIssueNotes28Mutation.Note_2::url).orElse((null)),
                        Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes28Mutation.M_2::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 3 pairs m_3 with id3/body3; if element 3 repeats element 0's issue id, this
            // put replaces the earlier result.
            if (data.m_3() != null) {
                results.put(batch.get(3).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes28Mutation.M_3::note).map(BatchCreateIssueNotes28Mutation.Note_3::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes28Mutation.M_3::note).map(BatchCreateIssueNotes28Mutation.Note_3::url).orElse((null)),
                        Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes28Mutation.M_3::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 4: the Optional chain stops at the first null, so a missing Note_4 gives null
            // id and url without throwing.
            if (data.m_4() != null) {
                results.put(batch.get(4).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes28Mutation.M_4::note).map(BatchCreateIssueNotes28Mutation.Note_4::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes28Mutation.M_4::note).map(BatchCreateIssueNotes28Mutation.Note_4::url).orElse((null)),
                        Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes28Mutation.M_4::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 5: an issueGlobalId X in element 5 travels as id5 and comes back under key X
            // from m_5.
            if (data.m_5() != null) {
                results.put(batch.get(5).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes28Mutation.M_5::note).map(BatchCreateIssueNotes28Mutation.Note_5::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes28Mutation.M_5::note).map(BatchCreateIssueNotes28Mutation.Note_5::url).orElse((null)),
                        Optional.ofNullable(data.m_5()).map(BatchCreateIssueNotes28Mutation.M_5::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 6 follows the same mapping; keys are taken from the batch, so response order
            // never affects which issue receives which result.
            if (data.m_6() != null) {
                results.put(batch.get(6).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes28Mutation.M_6::note).map(BatchCreateIssueNotes28Mutation.Note_6::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes28Mutation.M_6::note).map(BatchCreateIssueNotes28Mutation.Note_6::url).orElse((null)),
                        Optional.ofNullable(data.m_6()).map(BatchCreateIssueNotes28Mutation.M_6::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 7: the errors field defaults to an empty list, so callers can iterate it
            // without a null check.
            if (data.m_7() != null) {
                results.put(batch.get(7).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes28Mutation.M_7::note).map(BatchCreateIssueNotes28Mutation.Note_7::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes28Mutation.M_7::note).map(BatchCreateIssueNotes28Mutation.Note_7::url).orElse((null)),
                        Optional.ofNullable(data.m_7()).map(BatchCreateIssueNotes28Mutation.M_7::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 8: a null m_8 drops this entry; the map then holds at most 27 keys.
            if (data.m_8() != null) {
                results.put(batch.get(8).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes28Mutation.M_8::note).map(BatchCreateIssueNotes28Mutation.Note_8::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes28Mutation.M_8::note).map(BatchCreateIssueNotes28Mutation.Note_8::url).orElse((null)),
                        Optional.ofNullable(data.m_8()).map(BatchCreateIssueNotes28Mutation.M_8::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 9 reads m_9 and Note_9, the typed classes generated for this alias.
            if (data.m_9() != null) {
                results.put(batch.get(9).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_9()).map(BatchCreateIssueNotes28Mutation.M_9::note).map(BatchCreateIssueNotes28Mutation.Note_9::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_9()).map(BatchCreateIssueNotes28Mutation.M_9::note).map(BatchCreateIssueNotes28Mutation.Note_9::url).orElse((null)),
                        Optional.ofNullable(data.m_9()).map(BatchCreateIssueNotes28Mutation.M_9::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 10: same mapping; the note id passes through Object::toString, so the result
            // holds its text form.
            if (data.m_10() != null) {
                results.put(batch.get(10).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_10()).map(BatchCreateIssueNotes28Mutation.M_10::note).map(BatchCreateIssueNotes28Mutation.Note_10::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_10()).map(BatchCreateIssueNotes28Mutation.M_10::note).map(BatchCreateIssueNotes28Mutation.Note_10::url).orElse((null)),
                        Optional.ofNullable(data.m_10()).map(BatchCreateIssueNotes28Mutation.M_10::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 11 pairs with id11/body11 in the builder above.
            if (data.m_11() != null) {
                results.put(batch.get(11).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_11()).map(BatchCreateIssueNotes28Mutation.M_11::note).map(BatchCreateIssueNotes28Mutation.Note_11::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_11()).map(BatchCreateIssueNotes28Mutation.M_11::note).map(BatchCreateIssueNotes28Mutation.Note_11::url).orElse((null)),
                        Optional.ofNullable(data.m_11()).map(BatchCreateIssueNotes28Mutation.M_11::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 12: when the note has an id but no url, the result holds the id text with a
            // null url.
            if (data.m_12() != null) {
                results.put(batch.get(12).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_12()).map(BatchCreateIssueNotes28Mutation.M_12::note).map(BatchCreateIssueNotes28Mutation.Note_12::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_12()).map(BatchCreateIssueNotes28Mutation.M_12::note).map(BatchCreateIssueNotes28Mutation.Note_12::url).orElse((null)),
                        Optional.ofNullable(data.m_12()).map(BatchCreateIssueNotes28Mutation.M_12::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 13 uses the same null handling as every other alias in this lambda.
            if (data.m_13() != null) {
                results.put(batch.get(13).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_13()).map(BatchCreateIssueNotes28Mutation.M_13::note).map(BatchCreateIssueNotes28Mutation.Note_13::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_13()).map(BatchCreateIssueNotes28Mutation.M_13::note).map(BatchCreateIssueNotes28Mutation.Note_13::url).orElse((null)),
                        Optional.ofNullable(data.m_13()).map(BatchCreateIssueNotes28Mutation.M_13::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 14 maps m_14 back to the fifteenth list element's issue id.
            if (data.m_14() != null) {
                results.put(batch.get(14).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_14()).map(BatchCreateIssueNotes28Mutation.M_14::note).map(BatchCreateIssueNotes28Mutation.Note_14::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_14()).map(BatchCreateIssueNotes28Mutation.M_14::note).map(BatchCreateIssueNotes28Mutation.Note_14::url).orElse((null)),
                        Optional.ofNullable(data.m_14()).map(BatchCreateIssueNotes28Mutation.M_14::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 15: an absent alias adds nothing; a present one always adds exactly one put.
            if (data.m_15() != null) {
                results.put(batch.get(15).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_15()).map(BatchCreateIssueNotes28Mutation.M_15::note).map(BatchCreateIssueNotes28Mutation.Note_15::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_15()).map(BatchCreateIssueNotes28Mutation.M_15::note).map(BatchCreateIssueNotes28Mutation.Note_15::url).orElse((null)),
                        Optional.ofNullable(data.m_15()).map(BatchCreateIssueNotes28Mutation.M_15::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 16: results for the same issue id from a higher index overwrite this one.
            if (data.m_16() != null) {
                results.put(batch.get(16).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_16()).map(BatchCreateIssueNotes28Mutation.M_16::note).map(BatchCreateIssueNotes28Mutation.Note_16::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_16()).map(BatchCreateIssueNotes28Mutation.M_16::note).map(BatchCreateIssueNotes28Mutation.Note_16::url).orElse((null)),
                        Optional.ofNullable(data.m_16()).map(BatchCreateIssueNotes28Mutation.M_16::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 17 pairs with id17/body17.
            if (data.m_17() != null) {
                results.put(batch.get(17).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_17()).map(BatchCreateIssueNotes28Mutation.M_17::note).map(BatchCreateIssueNotes28Mutation.Note_17::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_17()).map(BatchCreateIssueNotes28Mutation.M_17::note).map(BatchCreateIssueNotes28Mutation.Note_17::url).orElse((null)),
                        Optional.ofNullable(data.m_17()).map(BatchCreateIssueNotes28Mutation.M_17::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 18 reads its note id, url and errors through alias m_18.
            if (data.m_18() != null) {
                results.put(batch.get(18).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_18()).map(BatchCreateIssueNotes28Mutation.M_18::note).map(BatchCreateIssueNotes28Mutation.Note_18::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_18()).map(BatchCreateIssueNotes28Mutation.M_18::note).map(BatchCreateIssueNotes28Mutation.Note_18::url).orElse((null)),
                        Optional.ofNullable(data.m_18()).map(BatchCreateIssueNotes28Mutation.M_18::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 19: the note id and url fall back to null, the errors list to empty.
            if (data.m_19() != null) {
                results.put(batch.get(19).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_19()).map(BatchCreateIssueNotes28Mutation.M_19::note).map(BatchCreateIssueNotes28Mutation.Note_19::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_19()).map(BatchCreateIssueNotes28Mutation.M_19::note).map(BatchCreateIssueNotes28Mutation.Note_19::url).orElse((null)),
                        Optional.ofNullable(data.m_19()).map(BatchCreateIssueNotes28Mutation.M_19::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 20 maps to batch.get(20).issueGlobalId.
            if (data.m_20() != null) {
                results.put(batch.get(20).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_20()).map(BatchCreateIssueNotes28Mutation.M_20::note).map(BatchCreateIssueNotes28Mutation.Note_20::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_20()).map(BatchCreateIssueNotes28Mutation.M_20::note).map(BatchCreateIssueNotes28Mutation.Note_20::url).orElse((null)),
                        Optional.ofNullable(data.m_20()).map(BatchCreateIssueNotes28Mutation.M_20::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 21 pairs with id21/body21.
            if (data.m_21() != null) {
                results.put(batch.get(21).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_21()).map(BatchCreateIssueNotes28Mutation.M_21::note).map(BatchCreateIssueNotes28Mutation.Note_21::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_21()).map(BatchCreateIssueNotes28Mutation.M_21::note).map(BatchCreateIssueNotes28Mutation.Note_21::url).orElse((null)),
                        Optional.ofNullable(data.m_21()).map(BatchCreateIssueNotes28Mutation.M_21::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 22: a null m_22 leaves this issue out of the map.
            if (data.m_22() != null) {
                results.put(batch.get(22).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_22()).map(BatchCreateIssueNotes28Mutation.M_22::note).map(BatchCreateIssueNotes28Mutation.Note_22::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_22()).map(BatchCreateIssueNotes28Mutation.M_22::note).map(BatchCreateIssueNotes28Mutation.Note_22::url).orElse((null)),
                        Optional.ofNullable(data.m_22()).map(BatchCreateIssueNotes28Mutation.M_22::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 23 follows the same three-field construction.
            if (data.m_23() != null) {
                results.put(batch.get(23).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_23()).map(BatchCreateIssueNotes28Mutation.M_23::note).map(BatchCreateIssueNotes28Mutation.Note_23::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_23()).map(BatchCreateIssueNotes28Mutation.M_23::note).map(BatchCreateIssueNotes28Mutation.Note_23::url).orElse((null)),
                        Optional.ofNullable(data.m_23()).map(BatchCreateIssueNotes28Mutation.M_23::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 24 maps m_24 to the twenty-fifth list element.
            if (data.m_24() != null) {
                results.put(batch.get(24).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_24()).map(BatchCreateIssueNotes28Mutation.M_24::note).map(BatchCreateIssueNotes28Mutation.Note_24::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_24()).map(BatchCreateIssueNotes28Mutation.M_24::note).map(BatchCreateIssueNotes28Mutation.Note_24::url).orElse((null)),
                        Optional.ofNullable(data.m_24()).map(BatchCreateIssueNotes28Mutation.M_24::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 25 pairs with id25/body25.
            if (data.m_25() != null) {
                results.put(batch.get(25).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_25()).map(BatchCreateIssueNotes28Mutation.M_25::note).map(BatchCreateIssueNotes28Mutation.Note_25::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_25()).map(BatchCreateIssueNotes28Mutation.M_25::note).map(BatchCreateIssueNotes28Mutation.Note_25::url).orElse((null)),
                        Optional.ofNullable(data.m_25()).map(BatchCreateIssueNotes28Mutation.M_25::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 26: same mapping and defaults as the aliases before it.
            if (data.m_26() != null) {
                results.put(batch.get(26).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_26()).map(BatchCreateIssueNotes28Mutation.M_26::note).map(BatchCreateIssueNotes28Mutation.Note_26::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_26()).map(BatchCreateIssueNotes28Mutation.M_26::note).map(BatchCreateIssueNotes28Mutation.Note_26::url).orElse((null)),
                        Optional.ofNullable(data.m_26()).map(BatchCreateIssueNotes28Mutation.M_26::errors).orElse(Collections.emptyList()))
                );
            }
            // Index 27 is the last alias, matching the highest index the size check allows.
            if (data.m_27() != null) {
                results.put(batch.get(27).issueGlobalId,
                    new NoteCreationResult(
                        Optional.ofNullable(data.m_27()).map(BatchCreateIssueNotes28Mutation.M_27::note).map(BatchCreateIssueNotes28Mutation.Note_27::id).map(Object::toString).orElse(null),
                        Optional.ofNullable(data.m_27()).map(BatchCreateIssueNotes28Mutation.M_27::note).map(BatchCreateIssueNotes28Mutation.Note_27::url).orElse((null)),
                        Optional.ofNullable(data.m_27()).map(BatchCreateIssueNotes28Mutation.M_27::errors).orElse(Collections.emptyList()))
                );
            }
            // The map is built only from aliases that came back non-null, so its size ranges from
            // 0 to 28 and callers must not assume one entry per input.
            return results;
        }, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
    }
}
