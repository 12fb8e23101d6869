package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/** A high-level requirement: a requirement that HIGH_LEVEL_REQUIREMENT holds, under which others are linked. */
@Entity
@Table(name = "HIGH_LEVEL_REQUIREMENT")
@PrimaryKeyJoinColumn(name = "RLN_ID")
public class HighLevelRequirement extends Requirement {

	/**
	 * For JPA, which needs a no-argument constructor; code builds one from its first version.
	 */
	protected HighLevelRequirement() {
	}

	public HighLevelRequirement(RequirementVersion version) {
		super(version);
	}
}
