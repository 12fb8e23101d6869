package org.bravibex.tm.service.bugtracker.knownissues.remote;

import java.util.List;

/**
 * Finds the issues that the program records on an entity.
 */
public interface RemoteKnownIssueFinder {

	/**
	 * @param entityType the kind of entity, as {@code IssueHolderEntityType} names it ({@code execution},
	 *                   {@code execution-step}, {@code iteration-test-plan-item})
	 * @return the issues recorded on the entity, and on what it holds (the steps of an execution, the executions of a
	 * test plan item)
	 */
	List<RemoteKnownIssue> findAllByEntityType(String entityType, long entityId);
}
