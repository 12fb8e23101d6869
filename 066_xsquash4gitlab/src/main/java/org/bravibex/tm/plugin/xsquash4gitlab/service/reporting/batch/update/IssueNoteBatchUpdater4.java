package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes4Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Four-slot variant. It sends four note updates in one GraphQL request and maps each result back
 * to its note's issue id.
 */
public class IssueNoteBatchUpdater4 extends AbstractIssueNoteBatchUpdater {

	@Override
	public int getHandledBatchSize() {
		return 4;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Indexes 0 to 3 are read unchecked below, so only a list of exactly 4 is accepted.
		if(batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		var mut = BatchUpdateIssueNotes4Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.build();
		// Result m_N belongs to batch index N. Duplicate or null issue ids make Map.ofEntries
		// throw. A missing m_N counts as no errors.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			var errorsByIssueId = new HashMap<>(
				Map.ofEntries(
					Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes4Mutation.M_0::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes4Mutation.M_1::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes4Mutation.M_2::errors).orElse(new ArrayList<>())),
					Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes4Mutation.M_3::errors).orElse(new ArrayList<>()))
				)
			);
			// Merges request-level errors into the mutable copy after the per-note entries exist.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
