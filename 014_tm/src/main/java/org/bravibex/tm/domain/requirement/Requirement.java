package org.bravibex.tm.domain.requirement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.hibernate.annotations.Formula;

/** A requirement (table REQUIREMENT), high level when HIGH_LEVEL_REQUIREMENT holds it. */
@Entity
@Table(name = "REQUIREMENT")
@Inheritance(strategy = InheritanceType.JOINED)
public class Requirement extends RequirementLibraryNode<RequirementVersion> {

	@Id
	@Column(name = "RLN_ID")
	private Long id;

	@Formula("(select count(*) from HIGH_LEVEL_REQUIREMENT h where h.RLN_ID = RLN_ID)")
	private int highLevelCount;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENT_VERSION_ID")
	private RequirementVersion currentVersion;

	/** The high-level requirement that this one is linked under, if any. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HIGH_LEVEL_REQUIREMENT_ID")
	private HighLevelRequirement highLevelRequirement;

	protected Requirement() {
	}

	public Requirement(RequirementVersion currentVersion) {
		this.currentVersion = currentVersion;
	}

	public Long getId() {
		return id;
	}

	public boolean isHighLevel() {
		return highLevelCount > 0;
	}

	public void setHighLevelRequirement(HighLevelRequirement highLevelRequirement) {
		this.highLevelRequirement = highLevelRequirement;
	}
}
