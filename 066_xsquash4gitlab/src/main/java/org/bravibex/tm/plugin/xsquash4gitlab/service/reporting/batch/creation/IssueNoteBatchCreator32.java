/*
 * Creates notes on exactly 32 GitLab issues with one GraphQL mutation and turns the reply into a
 * map of per-issue results. processBatch first rejects any list whose size differs from
 * getHandledBatchSize. It then copies each NoteProcessInfo, by list position, into the numbered id
 * and body variables of the generated mutation. executeAndConvert passes the typed reply to a
 * converter lambda, which reads the numbered aliases m_0 to m_31. Each non-null alias is filed
 * under the issue global id found at the same list position, so list order is the only link
 * between a request slot and its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes32Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size implementation of IssueNoteBatchCreator: the size reported by getHandledBatchSize
 * must equal the number of slots used both in the builder chain and in the result gathering, here
 * 32.
 */
public class IssueNoteBatchCreator32 implements IssueNoteBatchCreator {
	@Override
	public int getHandledBatchSize() {
		// Must match the 32 idN/bodyN pairs and the 32 m_N aliases below; changing this number
		// alone breaks either the size check or the index reads.
		return 32;
	}

	/**
	 * Returns a map from issue global id to NoteCreationResult. It may hold fewer than 32 entries,
	 * because positions whose alias comes back null get no entry and equal issue ids in one batch
	 * share a single key.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// The size must match exactly, not just reach a minimum. A 31-element list is rejected
		// here instead of failing later at batch.get(31), and a 33-element list is rejected
		// instead of having its last item silently ignored.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Slot N of the mutation takes the issueGlobalId and noteBody of batch element N, so
		// id0/body0 come from index 0 and id31/body31 from index 31; the reply alias m_N refers
		// back to that same slot.
		BatchCreateIssueNotes32Mutation mut = BatchCreateIssueNotes32Mutation.builder()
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
			.id29(batch.get(29).issueGlobalId)
			.body29(batch.get(29).noteBody)
			.id30(batch.get(30).issueGlobalId)
			.body30(batch.get(30).noteBody)
			.id31(batch.get(31).issueGlobalId)
			.body31(batch.get(31).noteBody)
			.build();

		// The converter still reads the captured batch list to map each alias back to its issue
		// id, so the list must keep the order used to build the mutation. The options are the
		// defaults with throwTopLevelErrors set to true, and the lambda's second parameter is not
		// read.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Gather results
			Map<String, NoteCreationResult> results = new HashMap<>();
			// A null m_0 leaves the issue at index 0 out of the map entirely, so a caller doing
			// results.get(id) receives null rather than a NoteCreationResult carrying errors.
			if (data.m_0() != null) {
				// NoteCreationResult gets three values. The first is the note id as a string, or
				// null when the note is absent. The second is the note url, or null. The third is
				// the errors list, or an empty list when it is null. For example, a reply with a
				// null note and a one-message errors list yields (null, null, that one-message
				// list).
				results.put(
					batch.get(0).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			// Alias m_1 pairs with batch.get(1), the element whose values filled id1 and body1 in
			// the builder.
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
			// If elements 0 and 2 carry the same issueGlobalId, this put replaces the entry
			// written for slot 0, so only the later slot's result survives.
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
			// The note id goes through Object::toString, so the result always stores the id's
			// string form whatever type the generated note exposes.
			if (data.m_3() != null) {
				results.put(
					batch.get(3).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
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
			// Index 10 here must agree with alias m_10 and with id10/body10 in the builder. A
			// mismatch would file one issue's note under another issue's key without raising any
			// error.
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
			// Inside each block the alias is already known to be non-null, so the null and
			// empty-list defaults in the Optional chains come only from a missing note, a missing
			// note field or missing errors.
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
			// Slots are gathered independently: a null alias or a non-empty error list at slot 19
			// does not stop slots 20 to 31 from being recorded.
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
			// This errors list comes only from m_25().errors(). Top-level errors from the reply
			// are not merged into any per-issue result here.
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
			if (data.m_27() != null) {
				results.put(
					batch.get(27).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_27()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_27()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_27()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			if (data.m_28() != null) {
				results.put(
					batch.get(28).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_28()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_28()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_28()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			if (data.m_29() != null) {
				results.put(
					batch.get(29).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_29()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_29()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_29()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			if (data.m_30() != null) {
				results.put(
					batch.get(30).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_30()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_30()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_30()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			// Slot 31 is the last alias and pairs with batch.get(31), the highest index that the
			// size check guarantees exists.
			if (data.m_31() != null) {
				results.put(
					batch.get(31).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_31()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_31()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_31()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			// The returned map is a new HashMap with no defined key order. Its size ranges from 0,
			// when every alias is null, up to 32.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
