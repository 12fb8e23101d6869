package org.bravibex.tm.domain.requirement;

/**
 * Makes the requirement of a new high-level requirement version; told by the licensed plug-in that offers high-level
 * requirements.
 */
public interface HighLevelRequirementCreator {

	/**
	 * Only a name and a description come from the caller; the DTO carries nothing else.
	 */
	Requirement createRequirement(HighLevelNewRequirementVersionDto newVersionData);
}
