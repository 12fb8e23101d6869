/*
 * Creates notes on 14 issues through a single GraphQL mutation and returns a map from each issue's
 * global id to the outcome for that issue. processBatch first enforces a list of exactly 14
 * entries. It then writes entry i into the builder slots id_i and body_i and hands the mutation, a
 * converter lambda and the query options to GitLabClient.executeAndConvert. Inside the lambda,
 * response field m_i is read for i from 0 to 13 and filed under the global id of batch entry i.
 * Result and request are matched by position alone. The class keeps no state between calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes14Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Creates notes on exactly 14 issues with a single GraphQL mutation.
 * Mutation results that are null are left out of the returned map.
 */
public class IssueNoteBatchCreator14 implements IssueNoteBatchCreator {

    /**
     * The constant 14 has to equal the count of id/body builder calls and m_ accessors written out
     * in processBatch. Changing one without the others would pair results with the wrong entries
     * or miss some.
     */
    @Override
    public int getHandledBatchSize() {
        return 14;
    }

    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // The size test comes before the builder reads any entry. Without it, a 13-entry list
        // would fail at get(13) with an IndexOutOfBoundsException, and a 15-entry list would send
        // only the first 14 notes. Calling with a null list throws a NullPointerException from
        // size().
        if (batch.size() != getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        // List order decides the slot: batch.get(0) goes to id0/body0 and batch.get(13) to
        // id13/body13. A null element throws a NullPointerException on the field access.
        BatchCreateIssueNotes14Mutation mut = BatchCreateIssueNotes14Mutation.builder()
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
            .build();

        // throwTopLevelErrors(true) is set on the default options. The converter is given
        // rawTopLevelErrors but leaves it unused, building its output from data alone.
        return client.executeAndConvert(
            mut,
            (data, rawTopLevelErrors) -> {
                // The map is keyed by issueGlobalId. When two entries carry the same id, the later
                // slot's put replaces the earlier one, leaving fewer than 14 keys.
                Map<String, NoteCreationResult> results = new HashMap<>();
                // A null m_i adds nothing to the map. A response where all fourteen results are
                // null therefore gives an empty map rather than an exception.
                if (data.m_0() != null) {
                    // The outcome for slot 0 has three parts. The first is the note id as a
                    // String, through toString, or null when there is no note. The second is the
                    // note url, or null likewise. The third is the errors list, or an empty list
                    // when errors is null, so that argument is never null. Example: a result whose
                    // note has id 7 and errors null gives ("7", that url, []).
                    results.put(batch.get(0).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_1() != null) {
                    results.put(batch.get(1).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_2() != null) {
                    results.put(batch.get(2).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_3() != null) {
                    results.put(batch.get(3).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_4() != null) {
                    results.put(batch.get(4).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                // Each block repeats the slot 0 pattern with one index used twice. Here
                // batch.get(5) gives the key and data.m_5() the values, and the two numbers must
                // stay equal.
                if (data.m_5() != null) {
                    results.put(batch.get(5).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_6() != null) {
                    results.put(batch.get(6).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_7() != null) {
                    results.put(batch.get(7).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_8() != null) {
                    results.put(batch.get(8).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_9() != null) {
                    results.put(batch.get(9).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                // Two-digit slots work the same way: m_10 pairs with batch.get(10) and with
                // id10/body10 in the builder.
                if (data.m_10() != null) {
                    results.put(batch.get(10).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_11() != null) {
                    results.put(batch.get(11).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                if (data.m_12() != null) {
                    results.put(batch.get(12).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                // Slot 13 exists only in this 14-entry variant and is the highest index that the
                // size check permits.
                if (data.m_13() != null) {
                    results.put(batch.get(13).issueGlobalId,
                        new NoteCreationResult(
                            Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
                            Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
                            Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())));
                }
                // The HashMap is handed back as the converted result of executeAndConvert. It is
                // mutable and holds at most 14 entries, one per distinct issue id whose result was
                // not null.
                return results;
            },
            GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)
        );
    }
}
