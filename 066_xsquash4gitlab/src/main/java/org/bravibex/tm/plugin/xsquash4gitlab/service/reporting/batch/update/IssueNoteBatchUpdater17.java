/*
 * Sends one GraphQL mutation through the GitLab client that rewrites the bodies of exactly 17
 * existing notes, and returns their error messages grouped by issue. processBatch rejects any list
 * whose length differs from getHandledBatchSize. It then binds each note's existingNoteGlobalId
 * and noteBody to the numbered id/body slot matching its list index and executes the mutation with
 * a converter. That converter maps every numbered response alias back to the note at the same
 * index and passes the result to the inherited extractTopErrorLevelErrors. No fields are used, so
 * calls share no state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes17Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * <p>
 *  This IssueBatchUpdater handles batches of 17 notes to be modified.
 * </p>
 */
public class IssueNoteBatchUpdater17 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Overrides the parent's size hook. processBatch compares the incoming list against this value
	 * before touching any index.
	 */
	@Override
	public int getHandledBatchSize() {
		// Has to stay in step with the builder's slots id0/body0 through id16/body16 and the
		// aliases m_0 to m_16; all three counts are 17.
		return 17;
	}

	/**
	 * Sends one mutation that updates 17 existing notes and returns their error messages, keyed by
	 * each note's issueGlobalId.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Passing null instead of a list throws a NullPointerException here, before the client is
		// called.
		if (batch.size() != getHandledBatchSize()) {
			// Without this check, a 16-note list would reach batch.get(16) and throw
			// IndexOutOfBoundsException. An 18-note list would send only its first 17 notes and
			// drop the 18th without any error.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Each note's position decides its slot. For example, the note at index 16 goes out as
		// id16/body16, is answered in data.m_16(), and its errors are stored under
		// batch.get(16).issueGlobalId.
		BatchUpdateIssueNotes17Mutation mut = BatchUpdateIssueNotes17Mutation.builder()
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
			.build();
		// The method's result is the value executeAndConvert returns for this mutation. The lambda
		// gets the typed data and the raw top-level errors from that call.
		return client.executeAndConvert(mut,
			(data, rawTopLevelErrors) -> {
				// Keys are issue global ids. Map.ofEntries throws on a duplicate or null id within
				// the batch. The HashMap copy keeps the map mutable for the merge below. A null
				// alias becomes an empty list, so on its own it reports no error for that note.
				Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes17Mutation.M_0::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes17Mutation.M_1::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes17Mutation.M_2::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes17Mutation.M_3::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes17Mutation.M_4::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes17Mutation.M_5::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes17Mutation.M_6::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes17Mutation.M_7::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes17Mutation.M_8::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes17Mutation.M_9::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes17Mutation.M_10::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes17Mutation.M_11::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes17Mutation.M_12::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes17Mutation.M_13::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes17Mutation.M_14::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes17Mutation.M_15::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchUpdateIssueNotes17Mutation.M_16::errors).orElse(new ArrayList<>()))
				));
				// Is called once, after the per-alias lists for all 17 notes are in the map. It
				// receives the full batch and the raw top-level errors as they came from the
				// client.
				extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
				// The map holds one entry per distinct issue id, 17 when the ids are unique, plus
				// anything the top-level merge added.
				return errorsByIssueId;
			});

	}
}
