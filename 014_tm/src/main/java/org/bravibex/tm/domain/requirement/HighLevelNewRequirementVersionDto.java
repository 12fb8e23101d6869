package org.bravibex.tm.domain.requirement;

/**
 * What a user gives for the first version of a new high-level requirement.
 */
public class HighLevelNewRequirementVersionDto {

	private final String name;

	private final String description;

	public HighLevelNewRequirementVersionDto(String name, String description) {
		this.name = name;
		this.description = description;
	}

	/**
	 * A new, unsaved version on each call; every other field keeps its default, e.g. status
	 * WORK_IN_PROGRESS, criticality UNDEFINED, version 1.
	 */
	public RequirementVersion toRequirementVersion() {
		RequirementVersion version = new RequirementVersion();
		version.setName(name);
		version.setDescription(description);
		return version;
	}
}
