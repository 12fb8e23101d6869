package org.bravibex.tm.domain.campaign;

import java.util.Date;

public class Campaign {

	private String name;
	private String description;
	private String reference;
	private CampaignStatus status;
	private Date scheduledStartDate;
	private Date scheduledEndDate;
	private String createdBy;
	private Date createdOn;
	private boolean actualStartAuto;
	private boolean actualEndAuto;
	private Date actualStartDate;
	private Date actualEndDate;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(CampaignStatus status) {
		this.status = status;
	}

	public void setScheduledStartDate(Date scheduledStartDate) {
		this.scheduledStartDate = scheduledStartDate;
	}

	public void setScheduledEndDate(Date scheduledEndDate) {
		this.scheduledEndDate = scheduledEndDate;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	/** Both auto flags and both actual dates, as given. */
	public void setUnsafeActualPeriod(boolean actualStartAuto, boolean actualEndAuto, Date actualStartDate, Date actualEndDate) {
		this.actualStartAuto = actualStartAuto;
		this.actualEndAuto = actualEndAuto;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
	}
}
