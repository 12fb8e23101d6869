/*
 * Sends exactly 27 note creations on issues as one GraphQL mutation and maps each per-note
 * response back to the issue it targeted. processBatch first checks the batch length. It then
 * copies each item's issue global id and note body into the numbered builder slots id0/body0
 * through id26/body26, so list position i always lands in slot i. The built mutation goes to the
 * client together with a converter lambda, which reads the response aliases m_0 to m_26 in order
 * and records a NoteCreationResult under the issue global id taken from the same list position.
 * getHandledBatchSize reports the fixed size that both the guard and the slot count rely on, and
 * no state is kept between calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes27Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Batch creation of notes on issues. 27 items at once.
 */
public class IssueNoteBatchCreator27 implements IssueNoteBatchCreator {

    /**
     * Reports the only list length processBatch accepts, so a caller can split its work into
     * chunks of this size before choosing this creator.
     */
    @Override
    public int getHandledBatchSize() {
        // This value has to equal the number of id/body slot pairs set on the builder and the
        // number of m_ aliases read back. If it were changed to 26 alone, a 26-item batch would
        // pass the guard and then fail on batch.get(26) with an IndexOutOfBoundsException. If it
        // were changed to 28, the twenty-eighth item would pass the guard but would never be sent.
        return 27;
    }

