/*
 * Sends one GraphQL mutation that replaces the bodies of exactly 18 existing issue notes at once,
 * and returns the error messages from the response grouped by issue. processBatch first checks the
 * batch length, then fills the generated mutation's numbered id/body slots from the batch in list
 * order, and hands the mutation and a converter callback to GitLabClient.executeAndConvert. The
 * callback reads each numbered result m_0 to m_17 back by the same index, files its errors under
 * that note's issueGlobalId, and passes the map to the inherited extractTopErrorLevelErrors before
 * returning it. List position is the only link between a request slot and its result, so the batch
 * order must not change between building the mutation and reading the response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes18Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-width variant of AbstractIssueNoteBatchUpdater whose mutation type has exactly 18 numbered
 * slots; it declares no fields, so nothing carries over from one processBatch call to the next.
 */
public class IssueNoteBatchUpdater18 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Reports the one list length processBatch accepts; the guard at the top of processBatch
	 * compares against this value rather than repeating the literal.
	 */
	@Override
	public int getHandledBatchSize() {
		return 18;
	}

	/**
	 * Returns whatever executeAndConvert yields from the callback below, which builds the
	 * per-issue error map from the mutation response.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Both directions matter: a 17-element list would otherwise fail with
		// IndexOutOfBoundsException at batch.get(17) partway through building, and a 19-element
		// list would pass every index read and silently leave its last note out of the mutation.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Slot i receives the note id and body of batch element i, and result m_i later maps back
		// to that same element; this method does no null check on either field.
		BatchUpdateIssueNotes18Mutation mut = BatchUpdateIssueNotes18Mutation.builder()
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
			.build();
		// Each note's issueGlobalId becomes a map key; Map.ofEntries throws if two notes in the
		// batch share the same issue id, and also on a null id.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Provide default 18 errors lists (in case of missing issues in the query)
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes18Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes18Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes18Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes18Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes18Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes18Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes18Mutation.M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes18Mutation.M_7::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes18Mutation.M_8::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9()).map(BatchUpdateIssueNotes18Mutation.M_9::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10()).map(BatchUpdateIssueNotes18Mutation.M_10::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11()).map(BatchUpdateIssueNotes18Mutation.M_11::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12()).map(BatchUpdateIssueNotes18Mutation.M_12::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13()).map(BatchUpdateIssueNotes18Mutation.M_13::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14()).map(BatchUpdateIssueNotes18Mutation.M_14::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15()).map(BatchUpdateIssueNotes18Mutation.M_15::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16()).map(BatchUpdateIssueNotes18Mutation.M_16::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17()).map(BatchUpdateIssueNotes18Mutation.M_17::errors).orElse(new ArrayList<>()))
			));
			// Process top level errors
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// The map started with one entry per note, keyed by issue id and holding that slot's
			// errors, or an empty list when m_i was null, and has since been handed to
			// extractTopErrorLevelErrors with the raw top-level errors.
			return errorsByIssueId;
		});
	}
}
