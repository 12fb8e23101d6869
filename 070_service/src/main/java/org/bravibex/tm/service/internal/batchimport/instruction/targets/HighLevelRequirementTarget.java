package org.bravibex.tm.service.internal.batchimport.instruction.targets;

/**
 * A high-level requirement by its path.
 */
public class HighLevelRequirementTarget extends RequirementTarget {

	/**
	 * Follows the same path rules as a requirement target, with nothing added.
	 */
	public HighLevelRequirementTarget(String path) {
		super(path);
	}
}
