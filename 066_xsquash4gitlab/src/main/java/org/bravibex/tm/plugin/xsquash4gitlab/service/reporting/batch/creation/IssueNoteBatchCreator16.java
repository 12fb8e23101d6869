/*
 * Creates sixteen issue notes on GitLab through a single aliased GraphQL mutation and returns each
 * note's outcome keyed by its issue. The element at list index N supplies the idN and bodyN
 * mutation variables, and the response alias m_N is read back for that same element. The batch
 * length is checked before the mutation is built, so no request goes out for a wrongly sized list.
 * The conversion callback is the only place results are assembled. An alias that comes back null
 * leaves its issue out of the returned map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes16Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles batches of exactly sixteen. A list of any other length is rejected by processBatch with
 * an IllegalStateException.
 */
public class IssueNoteBatchCreator16 implements IssueNoteBatchCreator {

	/**
	 * Sixteen equals the number of id/body pairs, id0..id15, set on the builder. processBatch
	 * compares the list size against this value.
	 */
	@Override
	public int getHandledBatchSize() {
		return 16;
	}

	/**
	 * Builds one mutation, executes it with the client, and converts the per-alias payloads into
	 * NoteCreationResult values keyed by issue global id. Client exceptions are not caught here
	 * and propagate.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The builder and converter use hard-coded indices 0 to 15. A shorter list would fail
		// partway with an index error, and a longer one would have its extra elements ignored.
		if (batch.size() != this.getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Index N of the batch becomes idN/bodyN. The converter later looks up batch.get(N) for
		// alias m_N, so the list must keep the same contents and order until the call returns.
		BatchCreateIssueNotes16Mutation mut = BatchCreateIssueNotes16Mutation.builder().id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody).id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody).id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody).id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody).id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody).id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody).id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody).id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody).id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody).id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody).id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody).id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody).id12(batch.get(12).issueGlobalId).body12(batch.get(12).noteBody).id13(batch.get(13).issueGlobalId).body13(batch.get(13).noteBody).id14(batch.get(14).issueGlobalId).body14(batch.get(14).noteBody).id15(batch.get(15).issueGlobalId).body15(batch.get(15).noteBody).build();
		// With throwTopLevelErrors(true), top-level errors are not passed to the converter to
		// handle, so rawTopLevelErrors goes unread and the callback reads only data.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keys are issue global ids. Two batch elements for the same issue collapse into one
			// entry, with the higher index winning.
			Map<String, NoteCreationResult> results = new HashMap<>();
			// A null alias payload means no entry for that element, rather than an entry full of
			// nulls.
			if (data.m_0() != null) {
				// The Optional chain guards the nested fields. A missing note yields null id and
				// url, a note id becomes its toString form, and a missing errors list becomes
				// empty. For example, a payload with a note but null errors gives (id string, url,
				// []).
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Each following block differs only in its index. A mismatch between m_N and
			// batch.get(N) would attach results to the wrong issue without any error.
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
			// Alias m_15 belongs to the sixteenth element, the last one the size check guarantees.
			if (data.m_15() != null) {
				results.put(batch.get(15).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Size runs from 0, when every alias is null, to 16, and is lower when aliases are
			// null or issue ids repeat.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}

}
