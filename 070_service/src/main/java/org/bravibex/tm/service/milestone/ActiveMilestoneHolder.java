package org.bravibex.tm.service.milestone;

import java.util.Optional;

import org.bravibex.tm.domain.milestone.Milestone;

/** The milestone that the user works in, if any (milestone mode). */
public interface ActiveMilestoneHolder {

	/**
	 * Empty when the user is not in milestone mode.
	 */
	Optional<Milestone> getActiveMilestone();
}
