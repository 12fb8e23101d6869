/*
 * Pushes new bodies for exactly 24 existing notes in one GraphQL mutation and returns the error
 * messages reported against each note's issue. processBatch first checks the list size. It then
 * builds the mutation by position, so batch element N fills the idN and bodyN variables. The
 * mutation goes to the client's executeAndConvert together with a converter. The converter reads
 * each aliased result m_N back for element N, then lets the inherited extractTopErrorLevelErrors
 * fold in request-wide errors. The batch list is read by index twice, once while building and once
 * inside the converter, so both passes depend on the same element order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes24Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size variant of the note updater. The number 24 is tied to
 * BatchUpdateIssueNotes24Mutation, whose builder is given id0 to id23 and body0 to body23 here,
 * and whose result fields m_0 to m_23 are read back in the converter.
 */
public class IssueNoteBatchUpdater24 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Reports the one list size this class accepts, and processBatch checks against it. The
	 * builder and converter chains are written out for 24 entries, so this value can only change
	 * together with the mutation type and both chains.
	 */
	@Override
	public int getHandledBatchSize() {
		return 24;
	}

	/**
	 * Reads existingNoteGlobalId and noteBody from each element to build the request, and
	 * issueGlobalId to label the answers. The result groups error messages by issue rather than by
	 * note.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Guards before any indexing. A list of 20 would otherwise fail with
		// IndexOutOfBoundsException at batch.get(20) partway through the builder. A list of 30
		// would pass the indexing while its last 6 notes were left out of the mutation without
		// notice.
		if (batch.size() != getHandledBatchSize()) {
			// Thrown before the mutation is built or executed, so a size mismatch sends nothing to
			// the server.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Element N supplies idN and bodyN, for N from 0 to 23. The converter pairs result m_N
		// with batch.get(N) using the same numbering. Reordering one chain without the other would
		// attach a note's errors to a different issue.
		BatchUpdateIssueNotes24Mutation mut = BatchUpdateIssueNotes24Mutation.builder().id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody).id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody).id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody).id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody).id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody).id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody).id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody).id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody).id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody).id9(batch.get(9).existingNoteGlobalId).body9(batch.get(9).noteBody).id10(batch.get(10).existingNoteGlobalId).body10(batch.get(10).noteBody).id11(batch.get(11).existingNoteGlobalId).body11(batch.get(11).noteBody).id12(batch.get(12).existingNoteGlobalId).body12(batch.get(12).noteBody).id13(batch.get(13).existingNoteGlobalId).body13(batch.get(13).noteBody).id14(batch.get(14).existingNoteGlobalId).body14(batch.get(14).noteBody).id15(batch.get(15).existingNoteGlobalId).body15(batch.get(15).noteBody).id16(batch.get(16).existingNoteGlobalId).body16(batch.get(16).noteBody).id17(batch.get(17).existingNoteGlobalId).body17(batch.get(17).noteBody).id18(batch.get(18).existingNoteGlobalId).body18(batch.get(18).noteBody).id19(batch.get(19).existingNoteGlobalId).body19(batch.get(19).noteBody).id20(batch.get(20).existingNoteGlobalId).body20(batch.get(20).noteBody).id21(batch.get(21).existingNoteGlobalId).body21(batch.get(21).noteBody).id22(batch.get(22).existingNoteGlobalId).body22(batch.get(22).noteBody).id23(batch.get(23).existingNoteGlobalId).body23(batch.get(23).noteBody).build();

		// The converter gets the per-alias data and any top-level errors, and turns them into a
		// map of issue id to error messages.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keys are the issue global ids of the notes. A null m_N becomes an empty list, so
			// every note in the batch gets an entry. Map.ofEntries throws if two notes share an
			// issue id, or if an id or error list is null. The copy into a HashMap makes the result
			// mutable for the next step.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes24Mutation.M_0::errors).orElse(new ArrayList<>())), Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes24Mutation.M_1::errors).orElse(new ArrayList<>())), Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes24Mutation.M_2::errors).orElse(new ArrayList<>())), Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes24Mutation.M_3::errors).orElse(new ArrayList<>())), Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes24Mutation.M_4::errors).orElse(new ArrayList<>())), Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes24Mutation.M_5::errors).orElse(new ArrayList<>())), Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes24Mutation.M_6::errors).orElse(new ArrayList<>())), Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes24Mutation.M_7::errors).orElse(new ArrayList<>())), Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes24Mutation.M_8::errors).orElse(new ArrayList<>())), Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes24Mutation.M_9::errors).orElse(new ArrayList<>())), Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes24Mutation.M_10::errors).orElse(new ArrayList<>())), Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes24Mutation.M_11::errors).orElse(new ArrayList<>())), Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes24Mutation.M_12::errors).orElse(new ArrayList<>())), Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes24Mutation.M_13::errors).orElse(new ArrayList<>())), Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes24Mutation.M_14::errors).orElse(new ArrayList<>())), Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes24Mutation.M_15::errors).orElse(new ArrayList<>())), Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchUpdateIssueNotes24Mutation.M_16::errors).orElse(new ArrayList<>())), Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(BatchUpdateIssueNotes24Mutation.M_17::errors).orElse(new ArrayList<>())), Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18()).map(BatchUpdateIssueNotes24Mutation.M_18::errors).orElse(new ArrayList<>())), Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19()).map(BatchUpdateIssueNotes24Mutation.M_19::errors).orElse(new ArrayList<>())), Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20()).map(BatchUpdateIssueNotes24Mutation.M_20::errors).orElse(new ArrayList<>())), Map.entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21()).map(BatchUpdateIssueNotes24Mutation.M_21::errors).orElse(new ArrayList<>())), Map.entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22()).map(BatchUpdateIssueNotes24Mutation.M_22::errors).orElse(new ArrayList<>())), Map.entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23()).map(BatchUpdateIssueNotes24Mutation.M_23::errors).orElse(new ArrayList<>()))));

			// Runs after the per-note entries exist, so top-level errors are merged into a map
			// that already holds every issue id of the batch.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// Hands back the mutable HashMap, holding one entry per note as built above after the
			// top-level merge has updated it.
			return errorsByIssueId;
		});
	}
}
