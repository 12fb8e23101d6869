/*
 * Sends eight note edits as one GraphQL mutation and returns, for each issue, the error messages
 * from that reply. The batch must hold exactly eight items. Item i fills mutation slot i with its
 * existing note id and body, so list order decides which slot answers which issue. The client runs
 * the mutation and passes the response data and raw top-level errors to a converter. The converter
 * builds the issue-id map and then hands it to the inherited extractTopErrorLevelErrors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes8Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchUpdater8 extends AbstractIssueNoteBatchUpdater{

	@Override
	public int getHandledBatchSize() {
		// Ties this class to the eight slot pairs id0/body0 through id7/body7; changing one
		// without the other breaks the size check.
		return 8;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Rejects any other size before a request is built; for example, a batch of 5 throws here
		// instead of failing at batch.get(5).
		if(batch.size() != getHandledBatchSize()){
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Note ids, not issue ids, go into the mutation; the issue ids are used only as keys of
		// the returned map.
		BatchUpdateIssueNotes8Mutation mut = BatchUpdateIssueNotes8Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
			.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
			.id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
			.build();
		// Slot m_i answers batch item i. A null slot result becomes an empty error list, so each
		// issue id always maps to a list.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Map.ofEntries throws if two batch items share an issue id or an id is null. Copying
			// into a HashMap lets top-level errors be merged in afterwards.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes8Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes8Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes8Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes8Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes8Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes8Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes8Mutation.M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes8Mutation.M_7::errors).orElse(new ArrayList<>()))
			));
			// Called last, when all eight issue ids already have a list in the mutable map.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
