package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes2Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Smallest variant: updates two notes in one GraphQL mutation, mapping results m_0 and m_1 back to
 * their notes.
 */
public class IssueNoteBatchUpdater2 extends AbstractIssueNoteBatchUpdater {

	@Override
	public int getHandledBatchSize() {
		return 2;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client,
		List<NoteProcessInfo> batch) {

		// Any other length would either fail on batch.get or leave notes unsent, so it is rejected
		// before the request.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		BatchUpdateIssueNotes2Mutation mut = BatchUpdateIssueNotes2Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.build();

		// A null m_i yields an empty list, so both issue ids always appear as keys; Map.ofEntries
		// throws if the two notes are on the same issue.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Provide default 2 errors lists (in case of missing issues in the query)
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes2Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes2Mutation.M_1::errors).orElse(new ArrayList<>()))
			));
			// Process top level errors
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
