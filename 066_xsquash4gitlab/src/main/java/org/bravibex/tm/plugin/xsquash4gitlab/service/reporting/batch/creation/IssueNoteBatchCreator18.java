/*
 * Creates eighteen issue notes through a single GraphQL mutation and reports each outcome under
 * the issue's global id. processBatch rejects any list whose size differs from
 * getHandledBatchSize. It fills the eighteen numbered id/body slots of
 * BatchCreateIssueNotes18Mutation from the list in order, then runs it with
 * GitLabClient.executeAndConvert. The converter lambda maps result fields m_0 to m_17 back to list
 * entries by position and skips any field that is null. The class holds no state; all data flows
 * through the arguments and the returned map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes18Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Handles only lists of eighteen notes, matching the fixed number of id/body slots in its
 * generated mutation type.
 */
public class IssueNoteBatchCreator18 implements IssueNoteBatchCreator {
	/**
	 * Eighteen is the only length processBatch accepts, because the guard below calls this method
	 * rather than repeating the number.
	 */
	@Override
	public int getHandledBatchSize() {
		return 18;
	}

	/**
	 * Produces a map from issue global id to NoteCreationResult. Issues whose result field is null
	 * are absent, so the map can hold fewer than eighteen keys even when no exception is thrown.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The length is checked before any indexing. A 17-entry list would otherwise throw
		// IndexOutOfBoundsException at batch.get(17), and a 19-entry list would lose its last note
		// without notice; both now end in IllegalStateException.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		
		// Builder slot i is filled from list entry i, from 0 to 17. The converter relies on this
		// same index to key result m_i by batch.get(i).issueGlobalId, so the two lists of indices
		// must stay aligned.
		BatchCreateIssueNotes18Mutation mut = BatchCreateIssueNotes18Mutation.builder()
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
			.build();

		// The second lambda parameter, rawTopLevelErrors, goes unused; the options argument sets
		// throwTopLevelErrors(true) instead. Because the lambda indexes batch when it runs, the
		// caller must leave the list unchanged until this call returns.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// With a HashMap, a duplicated issue global id keeps only the last slot's result: if
			// entries 0 and 17 share an id, the result from m_17 overwrites the one from m_0.
			Map<String, NoteCreationResult> results = new HashMap<>();
			// When m_0 is present, its note id is converted to a String and its note URL is
			// copied; both become null when the note itself is missing. Missing errors become
			// Collections.emptyList(), so the error list in each stored result is non-null.
			if (data.m_0() != null) {
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_0())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_0())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_0())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			// Slot 1 repeats the same mapping; in each of these blocks the m_ accessor number and
			// the batch.get index must be the same value, or a result would be filed under the
			// wrong issue.
			if (data.m_1() != null) {
				results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_1())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_1())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_1())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_2() != null) {
				results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_2())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_2())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_2())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_3() != null) {
				results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_3())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_3())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_3())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_4() != null) {
				results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_4())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_4())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_4())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_5() != null) {
				results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_5())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_5())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_5())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_6() != null) {
				results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_6())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_6())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_6())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			// When m_7 is null, the issue from batch.get(7) simply gets no map entry, and the
			// later slots are still processed.
			if (data.m_7() != null) {
				results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_7())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_7())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_7())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_8() != null) {
				results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_8())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_8())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_8())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_9() != null) {
				results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_9())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_9())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_9())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_10() != null) {
				results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_10())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_10())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_10())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_11() != null) {
				results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_11())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_11())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_11())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_12() != null) {
				results.put(batch.get(12).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_12())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_12())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_12())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_13() != null) {
				results.put(batch.get(13).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_13())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_13())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_13())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_14() != null) {
				results.put(batch.get(14).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_14())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_14())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_14())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_15() != null) {
				results.put(batch.get(15).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_15())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_15())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_15())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			if (data.m_16() != null) {
				results.put(batch.get(16).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_16())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_16())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_16())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			// Slot 17 is the final one, equal to getHandledBatchSize() - 1; it exists only in this
			// eighteen-slot variant and reads field m_17 of the larger mutation's data.
			if (data.m_17() != null) {
				results.put(batch.get(17).issueGlobalId, new NoteCreationResult(
				
					Optional.ofNullable(data.m_17())
						.map(m -> m.note())
						.map(note -> note.id()).map(Object::toString).orElse(null),
					
					Optional.ofNullable(data.m_17())
						.map(m -> m.note())
						.map(note -> note.url()).orElse(null)
					,
					Optional.ofNullable(data.m_17())
						.map(m -> m.errors()).orElse(Collections.emptyList()))
				);
			}
			// The map has between zero and eighteen entries, one for each non-null result field;
			// processBatch returns whatever executeAndConvert yields for this converter and these
			// options.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
