package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BatchProcessingUnit;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public interface IssueNoteBatchCreator extends BatchProcessingUnit {
	/**
	 * Returns the result (the created note, or the GraphQL errors) for each issue global id in the
	 * batch. The batch must be exactly getHandledBatchSize() long.
	 */
	Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch);

	/** The results of a batch whose mutation reads back only the errors of each note. */
	static Map<String, NoteCreationResult> fromErrors(Map<String, List<String>> errorsByIssueId) {
		Map<String, NoteCreationResult> results = new HashMap<>();
		errorsByIssueId.forEach((issueGlobalId, errors) -> results.put(issueGlobalId, new NoteCreationResult(null, null, errors)));
		return results;
	}
}
