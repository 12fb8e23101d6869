package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.hibernate.annotations.Formula;

/** A requirement (table REQUIREMENT), high level when HIGH_LEVEL_REQUIREMENT holds it. */
@Entity
@Table(name = "REQUIREMENT")
public class Requirement extends RequirementLibraryNode<RequirementVersion> {

	@Id
	@Column(name = "RLN_ID")
	private Long id;

	@Formula("(select count(*) from HIGH_LEVEL_REQUIREMENT h where h.RLN_ID = RLN_ID)")
	private int highLevelCount;

	public Long getId() {
		return id;
	}

	public boolean isHighLevel() {
		return highLevelCount > 0;
	}
}
