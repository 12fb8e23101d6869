/*
 * Creates notes on twenty-three issues with one GraphQL mutation and reports each outcome keyed by
 * the issue's global id. processBatch checks the list length against getHandledBatchSize. It then
 * copies each entry's issue id and note body into the numbered id/body slots of
 * BatchCreateIssueNotes23Mutation and sends the mutation through the supplied GitLabClient. The
 * converter given to executeAndConvert reads the numbered response aliases m_0 to m_22 and pairs
 * each one with the list entry at the same index, so list position is the only link between a
 * request slot and its result. No state is kept between calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes23Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles one fixed batch size only. The mutation type has exactly twenty-three slot pairs, so the
 * constant returned below, the guard in processBatch and the slot indices must all change
 * together.
 */
public class IssueNoteBatchCreator23 implements IssueNoteBatchCreator {

    /**
     * Returns the one list length that processBatch accepts. The guard compares against this
     * method rather than a literal, so this is the single number it depends on.
     */
    @Override
    public int getHandledBatchSize() {
        return 23;
    }

    /**
     * Sends one mutation for the whole list and returns a map from issue global id to
     * NoteCreationResult. The list must hold exactly 23 entries, and entry i is written to slot
     * idi/bodyi and read back from alias m_i. The map can hold fewer than 23 entries: a slot whose
     * alias is null is left out, and entries that share an issue id collapse into one key.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Any other length fails before a request is built. Without this check, a list of 22 would
        // reach batch.get(22) while building and throw IndexOutOfBoundsException, and a list of 24
        // would have its last entry dropped without notice.
        if (batch.size() != this.getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }
        // Slots are filled strictly by index, from entry 0 into id0/body0 up to entry 22 into
        // id22/body22. Reordering or skipping a pair here would make the response aliases below
        // report on the wrong issue.
        BatchCreateIssueNotes23Mutation mut =
                BatchCreateIssueNotes23Mutation.builder()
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
                        .build();
        // The lambda turns the typed response data into the result map, and executeAndConvert
        // returns what it produces. rawTopLevelErrors is not read inside it, so only the per-slot
        // errors lists reach the results. Top-level errors are left to the client under the
        // options passed as the last argument.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
            // A fresh map is built per response. When issue ids repeat, the later put wins: if
            // entries 3 and 10 carry the same id, that key maps to the result built from m_10.
            Map<String, NoteCreationResult> results = new HashMap<>();
            // A null alias means no payload came back for slot 0, and no entry is added for that
            // issue. To the caller, a missing key is how an unreported slot shows up.
            if (data.m_0() != null) {
                // Each field is derived on its own. The note id becomes its string form, or null
                // when the payload has no note, and the URL is null in the same case. A null
                // errors list becomes an empty list. For example, a payload with no note and one
                // error yields a null id, a null URL and a one-element error list.
                results.put(batch.get(0).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            // Applies the same mapping to slot 1, and every later block repeats it with the index
            // changed. In each block the alias number, the batch index and the key must stay
            // equal, or one issue's result is filed under another issue's id.
            if (data.m_1() != null) {
                results.put(batch.get(1).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_2() != null) {
                results.put(batch.get(2).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_3() != null) {
                results.put(batch.get(3).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_4() != null) {
                results.put(batch.get(4).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_5() != null) {
                results.put(batch.get(5).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_6() != null) {
                results.put(batch.get(6).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_7() != null) {
                results.put(batch.get(7).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_8() != null) {
                results.put(batch.get(8).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_9() != null) {
                results.put(batch.get(9).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            // From slot 10 on, the aliases and builder methods carry two-digit numbers, such as
            // m_10 paired with id10/body10. The pattern is otherwise unchanged.
            if (data.m_10() != null) {
                results.put(batch.get(10).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_11() != null) {
                results.put(batch.get(11).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_12() != null) {
                results.put(batch.get(12).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_13() != null) {
                results.put(batch.get(13).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_14() != null) {
                results.put(batch.get(14).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_15() != null) {
                results.put(batch.get(15).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_16() != null) {
                results.put(batch.get(16).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_17() != null) {
                results.put(batch.get(17).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_18() != null) {
                results.put(batch.get(18).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_19() != null) {
                results.put(batch.get(19).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_20() != null) {
                results.put(batch.get(20).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            if (data.m_21() != null) {
                results.put(batch.get(21).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            // Slot 22 is the last index. Because of the size guard, batch.get(22) cannot go out of
            // bounds here.
            if (data.m_22() != null) {
                results.put(batch.get(22).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_22()).map(m -> m.errors()).orElse(Collections.emptyList())));
            }

            // Keys come only from non-null aliases, so the map holds from zero to 23 entries. It
            // holds fewer entries than there are non-null aliases when issue ids repeat in the
            // batch.
            return results;
        }, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
    }}
