package org.bravibex.tm.domain.milestone;

/**
 * Whether a milestone serves every project or those its owner binds (MILESTONE.M_RANGE).
 */
public enum MilestoneRange {
	/**
	 * Stored by name in M_RANGE, so constants must not be renamed.
	 */
	GLOBAL, RESTRICTED
}
