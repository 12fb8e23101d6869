package org.bravibex.tm.service.internal.batchimport.instruction.targets;

import org.bravibex.tm.service.importer.EntityType;
import org.bravibex.tm.service.importer.Target;

/** A version of a requirement, by its number; its id once the import found or made it. */
public class RequirementVersionTarget implements Target {

	private final RequirementTarget requirement;

	private Integer version;

	/**
	 * Null until set.
	 */
	private Long id;

	public RequirementVersionTarget(RequirementTarget requirement, Integer version) {
		this.requirement = requirement;
		this.version = version;
	}

	@Override
	public EntityType getType() {
		return EntityType.REQUIREMENT_VERSION;
	}

	public RequirementTarget getRequirement() {
		return requirement;
	}

	public String getPath() {
		// Read from the requirement, so this path always matches the requirement's path.
		return requirement.getPath();
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Used in messages. A null version prints as "null".
		return getPath() + " (version " + version + ")";
	}
}
