/*
 * Does the same work as the nineteen-note creator for a pair of notes: a list of exactly two
 * NoteProcessInfo entries becomes one two-slot GraphQL mutation, and each non-null reply slot is
 * stored under the issueGlobalId of the entry at the same index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes2Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreator2 implements IssueNoteBatchCreator {
	@Override
	public int getHandledBatchSize() {
		return 2;
	}

	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Indexes 0 and 1 are read directly, so any other size is rejected before the mutation is
		// built or sent.
		if(batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		BatchCreateIssueNotes2Mutation mut = BatchCreateIssueNotes2Mutation.builder()
			.id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
			.id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody)
			.build();

		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			Map<String, NoteCreationResult> results = new HashMap<>();

			// Slot 0 maps to the first entry and slot 1 to the second; if both entries share one
			// issue id, slot 1's result replaces slot 0's in the map.
			if(data.m_0() != null) {
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if(data.m_1() != null) {
				results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}

			// Holds zero, one or two entries, depending on which slots were non-null and whether
			// the two issue ids differ.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
