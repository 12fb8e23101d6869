/*
 * Spring component that sends note requests to GitLab by splitting them into creations and updates
 * and running each group through its own batch orchestrator. All creations finish before any
 * update starts, and both outcomes are returned together.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation.IssueNoteBatchCreationOrchestrator;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update.IssueNoteBatchUpdateOrchestrator;

@Component
@Transactional(readOnly = true)
public class GitLabNoteBatchOrchestrator {
	/**
	 * Both orchestrators are built here rather than injected and live as long as this component;
	 * the creation one keeps an interrupt flag between its batches.
	 */
	private final IssueNoteBatchCreationOrchestrator batchCreator = new IssueNoteBatchCreationOrchestrator();
	private final IssueNoteBatchUpdateOrchestrator batchUpdater = new IssueNoteBatchUpdateOrchestrator();

	public BatchProcessResult processNotes(GitLabClient client, List<NoteProcessInfo> noteProcessInfos) {
		// Each info lands in exactly one of the two lists, because isCreation and isUpdate test
		// the same field in opposite ways; canEdit plays no part in the split.
		var toCreate = noteProcessInfos.stream().filter(NoteProcessInfo::isCreation).collect(Collectors.toList());
		var batchCreationResult = batchCreator.createNotes(client, toCreate);

		var toUpdate = noteProcessInfos.stream().filter(NoteProcessInfo::isUpdate).collect(Collectors.toList());
		var batchUpdateResult = batchUpdater.updateNotes(client, toUpdate);

		return new BatchProcessResult(batchCreationResult, batchUpdateResult);
	}

	public static final class BatchProcessResult {
		public final IssueNoteBatchCreationOrchestrator.BatchCreationResult batchCreationResult;
		public final IssueNoteBatchUpdateOrchestrator.BatchUpdateResult batchUpdateResult;

		public BatchProcessResult(IssueNoteBatchCreationOrchestrator.BatchCreationResult batchCreationResult, IssueNoteBatchUpdateOrchestrator.BatchUpdateResult batchUpdateResult) {
			this.batchCreationResult = batchCreationResult;
			this.batchUpdateResult = batchUpdateResult;
		}
	}
}
