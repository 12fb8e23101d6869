package org.bravibex.tm.domain.requirement;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.infolist.ListItemReference;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.FetchType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.EnumType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

/** A version of a requirement: table REQUIREMENT_VERSION. */
@Entity
@Table(name = "REQUIREMENT_VERSION")
@PrimaryKeyJoinColumn(name = "RES_ID")
public class RequirementVersion extends org.bravibex.tm.domain.resource.Resource {

	/**
	 * Empty rather than null by default, so a version built without a reference stores an empty
	 * string.
	 */
	@Column(name = "REFERENCE")
	private String reference = "";

	public String getReference() {
		return reference;
	}

	@Enumerated(EnumType.STRING)
	@Column(name = "CRITICALITY")
	private RequirementCriticality criticality = RequirementCriticality.UNDEFINED;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CATEGORY")
	private InfoListItem category;

	/** A category named by its code, to be looked up in the project's categories when the version is imported. */
	@Transient
	private ListItemReference categoryReference;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQUIREMENT_ID")
	private Requirement requirement;

	public RequirementCriticality getCriticality() {
		return criticality;
	}

	public InfoListItem getCategory() {
		return category;
	}

	public Requirement getRequirement() {
		return requirement;
	}

	/**
	 * Throws NullPointerException while no requirement is set, e.g. on a version just built by
	 * toRequirementVersion.
	 */
	public Project getProject() {
		return requirement.getProject();
	}

	@Enumerated(EnumType.STRING)
	@Column(name = "REQUIREMENT_STATUS")
	private RequirementStatus status = RequirementStatus.WORK_IN_PROGRESS;

	@Column(name = "VERSION_NUMBER")
	private Integer versionNumber = 1;

	@ManyToMany
	@JoinTable(name = "MILESTONE_REQ_VERSION", joinColumns = @JoinColumn(name = "REQ_VERSION_ID"),
		inverseJoinColumns = @JoinColumn(name = "MILESTONE_ID"))
	private Set<Milestone> milestones = new HashSet<>();

	/** The links from this version (each link is kept once from each of its two versions). */
	@OneToMany(mappedBy = "linkedRequirementVersion")
	private Set<RequirementVersionLink> requirementVersionLinks = new HashSet<>();

	/** The test cases' coverages of this version, which the queries join. */
	@OneToMany(mappedBy = "verifiedRequirementVersion")
	private Set<RequirementVersionCoverage> requirementVersionCoverages = new HashSet<>();

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setCriticality(RequirementCriticality criticality) {
		this.criticality = criticality;
	}

	public void setCategory(InfoListItem category) {
		this.category = category;
	}

	/**
	 * Package-private, so only code in this package ties a version to its requirement.
	 */
	void setRequirement(Requirement requirement) {
		this.requirement = requirement;
	}

	public RequirementStatus getStatus() {
		return status;
	}

	public void setStatus(RequirementStatus status) {
		this.status = status;
	}

	public Integer getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(Integer versionNumber) {
		this.versionNumber = versionNumber;
	}

	/**
	 * The live inverse set: changing it does not write links, since the link's own side owns the
	 * column.
	 */
	public Set<RequirementVersionLink> getRequirementVersionLinks() {
		return requirementVersionLinks;
	}

	public ListItemReference getCategoryReference() {
		return categoryReference;
	}

	/**
	 * @return what sets the version's values as an import reads them
	 */
	public PropertiesSetter getPropertySetter() {
		return new PropertiesSetter();
	}

	/**
	 * Sets the values of a version as an import reads them: its category by code.
	 */
	public class PropertiesSetter {

		public void setName(String name) {
			RequirementVersion.this.setName(name);
		}

		public void setDescription(String description) {
			RequirementVersion.this.setDescription(description);
		}

		public void setReference(String reference) {
			RequirementVersion.this.setReference(reference);
		}

		public void setCriticality(RequirementCriticality criticality) {
			RequirementVersion.this.setCriticality(criticality);
		}

		public void setStatus(RequirementStatus status) {
			RequirementVersion.this.setStatus(status);
		}

		/**
		 * Only records the reference; category stays as it is until the code is looked up in the
		 * project's categories.
		 */
		public void setCategory(ListItemReference category) {
			categoryReference = category;
		}

		public void setCreatedBy(String createdBy) {
			RequirementVersion.this.setCreatedBy(createdBy);
		}

		public void setCreatedOn(Date createdOn) {
			RequirementVersion.this.setCreatedOn(createdOn);
		}

		public void setLastModifiedBy(String lastModifiedBy) {
			RequirementVersion.this.setLastModifiedBy(lastModifiedBy);
		}

		public void setLastModifiedOn(Date lastModifiedOn) {
			RequirementVersion.this.setLastModifiedOn(lastModifiedOn);
		}
	}
}
