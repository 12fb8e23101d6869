package org.bravibex.tm.service.internal.repository;

import java.util.List;

public interface SprintDao {

	/**
	 * The sprints held by the given sprint groups, at any depth.
	 */
	List<Long> findAllSprintIdsBySprintGroupIds(List<Long> sprintGroupIds);
}
