/*
 * Does the same work as the 32-slot creator but for exactly 4 notes. It checks the size, fills
 * slots id0/body0 to id3/body3 by list position and sends one GraphQL mutation. It then reads
 * aliases m_0 to m_3 back into a map keyed by issue global id.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes4Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreator4 implements IssueNoteBatchCreator {
	@Override
	public int getHandledBatchSize() {
		// Must equal the four builder slots and the four aliases read below.
		return 4;
	}

	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// A 3- or 5-element list throws here, so callers must hand over exactly four items.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		BatchCreateIssueNotes4Mutation mut = BatchCreateIssueNotes4Mutation.builder()
			.id0(batch.get(0).issueGlobalId)
			.body0(batch.get(0).noteBody)
			.id1(batch.get(1).issueGlobalId)
			.body1(batch.get(1).noteBody)
			.id2(batch.get(2).issueGlobalId)
			.body2(batch.get(2).noteBody)
			.id3(batch.get(3).issueGlobalId)
			.body3(batch.get(3).noteBody)
			.build();

		// Only non-null aliases produce entries, and a repeated issue id keeps the result of its
		// highest slot. The returned map can therefore hold from zero to four entries.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Gather results
			Map<String, NoteCreationResult> results = new HashMap<>();
			if (data.m_0() != null) {
				results.put(
					batch.get(0).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			if (data.m_1() != null) {
				results.put(
					batch.get(1).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			if (data.m_2() != null) {
				results.put(
					batch.get(2).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			// Alias m_3 pairs with batch.get(3), the last index that the size check guarantees.
			if (data.m_3() != null) {
				results.put(
					batch.get(3).issueGlobalId,
					new NoteCreationResult(
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
					)
				);
			}
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
