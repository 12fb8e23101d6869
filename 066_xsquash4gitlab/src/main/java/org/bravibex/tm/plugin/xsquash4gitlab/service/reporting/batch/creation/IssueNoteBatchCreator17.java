/*
 * Sends exactly seventeen issue notes to GitLab in one GraphQL mutation and turns the per-slot
 * answers into a map keyed by issue global id. processBatch first checks the list length against
 * getHandledBatchSize. It then copies each entry's issueGlobalId and noteBody into the numbered
 * builder slots 0 to 16 of BatchCreateIssueNotes17Mutation. The built mutation goes to
 * GitLabClient.executeAndConvert with a converter lambda, which reads result fields m_0 to m_16
 * back by the same index and builds one NoteCreationResult per non-null field. The class has no
 * fields, so nothing is kept between calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes17Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size variant of IssueNoteBatchCreator: its mutation type has exactly seventeen id/body
 * pairs, so it only accepts lists of that length.
 */
public class IssueNoteBatchCreator17 implements IssueNoteBatchCreator {
	/**
	 * Reports the single list length processBatch accepts; the size guard compares against this
	 * same method, so the two stay in step within this class.
	 */
	@Override
	public int getHandledBatchSize() {
		return 17;
	}

	/**
	 * Returns a map from issue global id to the outcome for that issue. An issue whose result
	 * field comes back null gets no entry, so callers must treat a missing key as no answer rather
	 * than expect seventeen keys.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The guard runs before any batch.get call. A list of 16 fails here with
		// IllegalStateException instead of an IndexOutOfBoundsException at slot 16, and a list of
		// 18 fails here instead of having its last entry left out of the mutation.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		
		// Slot i of the mutation takes entry i of the list, so list order decides which result
		// field belongs to which issue; reordering or skipping a line here would pair a body with
		// the wrong id or leave a slot unset.
		BatchCreateIssueNotes17Mutation mut = BatchCreateIssueNotes17Mutation.builder()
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
			.build();

		// The converter receives the typed data and the raw top-level errors but never reads
		// rawTopLevelErrors, leaving them to the throwTopLevelErrors(true) option in the last
		// argument. The lambda reads batch again when it runs, so the list must not change between
		// building the mutation and this callback.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// The map is keyed by issue global id. If the same issue appears twice in the batch,
			// the later slot's put replaces the earlier one: entries 3 and 9 sharing an id leave
			// only the result from m_9.
			Map<String, NoteCreationResult> results = new HashMap<>();
			// Each result becomes a NoteCreationResult of note id, note URL and error list. The id
			// is turned into a String with toString. If the note is absent, both id and URL are
			// null, and a null errors list becomes an empty list, so consumers can iterate errors
			// without a null check.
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
			// Slot 1 follows the same pattern, keyed by batch.get(1); each later block changes
			// only the index, which must match in both the m_ accessor and the batch.get call.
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
			// A null m_6 leaves the issue of batch.get(6) out of the map entirely, while the other
			// slots are still read.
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
			// This is the last slot, index 16, which equals getHandledBatchSize() - 1; a mutation
			// with more slots needs one block per extra index here as well as in the builder.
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
			// The map holds one entry per non-null result field, so it has between zero and
			// seventeen entries; processBatch returns whatever executeAndConvert yields for this
			// converter.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
