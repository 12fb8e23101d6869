package org.bravibex.tm.domain.campaign;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/**
 * A campaign of a campaign library (table CAMPAIGN): its name and description are those of its node.
 */
@Entity
@Table(name = "CAMPAIGN")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Campaign extends CampaignLibraryNode {

	@Column(name = "REFERENCE")
	private String reference;

	@Enumerated(EnumType.STRING)
	@Column(name = "CAMPAIGN_STATUS")
	private CampaignStatus status;

	@Column(name = "SCHEDULED_START_DATE")
	private Date scheduledStartDate;

	@Column(name = "SCHEDULED_END_DATE")
	private Date scheduledEndDate;

	@Column(name = "ACTUAL_START_AUTO")
	private boolean actualStartAuto;

	@Column(name = "ACTUAL_END_AUTO")
	private boolean actualEndAuto;

	@Column(name = "ACTUAL_START_DATE")
	private Date actualStartDate;

	@Column(name = "ACTUAL_END_DATE")
	private Date actualEndDate;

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

	/** Both auto flags and both actual dates, as given. */
	public void setUnsafeActualPeriod(boolean actualStartAuto, boolean actualEndAuto, Date actualStartDate, Date actualEndDate) {
		this.actualStartAuto = actualStartAuto;
		this.actualEndAuto = actualEndAuto;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
	}
}
