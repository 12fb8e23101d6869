package org.bravibex.tm.domain.campaign;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.requirement.RequirementVersion;

/**
 * A requirement version planned in a sprint (table SPRINT_REQ_VERSION), with the copy of its fields that the sprint
 * keeps.
 */
@Entity
@Table(name = "SPRINT_REQ_VERSION")
public class SprintReqVersion {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SPRINT_REQ_VERSION_ID")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SPRINT_ID")
	private Sprint sprint;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQ_VERSION_ID")
	private RequirementVersion requirementVersion;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "REFERENCE")
	private String reference;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "CRITICALITY")
	private String criticality;

	@Column(name = "CATEGORY")
	private String category;

	@Enumerated(EnumType.STRING)
	@Column(name = "MODE")
	private ManagementMode mode;

	@Enumerated(EnumType.STRING)
	@Column(name = "VALIDATION_STATUS")
	private SprintReqVersionValidationStatus validationStatus;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	protected SprintReqVersion() {
	}

	public SprintReqVersion(Sprint sprint) {
		this.sprint = sprint;
	}

	public Long getId() {
		return id;
	}

	public Sprint getSprint() {
		return sprint;
	}

	public void setRequirementVersion(RequirementVersion requirementVersion) {
		this.requirementVersion = requirementVersion;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCriticality(String criticality) {
		this.criticality = criticality;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setMode(ManagementMode mode) {
		this.mode = mode;
	}

	public void setValidationStatus(SprintReqVersionValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
