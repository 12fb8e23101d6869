/*
 * Defines a batch processing unit that runs a list of note entries through a GitLab client and
 * returns string keys mapped to string lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.BatchProcessingUnit;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public interface IssueNoteBatchUpdater extends BatchProcessingUnit {
	/**
	 * The client is passed in on each call, so one updater can process batches sent through
	 * different clients.
	 */
	Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch);
}
