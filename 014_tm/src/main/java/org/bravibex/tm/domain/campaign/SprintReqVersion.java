package org.bravibex.tm.domain.campaign;

import java.util.Date;

/**
 * A requirement version planned in a sprint, with the copy of its fields that the sprint keeps.
 */
public class SprintReqVersion {
	private final Sprint sprint;
	private String name;
	private String description;
	private String reference;
	private String status;
	private String criticality;
	private String category;
	private SprintReqVersionValidationStatus validationStatus;
	private String createdBy;
	private Date createdOn;

	public SprintReqVersion(Sprint sprint) {
		this.sprint = sprint;
	}

	public Sprint getSprint() {
		return sprint;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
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
