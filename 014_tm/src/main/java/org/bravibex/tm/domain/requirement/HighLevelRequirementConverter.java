package org.bravibex.tm.domain.requirement;

/**
 * Turns a requirement into a high-level one (a row of HIGH_LEVEL_REQUIREMENT) and back; told by the licensed plug-in
 * that offers high-level requirements.
 */
public interface HighLevelRequirementConverter {

	void convertIntoHighLevelRequirement(Long requirementId);

	/**
	 * The reverse of convertIntoHighLevelRequirement.
	 */
	void convertIntoStandardRequirement(Long requirementId);
}
