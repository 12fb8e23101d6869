package org.bravibex.tm.domain.campaign;

import java.util.Date;
import java.util.Objects;

import jakarta.persistence.CascadeType;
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
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.campaign.testplan.TestPlan;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.security.UserContextHolder;

/**
 * A requirement version planned in a sprint (table SPRINT_REQ_VERSION), with the copy of its fields that the sprint
 * keeps, and a test plan of its own; a synchronised one is a copy of a remote item, which may match no version.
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

	/**
	 * May be null for a synchronised item that matches no requirement version.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQ_VERSION_ID")
	private RequirementVersion requirementVersion;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "REFERENCE")
	private String reference;

	/**
	 * Status, criticality and category are kept as plain text, so any value is accepted.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "CRITICALITY")
	private String criticality;

	@Column(name = "CATEGORY")
	private String category;

	/**
	 * Stored by constant name; a new row starts NATIVE.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MODE")
	private ManagementMode mode = ManagementMode.NATIVE;

	/**
	 * Stored by constant name; a new row starts TO_BE_TESTED.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "VALIDATION_STATUS")
	private SprintReqVersionValidationStatus validationStatus = SprintReqVersionValidationStatus.TO_BE_TESTED;

	/**
	 * Persisted with this row; it is first set in prepareCreation, so it is null before the first
	 * persist.
	 */
	@OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "TEST_PLAN_ID")
	private TestPlan testPlan;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * For JPA only; code builds one with its sprint.
	 */
	protected SprintReqVersion() {
	}

	/**
	 * The sprint must have a project by persist time, as prepareCreation reads it.
	 */
	public SprintReqVersion(Sprint sprint) {
		this.sprint = sprint;
	}

	/** Its test plan, in the campaign library of the sprint's project, and its creation stamp where none was given. */
	@PrePersist
	void prepareCreation() {
		if (testPlan == null) {
			// Throws NullPointerException if the sprint or its project is null.
			testPlan = new TestPlan(sprint.getProject().getCampaignLibraryId());
		}
		// Falls back to "system" when no user name is in context, so createdBy is never null after
		// persist. getUsername is called every time.
		createdBy = Objects.requireNonNullElse(createdBy, Objects.requireNonNullElse(UserContextHolder.getUsername(), "system"));
		// The fallback date is built even when createdOn is kept.
		createdOn = Objects.requireNonNullElse(createdOn, new Date());
	}

	public Long getId() {
		return id;
	}

	public Sprint getSprint() {
		return sprint;
	}

	public RequirementVersion getRequirementVersion() {
		return requirementVersion;
	}

	public void setRequirementVersion(RequirementVersion requirementVersion) {
		this.requirementVersion = requirementVersion;
	}

	public TestPlan getTestPlan() {
		return testPlan;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCriticality() {
		return criticality;
	}

	public void setCriticality(String criticality) {
		this.criticality = criticality;
	}

	public String getCategory() {
		return category;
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
