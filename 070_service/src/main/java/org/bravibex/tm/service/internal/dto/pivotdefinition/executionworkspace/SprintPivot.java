package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Date;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;

/** A sprint of the campaign workspace. */
public class SprintPivot extends AbstractPivotEntity {
	@JsonProperty(value = "reference")
	private String reference;

	@JsonProperty(value = "status")
	private SprintStatus status;

	/**
	 * The start and end dates are stored as given, and nothing here checks their order.
	 */
	@JsonProperty(value = "start_date")
	private Date startDate;

	@JsonProperty(value = "end_date")
	private Date endDate;

	@Override
	public String getBasePivotId() {
		// This is the same prefix TestPlanItemPivot uses for a sprint parent, so change both
		// together.
		return "SP";
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public SprintStatus getStatus() {
		return status;
	}

	public void setStatus(SprintStatus status) {
		this.status = status;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
