/*
 * Updates seven existing issue notes in one GraphQL mutation and reports the errors for each
 * issue. processBatch first checks that the batch holds exactly seven items. It copies each item's
 * note id and body into the matching numbered mutation slot and runs the mutation through the
 * client. It then turns the reply into a map from issue id to error messages: per-slot errors come
 * first, and the top-level errors are then handed, with the same map, to the inherited
 * extractTopErrorLevelErrors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes7Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * One of a family of fixed-size updaters; this one serves only batches of exactly seven notes.
 */
public class IssueNoteBatchUpdater7 extends AbstractIssueNoteBatchUpdater{

	@Override
	public int getHandledBatchSize() {
		// Must equal the number of id/body slot pairs set on the mutation below, here 0 through 6.
		return 7;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Without this check a batch of six would fail inside the builder at batch.get(6) with an
		// index error, and a batch of eight would leave item 7 unsent.
		if(batch.size() != getHandledBatchSize()){
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		BatchUpdateIssueNotes7Mutation mut = BatchUpdateIssueNotes7Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
			.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
			.build();
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Map.ofEntries throws on a null or duplicate issue id, so the seven issue ids must
			// be distinct and non-null. The HashMap copy makes the map mutable for the next step.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes7Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes7Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes7Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes7Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes7Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes7Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes7Mutation.M_6::errors).orElse(new ArrayList<>()))
			));
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
