package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BatchProcessingUnit;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public interface IssueNoteBatchCreator extends BatchProcessingUnit {
	/**
	 * Returns the GraphQL errors for each issue global id in the batch. The batch must be exactly
	 * getHandledBatchSize() long.
	 */
	Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch);
}
