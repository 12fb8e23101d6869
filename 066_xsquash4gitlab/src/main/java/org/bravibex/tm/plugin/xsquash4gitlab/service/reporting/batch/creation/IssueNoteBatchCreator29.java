/*
 * Sends one batched GraphQL mutation that carries 29 issue-id/note-body pairs, then turns the
 * response into a map of per-issue results. processBatch first checks the list length against
 * getHandledBatchSize. It then copies each NoteProcessInfo's issueGlobalId and noteBody into the
 * numbered id/body slots of BatchCreateIssueNotes29Mutation, so a list position equals its slot
 * number. The client runs the mutation and passes the response data to a converter lambda. That
 * lambda reads each alias m_0 to m_28 and files a NoteCreationResult under the issue id of the
 * entry at the same position, so callers should look up each issue id rather than expect all 29 to
 * be present.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes29Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size strategy for the IssueNoteBatchCreator interface; it has no fields, so each call
 * works only on its arguments and one instance can serve repeated calls.
 */
public class IssueNoteBatchCreator29 implements IssueNoteBatchCreator {

    /**
     * The exact list length processBatch accepts; it has to equal the 29 id/body slots set on the
     * builder and the 29 aliases read back, so changing it alone would let the guard accept lists
     * that the builder and converter do not fit.
     */
    @Override
    public int getHandledBatchSize() {
        return 29;
    }

