package org.bravibex.tm.domain.requirement;

import java.util.HashSet;
import java.util.Set;

import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.milestone.Milestone;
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

/** A version of a requirement: table REQUIREMENT_VERSION. */
@Entity
@Table(name = "REQUIREMENT_VERSION")
@PrimaryKeyJoinColumn(name = "RES_ID")
public class RequirementVersion extends org.bravibex.tm.domain.resource.Resource {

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

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setCriticality(RequirementCriticality criticality) {
		this.criticality = criticality;
	}

	public void setCategory(InfoListItem category) {
		this.category = category;
	}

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

	public Set<RequirementVersionLink> getRequirementVersionLinks() {
		return requirementVersionLinks;
	}
}
