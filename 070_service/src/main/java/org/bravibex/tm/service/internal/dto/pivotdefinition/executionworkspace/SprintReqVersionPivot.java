package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.bravibex.tm.domain.campaign.SprintReqVersionValidationStatus;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;

/** A requirement version of a sprint, with the copy of its fields that the sprint keeps. */
public class SprintReqVersionPivot extends AbstractPivotEntity {
	@JsonProperty(value = "reference")
	private String reference;

	/**
	 * Status, criticality and category are kept as Strings, while mode and validation status are
	 * enums. Only the enums are checked against known values when read from JSON.
	 */
	@JsonProperty(value = "status")
	private String status;

	@JsonProperty(value = "criticality")
	private String criticality;

	@JsonProperty(value = "category")
	private String category;

	@JsonProperty(value = "requirement_version_id")
	private String requirementVersionId;

	@JsonProperty(value = "mode")
	private ManagementMode mode;

	@JsonProperty(value = "validation_status")
	private SprintReqVersionValidationStatus validationStatus;

	@Override
	public String getBasePivotId() {
		// This is the prefix of the pivot ids of sprint requirement versions.
		return "SRV";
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

	public String getRequirementVersionId() {
		return requirementVersionId;
	}

	public void setRequirementVersionId(String requirementVersionId) {
		this.requirementVersionId = requirementVersionId;
	}

	public ManagementMode getMode() {
		return mode;
	}

	public void setMode(ManagementMode mode) {
		this.mode = mode;
	}

	public SprintReqVersionValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(SprintReqVersionValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public void setRequirementVersionId(Long requirementVersionId) {
		// The prefix "RQV" names the requirement version itself, not this sprint entry, whose own
		// prefix is "SRV".
		this.requirementVersionId = getPivotId("RQV", requirementVersionId);
	}
}
