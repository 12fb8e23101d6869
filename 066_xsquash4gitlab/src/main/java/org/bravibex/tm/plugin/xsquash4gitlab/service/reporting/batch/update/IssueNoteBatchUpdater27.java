/*
 * Turns a list of 27 notes into one GraphQL update mutation and converts the reply into error
 * messages keyed by issue global id. The size is checked first. Each note's id and body are then
 * copied by position into the generated builder, and the client executes the mutation. Its
 * callback builds one entry per batch position from the matching m_N alias before passing the map
 * and the raw top-level errors to the inherited extractTopErrorLevelErrors. Batch order ties each
 * request slot to its reply alias, so callers must not reorder the list during the call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes27Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Sends exactly 27 existing issue notes in one mutation and returns their error messages keyed by
 * issue global id. It differs from the 26-note updater only in the extra slot 26 and the extra
 * alias m_26.
 */
public class IssueNoteBatchUpdater27 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Must stay equal to the number of id/body slots in the builder chain and of m_N aliases read
	 * in the callback, which are 27 each. If any of the three changes alone, valid batches would
	 * fail or notes would be dropped.
	 */
	@Override
	public int getHandledBatchSize() {
		return 27;
	}

	/**
	 * The result holds one entry per issue id in the batch. Per-alias errors are added first, and
	 * top-level errors are merged in afterwards. An empty list means no error was reported for
	 * that note.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// A list of 26 is rejected here with 26 != 27. Without the check it would reach
		// batch.get(26) and throw an IndexOutOfBoundsException. A list of 28 would have its last
		// note ignored without any error, since only indices 0 to 26 are read.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Slot N takes batch entry N: existingNoteGlobalId selects the note to overwrite and
		// noteBody supplies the new text. Issue ids are not sent at all; they are only used
		// afterwards as keys for the result.
		final var mut= BatchUpdateIssueNotes27Mutation.builder()
		.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
		.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
		.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
		.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
		.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
		.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
		.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
		.id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
		.id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody)
		.id9(batch.get(9).existingNoteGlobalId).body9(batch.get(9).noteBody)
		.id10(batch.get(10).existingNoteGlobalId).body10(batch.get(10).noteBody)
		.id11(batch.get(11).existingNoteGlobalId).body11(batch.get(11).noteBody)
		.id12(batch.get(12).existingNoteGlobalId).body12(batch.get(12).noteBody)
		.id13(batch.get(13).existingNoteGlobalId).body13(batch.get(13).noteBody)
		.id14(batch.get(14).existingNoteGlobalId).body14(batch.get(14).noteBody)
		.id15(batch.get(15).existingNoteGlobalId).body15(batch.get(15).noteBody)
		.id16(batch.get(16).existingNoteGlobalId).body16(batch.get(16).noteBody)
		.id17(batch.get(17).existingNoteGlobalId).body17(batch.get(17).noteBody)
		.id18(batch.get(18).existingNoteGlobalId).body18(batch.get(18).noteBody)
		.id19(batch.get(19).existingNoteGlobalId).body19(batch.get(19).noteBody)
		.id20(batch.get(20).existingNoteGlobalId).body20(batch.get(20).noteBody)
		.id21(batch.get(21).existingNoteGlobalId).body21(batch.get(21).noteBody)
		.id22(batch.get(22).existingNoteGlobalId).body22(batch.get(22).noteBody)
		.id23(batch.get(23).existingNoteGlobalId).body23(batch.get(23).noteBody)
		.id24(batch.get(24).existingNoteGlobalId).body24(batch.get(24).noteBody)
		.id25(batch.get(25).existingNoteGlobalId).body25(batch.get(25).noteBody)
		.id26(batch.get(26).existingNoteGlobalId).body26(batch.get(26).noteBody)
		.build();
		// executeAndConvert hands the callback the typed data and the raw top-level errors
		// together, and the map built here becomes the return value of processBatch. Each m_N is
		// read against batch.get(N), so a wrong index on either side would file one note's errors
		// under another issue.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Map.ofEntries throws IllegalArgumentException if two notes share an issue id, and
			// NullPointerException if an id is null. A missing m_N payload, or null errors,
			// becomes an empty list. The copy into a HashMap keeps the map mutable for the merge
			// below.
			var errorsByIssueId = new HashMap<>(Map.<String, List<String>>ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(24).issueGlobalId, Optional.ofNullable(data.m_24()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(25).issueGlobalId, Optional.ofNullable(data.m_25()).map(n -> n.errors()).orElse(new ArrayList<String>())),
				Map.entry(batch.get(26).issueGlobalId, Optional.ofNullable(data.m_26()).map(n -> n.errors()).orElse(new ArrayList<String>()))
			));

			// Called only once every per-alias entry exists, since it receives this same map along
			// with the batch and the raw errors to merge into it. Moving it before the map is
			// built would leave nothing to merge into.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// Every issue id from the batch is present as a key. An empty list means that neither
			// its alias nor the merge step reported anything for that note.
			return errorsByIssueId;
		});
  }
}