    /**
     * Takes an ordered list of exactly 27 items and returns a map from issue global id to the
     * outcome of creating that issue's note. The order of the list matters, because each response
     * alias is matched to an item only by its index. A null batch fails on the size() call before
     * any request is built.
     */
    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // Rejects any other length before anything is sent. With 26 items the size check gives 26
        // != 27, so the exception is thrown and no mutation is built. An empty list is rejected
        // the same way and is never sent as an empty request.
        if (batch.size() != getHandledBatchSize()) {
            // IllegalStateException is unchecked, so a caller that passes a wrong-sized batch gets
            // no partial results and no network call is made.
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // Each item fills the pair of slots with its own index, for example batch.get(5) fills id5
        // and body5. This pairing is what later allows m_5 to be attributed to batch.get(5). A
        // null element in the list throws a NullPointerException here, before the mutation is
        // sent. Both fields are passed exactly as stored, with no trimming or validation.
        BatchCreateIssueNotes27Mutation mut = BatchCreateIssueNotes27Mutation.builder()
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
                .build();
        // The client receives the mutation, a converter that turns the typed response data into
        // the result map, and options built from the defaults with throwTopLevelErrors set to
        // true. The converter is given rawTopLevelErrors but never reads it, so this method only
        // reports errors found inside each alias.
        return client.executeAndConvert(
                mut,
                (data, rawTopLevelErrors) -> {
                    // A new map is built on every conversion and nothing is shared across calls.
                    // Because the map is keyed by issue global id, two items in the same batch
                    // that target one issue produce one entry, and the later index overwrites the
                    // earlier one.
                    Map<String, NoteCreationResult> results = new HashMap<>();

                    // Every block follows the same pattern. When an alias is present, it is turned
                    // into a NoteCreationResult with three parts: the note id converted to a
                    // String, the note url, and the alias's errors list. The note id and url fall
                    // back to null when the note is absent, and the errors fall back to an empty
                    // list.
                    if (data.m_0() != null) {
                        results.put(
                                batch.get(0).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The alias number and the batch index must stay equal. Reading m_1 but keying
                    // it with batch.get(2) would silently attribute one issue's note outcome to
                    // another issue.
                    if (data.m_1() != null) {
                        results.put(
                                batch.get(1).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // When an alias comes back null, no entry is added at all. A caller must
                    // therefore treat a missing key as "no result for this issue" rather than
                    // expect a result whose fields are null.
                    if (data.m_2() != null) {
                        results.put(
                                batch.get(2).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // This block closes the constructor call on the same line as the errors
                    // argument, unlike its neighbours, but it builds the same three-part result.
                    if (data.m_3() != null) {
                        results.put(
                                batch.get(3).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList()))
                        );
                    }
                    // If m_4 is present but its note is null, the result holds a null id and a
                    // null url together with whatever errors list m_4 carries. This is the shape
                    // of a rejected note that still produced an alias response.
                    if (data.m_4() != null) {
                        results.put(
                                batch.get(4).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The errors fallback to Collections.emptyList() means the third field is
                    // never null when built here, so consumers can iterate over it without a null
                    // check.
                    if (data.m_5() != null) {
                        results.put(
                                batch.get(5).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The note id goes through Object::toString, so the stored value is its string
                    // form whatever type the generated id accessor returns. The url is passed
                    // through as returned.
                    if (data.m_6() != null) {
                        results.put(
                                batch.get(6).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // Reading m_7 only touches the response object; batch.get(7) is read again
                    // here only for its issueGlobalId, and the item itself is not changed.
                    if (data.m_7() != null) {
                        results.put(
                                batch.get(7).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The blocks run strictly from index 0 upward, which decides the winner when
                    // ids repeat. For example, if items 3 and 8 share an issue global id, the map
                    // ends up holding m_8's result for that id.
                    if (data.m_8() != null) {
                        results.put(
                                batch.get(8).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_9() != null) {
                        results.put(
                                batch.get(9).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // As a worked case, suppose all 27 aliases are present and items 2 and 10
                    // target the same issue. The map then has 26 entries, and that issue's entry
                    // comes from m_10.
                    if (data.m_10() != null) {
                        results.put(
                                batch.get(10).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_11() != null) {
                        results.put(
                                batch.get(11).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The same Optional chain is rebuilt three times per block. Each chain starts
                    // again from data.m_12(), so the three fields are read independently of each
                    // other.
                    if (data.m_12() != null) {
                        results.put(
                                batch.get(12).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_13() != null) {
                        results.put(
                                batch.get(13).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_14() != null) {
                        results.put(
                                batch.get(14).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_15() != null) {
                        results.put(
                                batch.get(15).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // Index 16 pairs with slots id16 and body16 set on the builder. The mutation's
                    // alias order is therefore tied to the list order built at that step.
                    if (data.m_16() != null) {
                        results.put(
                                batch.get(16).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_17() != null) {
                        results.put(
                                batch.get(17).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_18() != null) {
                        results.put(
                                batch.get(18).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_19() != null) {
                        results.put(
                                batch.get(19).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The earlier non-null check already guarantees m_20 is present here, so only
                    // the nested note and errors values can still trigger the fallbacks.
                    if (data.m_20() != null) {
                        results.put(
                                batch.get(20).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_21() != null) {
                        results.put(
                                batch.get(21).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_22() != null) {
                        results.put(
                                batch.get(22).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_22()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_22()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_23() != null) {
                        results.put(
                                batch.get(23).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_23()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_23()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_23()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // The pattern continues unchanged up to index 26. Any size other than 27 would
                    // need slots and blocks added or removed in both places, as well as a matching
                    // mutation type.
                    if (data.m_24() != null) {
                        results.put(
                                batch.get(24).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_24()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_24()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_24()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    if (data.m_25() != null) {
                        results.put(
                                batch.get(25).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_25()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_25()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_25()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }
                    // Index 26 is the highest index read, which is safe only because the guard
                    // fixed the list length at 27. This block completes the mapping for the final
                    // item of the batch.
                    if (data.m_26() != null) {
                        results.put(
                                batch.get(26).issueGlobalId,
                                new NoteCreationResult(
                                        Optional.ofNullable(data.m_26()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                                        Optional.ofNullable(data.m_26()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                                        Optional.ofNullable(data.m_26()).map(m -> m.errors()).orElse(Collections.emptyList())
                                )
                        );
                    }

                    // The returned map holds between 0 and 27 entries. It has fewer than 27 when
                    // aliases are null or issue ids repeat, and it carries nothing from
                    // rawTopLevelErrors.
                    return results;
                }, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)
        );
    }

}
