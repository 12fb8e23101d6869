package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bravibex.tm.domain.campaign.CampaignStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotEntity;

/** A campaign of the campaign workspace. */
public class CampaignPivot extends AbstractPivotEntity {
	@JsonProperty(value = "reference")
	private String reference;

	/**
	 * May be null until set.
	 */
	@JsonProperty(value = "status")
	private CampaignStatus status;

	/**
	 * Primitive flags, so both are false unless set, and they are never null.
	 */
	@JsonProperty(value = "actual_start_date_auto")
	private boolean actualStartDateAuto;

	@JsonProperty(value = "actual_end_date_auto")
	private boolean actualEndDateAuto;

	/**
	 * The four dates may be null. Each getter returns the held Date itself, not a copy, so a
	 * caller who changes it changes this campaign's date.
	 */
	@JsonProperty(value = "actual_start_date")
	private Date actualStartDate;

	@JsonProperty(value = "actual_end_date")
	private Date actualEndDate;

	@JsonProperty(value = "scheduled_start_date")
	private Date scheduledStartDate;

	@JsonProperty(value = "scheduled_end_date")
	private Date scheduledEndDate;

	/**
	 * Starts empty, so milestones can be added through the getter. The setter replaces the list,
	 * and a null one is written as null.
	 */
	@JsonProperty(value = "milestones")
	private List<String> milestones = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		// Campaign ids read "CP" followed by the id, for example "CP8", under the same rule as
		// every pivot object.
		return "CP";
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public CampaignStatus getStatus() {
		return status;
	}

	public void setStatus(CampaignStatus status) {
		this.status = status;
	}

	public boolean isActualStartDateAuto() {
		return actualStartDateAuto;
	}

	public void setActualStartDateAuto(boolean actualStartDateAuto) {
		this.actualStartDateAuto = actualStartDateAuto;
	}

	public boolean isActualEndDateAuto() {
		return actualEndDateAuto;
	}

	public void setActualEndDateAuto(boolean actualEndDateAuto) {
		this.actualEndDateAuto = actualEndDateAuto;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public Date getScheduledStartDate() {
		return scheduledStartDate;
	}

	public void setScheduledStartDate(Date scheduledStartDate) {
		this.scheduledStartDate = scheduledStartDate;
	}

	public Date getScheduledEndDate() {
		return scheduledEndDate;
	}

	public void setScheduledEndDate(Date scheduledEndDate) {
		this.scheduledEndDate = scheduledEndDate;
	}

	public List<String> getMilestones() {
		return milestones;
	}

	public void setMilestones(List<String> milestones) {
		this.milestones = milestones;
	}
}
