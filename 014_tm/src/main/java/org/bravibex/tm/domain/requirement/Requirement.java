package org.bravibex.tm.domain.requirement;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.ConstraintMode;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ForeignKey;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.hibernate.annotations.Formula;

/** A requirement (table REQUIREMENT), high level when HIGH_LEVEL_REQUIREMENT holds it. */
@Entity
@Table(name = "REQUIREMENT")
@PrimaryKeyJoinColumn(name = "RLN_ID")
public class Requirement extends RequirementLibraryNode<RequirementVersion> {

	@Formula("(select count(*) from HIGH_LEVEL_REQUIREMENT h where h.RLN_ID = RLN_ID)")
	private int highLevelCount;

	/** The current version. */
	@OneToOne(cascade = CascadeType.PERSIST)
	@JoinColumn(name = "CURRENT_VERSION_ID")
	private RequirementVersion resource;

	@OneToMany(mappedBy = "requirement", cascade = CascadeType.PERSIST)
	private List<RequirementVersion> versions = new ArrayList<>();

	/** The requirements directly below this one (RLN_RELATIONSHIP, which also holds
	 * the content of folders); the requirement library navigation service moves them. */
	@ManyToMany
	@JoinTable(name = "RLN_RELATIONSHIP", joinColumns = @JoinColumn(name = "ANCESTOR_ID"),
		inverseJoinColumns = @JoinColumn(name = "DESCENDANT_ID"),
		foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT), inverseForeignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private List<Requirement> children = new ArrayList<>();

	@OneToOne(mappedBy = "requirement")
	private RequirementSyncExtender syncExtender;

	/** The high-level requirement that this one is linked under, if any. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HIGH_LEVEL_REQUIREMENT_ID")
	private HighLevelRequirement highLevelRequirement;

	protected Requirement() {
	}

	/** A new requirement whose first version is the one given. */
	public Requirement(RequirementVersion version) {
		resource = version;
		versions.add(version);
		version.setRequirement(this);
	}

	public boolean isHighLevel() {
		return highLevelCount > 0;
	}

	public RequirementVersion getResource() {
		return resource;
	}

	public RequirementVersion getCurrentVersion() {
		return resource;
	}

	public RequirementSyncExtender getSyncExtender() {
		return syncExtender;
	}

	public void setSyncExtender(RequirementSyncExtender syncExtender) {
		this.syncExtender = syncExtender;
	}

	public void setHighLevelRequirement(HighLevelRequirement highLevelRequirement) {
		this.highLevelRequirement = highLevelRequirement;
	}

	@Override
	public String getName() {
		return resource.getName();
	}
}