    /**
     * Returns a map from issue global id to the outcome of that issue's entry. Precondition: the
     * batch holds exactly 29 entries, and their positions become slot numbers 0 to 28. The
     * mutation is built once and sent once; the map is built inside the converter given to the
     * client, and whatever executeAndConvert returns is handed back unchanged.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

        // The guard runs before anything is built, so a wrong-sized list fails with
        // IllegalStateException and no request goes out; without it a 28-entry list would hit
        // IndexOutOfBoundsException at batch.get(28), and a 30-entry list would have its last
        // entry ignored.
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Variables are filled by position: entry k supplies idk and bodyk, e.g. batch.get(3)
        // fills id3 and body3, and its answer comes back as alias m_3. Pairing an id with a body
        // from another index would put that note text on the wrong issue.
        BatchCreateIssueNotes29Mutation mut = BatchCreateIssueNotes29Mutation.builder()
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
            .id28(batch.get(28).issueGlobalId)
            .body28(batch.get(28).noteBody)

            .build();

        // The converter lambda gets the response data and the raw top-level errors; the options
        // passed with it start from GraphqlQueryOptions.defaultOptions() with throwTopLevelErrors
        // switched on.
        return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {

            // A new HashMap per call, keyed by issueGlobalId, so iteration order follows hashing,
            // not batch position; if two entries share an issue id, the later alias overwrites the
            // earlier result, leaving fewer than 29 keys.
            Map<String, NoteCreationResult> results = new HashMap<>();

            // A null m_0 means the first entry gets no map entry at all rather than one with empty
            // fields; inside the block m_0 is non-null, so the Optional chains fall back only when
            // note, its id or url, or errors is null.
            if (data.m_0() != null) {
                // The key comes from batch.get(0), the entry that supplied id0/body0. The
                // arguments are the note id turned into a string by toString (null if note or id
                // is missing), the note url (null if missing), and the errors list (an empty list
                // if null).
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
            // Second entry: alias m_1 answers the id1/body1 pair, so its result goes under
            // batch.get(1)'s issue id with the same null handling as m_0.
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
            // Alias m_2 pairs with id2/body2; if it is null, the third entry's issue id is simply
            // absent from the map.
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
            // Position 3 maps to alias m_3; a missing note inside a non-null m_3 still yields an
            // entry, with null id and url.
            if (data.m_3() != null) {
                results.put(batch.get(3).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_3())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_4 answers slot 4, so the key must be batch.get(4), not any neighbour, or
            // results would be filed under the wrong issue.
            if (data.m_4() != null) {
                results.put(batch.get(4).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_4())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 5 result; errors from m_5 are kept as returned, or replaced by an empty list
            // when null.
            if (data.m_5() != null) {
                results.put(batch.get(5).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_5())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_6 is read only when non-null, so a null here skips the seventh entry without
            // touching the others.
            if (data.m_6() != null) {
                results.put(batch.get(6).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_6())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Eighth entry, slot 7: same mapping rule, position in the batch equals the alias
            // number.
            if (data.m_7() != null) {
                results.put(batch.get(7).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_7())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_8 covers id8/body8; its note id is stored as the toString of whatever id the
            // response holds.
            if (data.m_8() != null) {
                results.put(batch.get(8).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_8())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 9 result goes under batch.get(9)'s issue id; a repeated issue id would
            // overwrite an earlier slot's entry.
            if (data.m_9() != null) {
                results.put(batch.get(9).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_9())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_10 answers the eleventh entry; a null alias leaves that issue out of the
            // map.
            if (data.m_10() != null) {
                results.put(batch.get(10).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_10())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 11: a present alias with a null note gives an entry whose id and url are both
            // null.
            if (data.m_11() != null) {
                results.put(batch.get(11).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_11())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_12 pairs with id12/body12, keyed by the entry at index 12.
            if (data.m_12() != null) {
                results.put(batch.get(12).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_12())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 13 result; a null errors list is turned into an empty list, never stored as
            // null.
            if (data.m_13() != null) {
                results.put(batch.get(13).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_13())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_14 answers the fifteenth entry, which filled id14 and body14 in the builder.
            if (data.m_14() != null) {
                results.put(batch.get(14).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_14())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 15: same per-alias conversion; the key index and alias number must stay equal.
            if (data.m_15() != null) {
                results.put(batch.get(15).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_15())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_16 covers id16/body16; absence of the alias means no entry for that issue.
            if (data.m_16() != null) {
                results.put(batch.get(16).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_16())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 17 result, stored under batch.get(17)'s issue id with the same fallbacks.
            if (data.m_17() != null) {
                results.put(batch.get(17).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_17())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_18 answers the nineteenth entry; note url is null whenever the note is
            // missing.
            if (data.m_18() != null) {
                results.put(batch.get(18).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_18())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 19: a null m_19 drops only this entry; later aliases are still read.
            if (data.m_19() != null) {
                results.put(batch.get(19).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_19())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_20 pairs with id20/body20 and is keyed by index 20.
            if (data.m_20() != null) {
                results.put(batch.get(20).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_20())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 21 result; its errors list is kept as returned, or replaced by an empty list
            // when null.
            if (data.m_21() != null) {
                results.put(batch.get(21).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_21())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_22 answers the twenty-third entry, filled into id22/body22 above.
            if (data.m_22() != null) {
                results.put(batch.get(22).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_22())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_22()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 23: same conversion; a duplicate issue id here would replace an earlier result.
            if (data.m_23() != null) {
                results.put(batch.get(23).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_23())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_23()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_23()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_24 covers id24/body24, keyed by batch.get(24).
            if (data.m_24() != null) {
                results.put(batch.get(24).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_24())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_24()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_24()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 25 result; a null alias means no entry for that issue.
            if (data.m_25() != null) {
                results.put(batch.get(25).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_25())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_25()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_25()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Alias m_26 answers the twenty-seventh entry, using the same null fallbacks for id,
            // url and errors.
            if (data.m_26() != null) {
                results.put(batch.get(26).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_26())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_26()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_26()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Slot 27: the key index must match alias m_27 to keep results on the right issue.
            if (data.m_27() != null) {
                results.put(batch.get(27).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_27())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_27()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_27()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }
            // Last alias, m_28, answers id28/body28 from the final list entry, the highest index
            // the size guard allows.
            if (data.m_28() != null) {
                results.put(batch.get(28).issueGlobalId,
                    new NoteCreationResult(
                        Optional
                            .ofNullable(data.m_28())
                            .map(m -> m.note())
                            .map(note -> note.id())
                            .map(Object::toString)
                            .orElse(null),
                        Optional.ofNullable(data.m_28()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                        Optional.ofNullable(data.m_28()).map(m -> m.errors()).orElse(Collections.emptyList())
                    )
                );
            }

            // The converter yields this map to executeAndConvert, whose return value processBatch
            // hands back; only non-null aliases appear, e.g. with m_5 and m_20 null it holds 27
            // entries, or fewer if issue ids repeat.
            return results;
        }, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
    }
}
