/*
 * Sends exactly twenty issue notes in one GraphQL mutation and maps each numbered result back to
 * the global ID of the issue it was sent to. processBatch first checks the list length against
 * getHandledBatchSize. It then copies list positions 0 to 19 into the builder's numbered id and
 * body slots and passes the built mutation, a converter lambda and query options to the client.
 * The converter reads result fields m_0 to m_19 in the same order, so position N in the list
 * always pairs slot N with field m_N. The map that the converter builds is what processBatch
 * returns.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes20Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * An implementation of {@link IssueNoteBatchCreator} that creates notes in batches of 20.
 */
public class IssueNoteBatchCreator20 implements IssueNoteBatchCreator {

	/**
	 * The value 20 must match the twenty numbered slots hard-wired in processBatch; changing it
	 * alone would let the size check accept lists that the builder and converter code cannot index
	 * correctly.
	 */
	@Override
	public int getHandledBatchSize() {
		return 20;
	}

	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Any other length is rejected before a request is built. For example, a 19-element list
		// would otherwise fail with IndexOutOfBoundsException at batch.get(19), and a 21-element
		// list would have its last note silently left out of the mutation.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Slot N receives issueGlobalId and noteBody from batch element N, and the converter below
		// uses the same index N to tell which issue each result belongs to, so the numbering in
		// both places must stay in step.
		BatchCreateIssueNotes20Mutation mut =
			BatchCreateIssueNotes20Mutation.builder()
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
				.build();

		// executeAndConvert runs the mutation and applies the lambda to the response data, with
		// the options shown. The lambda never reads rawTopLevelErrors, so per-note failures reach
		// the caller only through each result's errors list.
		return client
			.executeAndConvert(mut,
				(data, rawTopLevelErrors) -> {
					// Results are keyed by issueGlobalId. If two batch elements carry the same
					// issue ID, the higher index is put last and replaces the earlier entry, so
					// the map can hold fewer than twenty entries even when every slot answered.
					Map<String, NoteCreationResult> results = new HashMap<>();
					// A null m_0 adds no entry at all for that issue, rather than an entry with
					// empty fields, so callers see a missing key for a slot that returned nothing.
					if (data.m_0() != null) {
						// The outer Optional.ofNullable is never empty here because of the check
						// above; the chain only guards the nested values. A null note, id or url
						// yields null, and the id is turned into a String with toString. Null
						// errors become an empty list. Example: a note of null with errors ["x"]
						// gives a result of (null, null, ["x"]).
						results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_0()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_0()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_0()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					// Same handling as slot 0, with m_1 matched to batch.get(1); each of the
					// following blocks repeats this with its own index.
					if (data.m_1() != null) {
						results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_1()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_1()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_1()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_2() != null) {
						results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_2()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_2()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_2()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_3() != null) {
						results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_3()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_3()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_3()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_4() != null) {
						results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_4()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_4()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_4()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_5() != null) {
						results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_5()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_5()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_5()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_6() != null) {
						results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_6()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_6()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_6()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_7() != null) {
						results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_7()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_7()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_7()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_8() != null) {
						results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_8()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_8()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_8()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					// Slot 9 follows the same rule: the index in data.m_9 and in batch.get(9) must
					// be identical, or a created note would be reported against the wrong issue.
					if (data.m_9() != null) {
						results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_9()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_9()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_9()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_10() != null) {
						results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_10()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_10()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_10()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_11() != null) {
						results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_11()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_11()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_11()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_12() != null) {
						results.put(batch.get(12).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_12()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_12()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_12()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_13() != null) {
						results.put(batch.get(13).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_13()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_13()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_13()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					// The blocks run in ascending index order, which is what decides which entry
					// remains when issue IDs repeat within the batch.
					if (data.m_14() != null) {
						results.put(batch.get(14).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_14()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_14()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_14()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_15() != null) {
						results.put(batch.get(15).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_15()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_15()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_15()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_16() != null) {
						results.put(batch.get(16).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_16()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_16()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_16()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_17() != null) {
						results.put(batch.get(17).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_17()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_17()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_17()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					if (data.m_18() != null) {
						results.put(batch.get(18).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_18()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_18()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_18()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					// m_19 is the last slot, matching the final builder slot id19 and body19; a
					// batch size of 20 means indices 0 through 19 and nothing beyond.
					if (data.m_19() != null) {
						results.put(batch.get(19).issueGlobalId, new NoteCreationResult(
							Optional.ofNullable(data.m_19()).map(m -> m.note()).map(n -> n.id()).map(Object::toString)
								.orElse(null),
							Optional.ofNullable(data.m_19()).map(m -> m.note()).map(n -> n.url())
								.orElse(null),
							Optional.ofNullable(data.m_19()).map(m -> m.errors())
								.orElse(Collections.emptyList())
						));
					}
					// The returned map may be empty if every result field was null, and it never
					// contains keys that are not among the batch's issue IDs.
					return results;
				},
				GraphqlQueryOptions.defaultOptions()
					//Top-level errors are always thrown for the whole batch.
					.throwTopLevelErrors(true)
			);
	}


}
