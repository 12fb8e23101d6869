package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * How the synchronised requirements are laid out under the synchronisation's folder: by the issues' project path
 * (TREE), or in one folder per milestone or per iteration.
 */
public enum SyncedRequirementHierarchy {
	/**
	 * Stored by name; TREE is also what an unset option reads as.
	 */
	TREE,
	MILESTONE,
	ITERATION
}
