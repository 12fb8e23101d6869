/*
 * Overwrites twenty-one existing notes through a single generated GraphQL mutation and collects
 * the reported errors per issue global id. processBatch rejects any list whose size differs from
 * twenty-one. It fills the mutation's id and body slots 0 to 20 from the list in order and
 * executes the mutation with GitLabClient.executeAndConvert. Inside the conversion callback,
 * result m_i is matched back to list position i, so list order is what ties each request slot to
 * its outcome. The parent's extractTopErrorLevelErrors then receives the same map before it is
 * returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes21Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Same shape as IssueNoteBatchUpdater20 but with one more slot. The size, the builder chain and
 * the result entries are each written out by hand, so they must be changed together.
 */
public class IssueNoteBatchUpdater21 extends AbstractIssueNoteBatchUpdater {

	@Override
	public int getHandledBatchSize() {
		// Twenty-one is both the number of id/body pairs set below (id0 to id20) and the number of
		// results read back (m_0 to m_20).
		return 21;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {

		// The size is checked before the mutation is built, so no request is sent for a
		// wrong-sized list. A batch of 20 would otherwise throw IndexOutOfBoundsException at
		// batch.get(20), while a batch of 22 would have its last element ignored.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// The slots carry existingNoteGlobalId, the note being edited, while the result map below
		// is keyed by issueGlobalId. For example, position 7 fills id7 and body7 and is answered
		// by m_7.
		BatchUpdateIssueNotes21Mutation mut = BatchUpdateIssueNotes21Mutation.builder()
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
			.id20(batch.get(20).existingNoteGlobalId)
			.body20(batch.get(20).noteBody)
			.build();

		// The issue id at each position becomes the key for that position's result. Map.ofEntries
		// rejects duplicate keys with IllegalArgumentException, and Map.entry rejects a null id or
		// value with NullPointerException, so every id in the batch must be non-null and distinct.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// The HashMap copy is needed because Map.ofEntries returns an unmodifiable map, and
			// this one is passed on to extractTopErrorLevelErrors, which may change it. When a
			// per-slot result is absent, Optional turns it into a fresh empty ArrayList, so that
			// issue id is present with no errors rather than missing. Because orElse is evaluated
			// eagerly, the empty list is built even when the result exists.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(
				Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0())
						.map(BatchUpdateIssueNotes21Mutation.M_0::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1())
						.map(BatchUpdateIssueNotes21Mutation.M_1::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2())
						.map(BatchUpdateIssueNotes21Mutation.M_2::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3())
						.map(BatchUpdateIssueNotes21Mutation.M_3::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4())
						.map(BatchUpdateIssueNotes21Mutation.M_4::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5())
						.map(BatchUpdateIssueNotes21Mutation.M_5::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6())
						.map(BatchUpdateIssueNotes21Mutation.M_6::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7())
						.map(BatchUpdateIssueNotes21Mutation.M_7::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8())
						.map(BatchUpdateIssueNotes21Mutation.M_8::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9())
						.map(BatchUpdateIssueNotes21Mutation.M_9::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10())
						.map(BatchUpdateIssueNotes21Mutation.M_10::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11())
						.map(BatchUpdateIssueNotes21Mutation.M_11::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12())
						.map(BatchUpdateIssueNotes21Mutation.M_12::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13())
						.map(BatchUpdateIssueNotes21Mutation.M_13::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14())
						.map(BatchUpdateIssueNotes21Mutation.M_14::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15())
						.map(BatchUpdateIssueNotes21Mutation.M_15::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16())
						.map(BatchUpdateIssueNotes21Mutation.M_16::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17())
						.map(BatchUpdateIssueNotes21Mutation.M_17::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18())
						.map(BatchUpdateIssueNotes21Mutation.M_18::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19())
						.map(BatchUpdateIssueNotes21Mutation.M_19::errors)
						.orElse(new ArrayList<>())),
					Map.entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20())
						.map(BatchUpdateIssueNotes21Mutation.M_20::errors)
						.orElse(new ArrayList<>()))
				)
			);
			// This call runs only after all twenty-one per-note entries are in place, so top-level
			// errors are merged into a map that already holds every issue id of the batch.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// Returning the same map instance means anything extractTopErrorLevelErrors added is
			// what the caller of processBatch receives.
			return errorsByIssueId;
		});

	}


}
