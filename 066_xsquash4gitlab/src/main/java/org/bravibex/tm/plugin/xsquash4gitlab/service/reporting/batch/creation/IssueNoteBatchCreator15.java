/*
 * Sends fifteen issue notes to GitLab in one GraphQL mutation and maps each note's outcome back to
 * the issue it targeted. List position is the only link between input and output. Element N fills
 * the idN and bodyN variables of the generated mutation, and the response field m_N is read back
 * as that element's result. A size check runs first, so a wrong-sized list fails before any
 * request is built. The returned map is keyed by issue global id and holds an entry only where m_N
 * came back non-null.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes15Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size creator: processBatch accepts a list of exactly fifteen elements and rejects any
 * other length.
 */
public class IssueNoteBatchCreator15 implements IssueNoteBatchCreator {

	/**
	 * Fifteen matches the id0..id14 and body0..body14 pairs set on the mutation builder, and
	 * processBatch uses it as the required list length.
	 */
	@Override
	public int getHandledBatchSize() {
		return 15;
	}

	/**
	 * Builds one mutation from the batch, runs it through the client, and turns the response data
	 * into a map from issue global id to NoteCreationResult. Nothing here catches what the client
	 * throws, so it reaches the caller.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Keeps the fixed index reads in range. With 14 elements batch.get(14) would throw, and
		// with 16 the last element would be quietly dropped from the mutation.
		if (batch.size() != this.getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// List order decides which alias carries which note. The converter reads the same list
		// back by the same indices, so the list must not change while the call is running.
		BatchCreateIssueNotes15Mutation mut = BatchCreateIssueNotes15Mutation.builder().id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody).id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody).id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody).id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody).id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody).id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody).id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody).id7(batch.get(7).issueGlobalId).body7(batch.get(7).noteBody).id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody).id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody).id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody).id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody).id12(batch.get(12).issueGlobalId).body12(batch.get(12).noteBody).id13(batch.get(13).issueGlobalId).body13(batch.get(13).noteBody).id14(batch.get(14).issueGlobalId).body14(batch.get(14).noteBody).build();
		// Top-level errors are configured to be thrown, so the converter ignores its
		// rawTopLevelErrors argument and inspects only the per-alias fields.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// If the same issue global id appears twice in the batch, the later index overwrites
			// the earlier result, so the map can end up with fewer than fifteen entries.
			Map<String, NoteCreationResult> results = new HashMap<>();
			// A null m_0 adds nothing for element 0, and the missing key is the only trace of that
			// note in the result.
			if (data.m_0() != null) {
				// A null note gives a null id and a null url, the id is turned into a String with
				// toString, and null errors become an empty list. For example, a payload with no
				// note and errors ["x"] yields (null, null, ["x"]).
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// The blocks for 1 to 14 repeat this pattern. On each one the index in m_N and in
			// batch.get(N) must stay equal, or a result is stored under another issue's id.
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
				// Index 14 is the final element that the size check guarantees exists.
				results.put(batch.get(14).issueGlobalId, new NoteCreationResult(Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null), Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null), Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())));
			}
			// Holds from 0 entries (every payload null) up to 15.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}

}
