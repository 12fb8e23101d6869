package org.bravibex.tm.service.testautomation;

import java.util.List;

/** Removal of automated suites and of their executions' attachments, as the automated suites cleanup asks. */
public interface AutomatedSuiteManagerService {

	/** Deletes the suites of the project older than the project's suite lifetime, with their executions. */
	void cleanOldSuitesForProject(long projectId);

	/** Deletes the given suites of the project, with their executions. */
	void cleanAutomatedSuitesOfProject(long projectId, List<Long> suiteIds);

	/**
	 * Deletes the attachments of the executions (and their steps) of the project's old suites: all of them when
	 * complete, else those of the successful executions only.
	 */
	void pruneAttachments(long projectId, boolean complete);

	/** Deletes the given attachments. */
	void pruneSelectedAttachments(List<Long> attachmentIds);
}
