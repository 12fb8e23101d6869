package org.bravibex.tm.domain.milestone;

/**
 * Where a milestone stands (MILESTONE.STATUS).
 */
public enum MilestoneStatus {
	/**
	 * Stored by name, so declaration order doesn't matter but names do.
	 */
	PLANNED, IN_PROGRESS, FINISHED, LOCKED
}
