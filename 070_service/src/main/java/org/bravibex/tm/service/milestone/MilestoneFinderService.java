package org.bravibex.tm.service.milestone;

import org.bravibex.tm.domain.milestone.Milestone;

public interface MilestoneFinderService {

	/**
	 * Looks up a single milestone by its id.
	 */
	Milestone findById(long milestoneId);
}
