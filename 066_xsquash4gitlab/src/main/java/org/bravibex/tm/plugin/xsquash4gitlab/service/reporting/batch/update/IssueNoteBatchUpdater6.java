package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes6Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Six-slot variant. It sends six note updates in one GraphQL request and returns the errors keyed
 * by each note's issue id.
 */
public class IssueNoteBatchUpdater6 extends AbstractIssueNoteBatchUpdater {

	@Override
	public int getHandledBatchSize() {
		return 6;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Indexes 0 to 5 are read directly, so exactly 6 notes are required. Any other size is
		// refused before a request is built.
		if(batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		var mut = BatchUpdateIssueNotes6Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
			.build();
		// Result m_N pairs with batch index N, so slot order here must match the builder.
		// Duplicate or null issue ids make Map.ofEntries throw. An absent m_N counts as no errors
		// for that note.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			var errorsByIssueId = new HashMap<>(
				Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes6Mutation.M_0::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes6Mutation.M_1::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes6Mutation.M_2::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes6Mutation.M_3::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes6Mutation.M_4::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes6Mutation.M_5::errors).orElse(new ArrayList<>()))
				)
			);
			// Done last, on the mutable copy, so that request-level errors join the per-note
			// lists.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
