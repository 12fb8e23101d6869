package org.bravibex.tm.domain.requirement;

import org.bravibex.tm.domain.infolist.InfoListItem;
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
}
