/*
 * Overwrites twenty existing notes on GitLab through one generated GraphQL mutation and returns
 * the reported errors grouped by issue global id. processBatch checks the list size first. It then
 * copies the note id and body at each list position i into the mutation's id i and body i slots,
 * and runs the mutation through GitLabClient.executeAndConvert. The conversion callback reads
 * results m_0 to m_19 back in the same order, so position i of the input list is tied to result
 * m_i. The map is then passed to the parent's extractTopErrorLevelErrors before it is returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes20Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Every instance accepts only batches whose size equals getHandledBatchSize, so work must be
 * handed over in lists of exactly that length.
 */
public class IssueNoteBatchUpdater20 extends AbstractIssueNoteBatchUpdater {

	@Override
	public int getHandledBatchSize() {
		// Twenty equals the number of id/body slot pairs the builder below fills (id0 to id19) and
		// the number of result fields read back (m_0 to m_19). Changing this value without
		// changing both breaks the size check.
		return 20;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

		// The check runs before any list access or request. A batch of 19 would otherwise fail
		// with IndexOutOfBoundsException at batch.get(19). A batch of 21 would silently lose its
		// last note, because only positions 0 to 19 are read.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Each slot takes the id of the note to overwrite, not the issue id. For example,
		// batch.get(3) supplies id3 and body3, and its outcome comes back as m_3. List order is
		// therefore the only link between a request slot and its response.
		BatchUpdateIssueNotes20Mutation mut = BatchUpdateIssueNotes20Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId)
			.body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId)
			.body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId)
			.body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId)
			.body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId)
			.body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId)
			.body5(batch.get(5).noteBody)
			.id6(batch.get(6).existingNoteGlobalId)
			.body6(batch.get(6).noteBody)
			.id7(batch.get(7).existingNoteGlobalId)
			.body7(batch.get(7).noteBody)
			.id8(batch.get(8).existingNoteGlobalId)
			.body8(batch.get(8).noteBody)
			.id9(batch.get(9).existingNoteGlobalId)
			.body9(batch.get(9).noteBody)
			.id10(batch.get(10).existingNoteGlobalId)
			.body10(batch.get(10).noteBody)
			.id11(batch.get(11).existingNoteGlobalId)
			.body11(batch.get(11).noteBody)
			.id12(batch.get(12).existingNoteGlobalId)
			.body12(batch.get(12).noteBody)
			.id13(batch.get(13).existingNoteGlobalId)
			.body13(batch.get(13).noteBody)
			.id14(batch.get(14).existingNoteGlobalId)
			.body14(batch.get(14).noteBody)
			.id15(batch.get(15).existingNoteGlobalId)
			.body15(batch.get(15).noteBody)
			.id16(batch.get(16).existingNoteGlobalId)
			.body16(batch.get(16).noteBody)
			.id17(batch.get(17).existingNoteGlobalId)
			.body17(batch.get(17).noteBody)
			.id18(batch.get(18).existingNoteGlobalId)
			.body18(batch.get(18).noteBody)
			.id19(batch.get(19).existingNoteGlobalId)
			.body19(batch.get(19).noteBody)
			.build();

		// The issue id at each position becomes the key for that position's result. Two identical
		// ids in one batch make Map.ofEntries throw IllegalArgumentException, and a null id makes
		// Map.entry throw NullPointerException.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Map.ofEntries yields an unmodifiable map, so it is copied into a HashMap to give a
			// mutable map for the merge step below. A null m_i result becomes a new empty list, so
			// that issue id still gets an entry. For example, if m_5 is null,
			// batch.get(5).issueGlobalId maps to an empty list rather than being absent.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(
				Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0())
						.map(BatchUpdateIssueNotes20Mutation.M_0::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1())
						.map(BatchUpdateIssueNotes20Mutation.M_1::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2())
						.map(BatchUpdateIssueNotes20Mutation.M_2::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3())
						.map(BatchUpdateIssueNotes20Mutation.M_3::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4())
						.map(BatchUpdateIssueNotes20Mutation.M_4::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5())
						.map(BatchUpdateIssueNotes20Mutation.M_5::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6())
						.map(BatchUpdateIssueNotes20Mutation.M_6::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7())
						.map(BatchUpdateIssueNotes20Mutation.M_7::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8())
						.map(BatchUpdateIssueNotes20Mutation.M_8::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9())
						.map(BatchUpdateIssueNotes20Mutation.M_9::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10())
						.map(BatchUpdateIssueNotes20Mutation.M_10::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11())
						.map(BatchUpdateIssueNotes20Mutation.M_11::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12())
						.map(BatchUpdateIssueNotes20Mutation.M_12::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13())
						.map(BatchUpdateIssueNotes20Mutation.M_13::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14())
						.map(BatchUpdateIssueNotes20Mutation.M_14::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15())
						.map(BatchUpdateIssueNotes20Mutation.M_15::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16())
						.map(BatchUpdateIssueNotes20Mutation.M_16::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17())
						.map(BatchUpdateIssueNotes20Mutation.M_17::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18())
						.map(BatchUpdateIssueNotes20Mutation.M_18::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19())
						.map(BatchUpdateIssueNotes20Mutation.M_19::errors)
						.orElse(new ArrayList<>()))
				)
			);
			// Top-level errors are merged only after the per-note lists exist, so each issue id
			// already has an entry to add to.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// The same map instance built above is returned, so whatever
			// extractTopErrorLevelErrors put into it reaches the caller of processBatch.
			return errorsByIssueId;
		});

	}


}
