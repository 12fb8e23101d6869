/*
 * Declares how milestones are bound to and unbound from an implementer, by object, by id or all at
 * once, and how its Project is reached.
 */
package org.bravibex.tm.domain.milestone;

import org.bravibex.tm.domain.project.Project;

/**
 * Marks milestone holding rights to bind milestones.
 *
 */
public interface MilestoneHolder  extends MilestoneMember {
	void bindMilestone(Milestone milestone);

	void unbindMilestone(Milestone milestone);

	void unbindMilestone(Long milestoneId);

	Project getProject();

	void unbindAllMilestones();
}
