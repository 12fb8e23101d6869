package org.bravibex.tm.service.internal.display.dto.campaign;

import java.util.Date;

/**
 * The scheduled dates of an iteration of a campaign.
 */
public class IterationPlanningDto {

	private Long id;

	/**
	 * Either date may be null. Dates are mutable and returned as stored, so changing one that a
	 * getter returns changes this DTO.
	 */
	private Date scheduledStartDate;

	private Date scheduledEndDate;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
