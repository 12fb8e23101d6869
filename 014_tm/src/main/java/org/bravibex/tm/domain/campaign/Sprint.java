package org.bravibex.tm.domain.campaign;

import jakarta.persistence.Column;
import jakarta.persistence.Enumerated;
import jakarta.persistence.EnumType;
import java.util.Date;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "SPRINT")
@PrimaryKeyJoinColumn(name = "CLN_ID")
public class Sprint extends CampaignLibraryNode {

	@Column(name = "REFERENCE")
	private String reference;

	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS")
	private SprintStatus status;

	@Column(name = "START_DATE")
	private Date startDate;

	@Column(name = "END_DATE")
	private Date endDate;

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStatus(SprintStatus status) {
		this.status = status;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
