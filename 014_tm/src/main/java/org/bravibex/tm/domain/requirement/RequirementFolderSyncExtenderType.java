package org.bravibex.tm.domain.requirement;

/** What a synchronised requirement folder stands for: the synchronisation's target, or a sprint. */
public enum RequirementFolderSyncExtenderType {
	/**
	 * Saved by name in TYPE, so renaming a constant breaks rows already saved.
	 */
	TARGET,
	SPRINT
}
