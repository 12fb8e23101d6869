package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.Date;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;

/**
 * A milestone of the perimeter, offered as filter and synchronised as sprint.
 */
public class MilestoneDto {

	private final String id;

	private final String title;

	private final Date startDate;

	private final Date dueDate;

	private final MilestoneStateEnum state;

	/**
	 * Taken from the constructor as given, not worked out from the due date.
	 */
	private final boolean expired;

	public MilestoneDto(String id, String title, Date startDate, Date dueDate, MilestoneStateEnum state, boolean expired) {
		this.id = id;
		this.title = title;
		this.startDate = startDate;
		this.dueDate = dueDate;
		this.state = state;
		this.expired = expired;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public MilestoneStateEnum getState() {
		return state;
	}

	public boolean isExpired() {
		return expired;
	}

	/** An active milestone that has not started yet. */
	public boolean isUpcoming() {
		// Compared with the current time on every call, so the answer changes as time passes. A
		// milestone without a start date is never upcoming.
		return state == MilestoneStateEnum.ACTIVE && startDate != null && startDate.after(new Date());
	}
}
