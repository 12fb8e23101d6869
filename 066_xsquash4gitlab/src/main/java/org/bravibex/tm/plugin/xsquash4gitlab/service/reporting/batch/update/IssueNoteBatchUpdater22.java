package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes22Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * This object specializes in the processing of batches of 22 elements.
 */
public class IssueNoteBatchUpdater22 extends AbstractIssueNoteBatchUpdater {

	/**
	 * The batching code can use this size to pick this updater, so it must match the number of
	 * id/body pairs set in the builder below.
	 */
	@Override
	public int getHandledBatchSize() {
		// This must stay equal to the number of idN/bodyN pairs and m_N entries in this class, 22
		// here, indices 0 to 21.
		return 22;
	}

	/**
	 * Processes a new issue notes batch.
	 * This method needs 22 items in given list.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

		// Checked before any get(i) call. A shorter list would otherwise fail with an
		// IndexOutOfBoundsException partway through. A longer list would quietly send only the
		// first 22 notes.
		if(batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Item i of the batch fills slot i of the mutation. The same index i links result m_i back
		// to that item's issue id, so slot order must match batch order.
		BatchUpdateIssueNotes22Mutation mut = BatchUpdateIssueNotes22Mutation.builder()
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
    		.build();

		// The converter gets the typed response data and the raw top-level errors. Its map is the
		// value this method returns.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keys are issue global ids. Map.ofEntries throws if two items share an id or if an id
			// is null, so every id in a batch must be distinct and non-null. A null m_i or a null
			// errors list both become an empty list, so each note always has a non-null entry. The
			// HashMap copy makes the map mutable, since Map.ofEntries returns an immutable map.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes22Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes22Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes22Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes22Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes22Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes22Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes22Mutation.M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes22Mutation.M_7::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes22Mutation.M_8::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes22Mutation.M_9::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes22Mutation.M_10::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes22Mutation.M_11::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes22Mutation.M_12::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes22Mutation.M_13::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes22Mutation.M_14::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes22Mutation.M_15::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchUpdateIssueNotes22Mutation.M_16::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(BatchUpdateIssueNotes22Mutation.M_17::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(BatchUpdateIssueNotes22Mutation.M_18::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(BatchUpdateIssueNotes22Mutation.M_19::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(BatchUpdateIssueNotes22Mutation.M_20::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(BatchUpdateIssueNotes22Mutation.M_21::errors).orElse(new ArrayList<>()))
			));

			// This runs after the per-note entries exist, so top-level errors are handled with
			// every batch id already present in the map.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

			// An empty list for an issue id means no error was reported for that note.
			return errorsByIssueId;
		});
	}

}
