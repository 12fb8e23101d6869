/*
 * Edits nine existing issue notes through one GraphQL mutation and gathers the error messages for
 * each issue. processBatch refuses any batch that is not nine items long. It builds the mutation
 * from item i's note id and body in slot i and lets the client run it. The converter lambda maps
 * each item's issue id to the errors of its numbered result slot. It then passes the batch, the
 * raw top-level errors and that map to the inherited extractTopErrorLevelErrors before returning
 * the map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes9Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Nine-note member of the fixed-size updater family; it declares no fields of its own, so calls
 * share no state held in this class.
 */
public class IssueNoteBatchUpdater9 extends AbstractIssueNoteBatchUpdater{

	@Override
	public int getHandledBatchSize() {
		// Matches the nine slots used below: id0/body0 through id8/body8, and m_0 through m_8.
		return 9;
	}

	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Checked first so that no request is sent for a wrong-sized list; otherwise a batch of
		// ten would send only items 0 to 8.
		if(batch.size() != getHandledBatchSize()){
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		BatchUpdateIssueNotes9Mutation mut = BatchUpdateIssueNotes9Mutation.builder()
			.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
			.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
			.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
			.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
			.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
			.id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
			.id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody)
			.build();
		// For example: if m_3 is null, batch.get(3)'s issue id maps to an empty list, not to
		// null.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Keys are issue ids, so nine distinct non-null issue ids are required, or
			// Map.ofEntries throws. The HashMap wrapper keeps the result editable.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
				Map.entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchUpdateIssueNotes9Mutation.M_0::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchUpdateIssueNotes9Mutation.M_1::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchUpdateIssueNotes9Mutation.M_2::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchUpdateIssueNotes9Mutation.M_3::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchUpdateIssueNotes9Mutation.M_4::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5()).map(BatchUpdateIssueNotes9Mutation.M_5::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6()).map(BatchUpdateIssueNotes9Mutation.M_6::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7()).map(BatchUpdateIssueNotes9Mutation.M_7::errors).orElse(new ArrayList<>())),
				Map.entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8()).map(BatchUpdateIssueNotes9Mutation.M_8::errors).orElse(new ArrayList<>()))
			));
			// Runs only after each of the nine issue ids has its slot list, so it receives the
			// complete per-slot result.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			return errorsByIssueId;
		});
	}
}
