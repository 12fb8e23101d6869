/*
 * Updates the bodies of exactly 16 existing notes in a single GraphQL mutation sent through the
 * GitLab client, and gathers error messages per issue. processBatch checks the batch length
 * against getHandledBatchSize, then fills the generated mutation's numbered id/body slots by list
 * position and runs it through executeAndConvert. The converter reads each numbered result alias
 * back by the same position and hands the map to the inherited extractTopErrorLevelErrors. Nothing
 * is kept between calls: all state lives in the batch list and the converter's local map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes16Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * <p>
 *  This IssueBatchUpdater handles batches of 16 notes to be modified.
 * </p>
 */
public class IssueNoteBatchUpdater16 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Overrides the parent's size hook, which processBatch uses as its length guard.
	 */
	@Override
	public int getHandledBatchSize() {
		// Must equal the number of id/body pairs the builder below fills (indexes 0 to 15) and the
		// number of m_ aliases read back.
		return 16;
	}

	/**
	 * Sends one mutation that updates 16 existing notes and returns their error messages, keyed by
	 * each note's issueGlobalId.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// A null batch fails here with a NullPointerException before any request is sent.
		if (batch.size() != getHandledBatchSize()) {
			// Guards every fixed index below. A 15-item list would otherwise throw
			// IndexOutOfBoundsException at batch.get(15). A 17-item list would have its last note
			// silently left out of the mutation.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// List position is the only link between request and result. For example, batch.get(3) is
		// sent as id3/body3, its errors come back in data.m_3(), and they are filed under
		// batch.get(3).issueGlobalId.
		BatchUpdateIssueNotes16Mutation mut = BatchUpdateIssueNotes16Mutation.builder()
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
			.build();
		// processBatch returns whatever executeAndConvert yields for this mutation and converter.
		// The converter receives the typed data plus the raw top-level errors.
		return client.executeAndConvert(mut,
			(data, rawTopLevelErrors) -> {
				// Keys are issue global ids. Duplicate or null ids within one batch make
				// Map.ofEntries throw. The result is copied into a HashMap so it can be changed
				// afterwards. A null alias becomes an empty list, so on its own it reports no
				// error for that note.
				Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes16Mutation.M_0::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes16Mutation.M_1::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes16Mutation.M_2::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes16Mutation.M_3::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes16Mutation.M_4::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes16Mutation.M_5::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes16Mutation.M_6::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes16Mutation.M_7::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes16Mutation.M_8::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes16Mutation.M_9::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes16Mutation.M_10::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes16Mutation.M_11::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes16Mutation.M_12::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes16Mutation.M_13::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes16Mutation.M_14::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes16Mutation.M_15::errors).orElse(new ArrayList<>()))
				));
				// Runs only after all 16 aliases are filed, so it works on a map that already
				// holds every per-note list. The raw top-level errors and the batch are passed on
				// unchanged.
				extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
				// The map holds one entry per distinct issue id, 16 when the ids are unique, plus
				// whatever the top-level merge added.
				return errorsByIssueId;
			});

	}
}
