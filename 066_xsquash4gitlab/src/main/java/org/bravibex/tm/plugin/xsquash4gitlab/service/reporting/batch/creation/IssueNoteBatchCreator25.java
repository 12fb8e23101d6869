/*
 * Creates notes on exactly 25 issues with one GraphQL mutation and maps each per-issue response
 * back to the issue it was sent for. The creator accepts only a batch of exactly 25
 * NoteProcessInfo entries and copies entry i's issue global id and note body into the mutation's
 * numbered slot i. It sends the mutation through the given GitLabClient. The conversion callback
 * then reads the numbered result field m_i for each slot and turns it into a NoteCreationResult
 * keyed by that same entry's issue global id. The class holds no fields, so nothing carries over
 * from one processBatch call to the next.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes25Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size implementation of IssueNoteBatchCreator. The size reported by getHandledBatchSize has
 * to match the numbered slots used below, id0/body0 to id24/body24 in the builder and m_0 to m_24
 * in the callback. Changing the number without changing both sides breaks the index pairing
 * between requests and results.
 */
public class IssueNoteBatchCreator25 implements IssueNoteBatchCreator {
	@Override
	public int getHandledBatchSize() {
		// processBatch uses this value as an exact-size check, not as an upper bound. A caller
		// holding 30 entries cannot pass them here as one list, and neither can a caller holding
		// 10.
		return 25;
	}

	/**
	 * Returns a map from issue global id to the outcome of creating that issue's note. Only slots
	 * whose result field in the response is non-null get an entry, so the map can be smaller than
	 * the batch.
	 */
	@Override
	public Map<String,NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Example: a list of 24 entries fails here with IllegalStateException before any mutation
		// is built or sent. This check is also what keeps batch.get(24) below from throwing
		// IndexOutOfBoundsException. A list of 26 fails too, instead of silently dropping the last
		// entry.
		if(batch.size() != this.getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Slot i always carries batch entry i, with its id and body set together. The callback
		// reads batch.get(i) again to key the result m_i, so requests and results stay paired only
		// through this shared index.
		BatchCreateIssueNotes25Mutation mut = BatchCreateIssueNotes25Mutation.builder()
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
			.build();

		// The lambda is the converter handed to executeAndConvert, and the map it returns becomes
		// this method's result. The options are the defaults with throwTopLevelErrors set to true.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keyed by issue global id. If two batch entries share an id, the later slot's put
			// replaces the earlier one, so the map can hold fewer than 25 entries even when every
			// slot has a result.
			Map<String, NoteCreationResult> results = new HashMap<>();
			// A null m_0 leaves issue 0 out of the map entirely rather than recording an empty
			// result. For the caller, a missing key is the only sign that slot 0 came back without
			// a result.
			if(data.m_0() != null) {
				// The three Optional chains build the result. The id is the note's id converted
				// with toString, or null when the note or its id is absent. The url is null under
				// the same conditions. The errors list falls back to an empty list, so it is never
				// null. Example: a response where note is null and errors holds one message gives
				// a result with null id, null url and that one message.
				results.put(
					batch.get(0).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_0())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_0())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_0())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// Slot 1 follows the same rules as slot 0, keyed by batch.get(1).issueGlobalId. Each
			// block that follows differs only in its index, and the index in m_i must equal the
			// one in batch.get(i), or a result is stored under the wrong issue.
			if(data.m_1() != null) {
				results.put(
					batch.get(1).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_1())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_1())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_1())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_2() != null) {
				results.put(
					batch.get(2).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_2())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_2())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_2())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_3() != null) {
				results.put(
					batch.get(3).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_3())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_3())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_3())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_4() != null) {
				results.put(
					batch.get(4).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_4())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_4())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_4())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// Slot 5 is keyed by batch.get(5). A null note with a non-empty errors list still
			// produces an entry here, so a present key does not by itself mean the note was
			// created.
			if(data.m_5() != null) {
				results.put(
					batch.get(5).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_5())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_5())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_5())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_6() != null) {
				results.put(
					batch.get(6).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_6())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_6())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_6())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_7() != null) {
				results.put(
					batch.get(7).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_7())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_7())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_7())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_8() != null) {
				results.put(
					batch.get(8).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_8())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_8())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_8())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_9() != null) {
				results.put(
					batch.get(9).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_9())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_9())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_9())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// From slot 10 on, the accessors use two-digit names, m_10 to m_24. These match
			// id10/body10 to id24/body24 set in the builder.
			if(data.m_10() != null) {
				results.put(
					batch.get(10).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_10())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_10())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_10())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// Slot 11 follows the same null handling. When m_11 is present but its errors field is
			// null, the stored errors list is empty rather than null.
			if(data.m_11() != null) {
				results.put(
					batch.get(11).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_11())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_11())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_11())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_12() != null) {
				results.put(
					batch.get(12).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_12())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_12())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_12())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_13() != null) {
				results.put(
					batch.get(13).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_13())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_13())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_13())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_14() != null) {
				results.put(
					batch.get(14).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_14())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_14())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_14())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_15() != null) {
				results.put(
					batch.get(15).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_15())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_15())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_15())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_16() != null) {
				results.put(
					batch.get(16).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_16())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_16())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_16())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_17() != null) {
				results.put(
					batch.get(17).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_17())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_17())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_17())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_18() != null) {
				results.put(
					batch.get(18).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_18())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_18())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_18())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// Slot 19 is keyed by batch.get(19). If entry 19 repeats an id seen in an earlier
			// slot, this put overwrites that earlier result.
			if(data.m_19() != null) {
				results.put(
					batch.get(19).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_19())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_19())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_19())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_20() != null) {
				results.put(
					batch.get(20).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_20())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_20())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_20())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_21() != null) {
				results.put(
					batch.get(21).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_21())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_21())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_21())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_22() != null) {
				results.put(
					batch.get(22).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_22())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_22())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_22())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			if(data.m_23() != null) {
				results.put(
					batch.get(23).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_23())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_23())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_23())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// Slot 24 is the last one. It reads batch.get(24), which exists only because the size
			// check at the top rejected any list shorter than 25.
			if(data.m_24() != null) {
				results.put(
					batch.get(24).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_24())
							.map(r -> r.note())
							.map(n -> n.id())
							.map(id -> id.toString())
							.orElse(null),
						Optional.ofNullable(data.m_24())
							.map(r -> r.note())
							.map(n -> n.url())
							.orElse(null),
						Optional.ofNullable(data.m_24())
							.map(r -> r.errors())
							.orElse(Collections.emptyList())
					)
				);
			}
			// The map is returned as built. A HashMap keeps no insertion order, so callers have to
			// look results up by issue global id rather than iterate them in batch order.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
