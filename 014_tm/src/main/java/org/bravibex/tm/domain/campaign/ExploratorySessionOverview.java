package org.bravibex.tm.domain.campaign;

import java.util.Date;

public class ExploratorySessionOverview {

	private String name;
	private String charter;
	private String reference;
	/**
	 * Held as a String, not as ExploratorySessionOverviewStatus, so any text is accepted.
	 */
	private String sessionStatus;
	/**
	 * An Integer, so it can be null when no duration is given.
	 */
	private Integer sessionDuration;
	private Date dueDate;
	private String comments;

	public void setName(String name) {
		this.name = name;
	}

	public void setCharter(String charter) {
		this.charter = charter;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setUnsafeSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public void setUnsafeSessionDuration(Integer sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	public void setUnsafeDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setUnsafeComments(String comments) {
		this.comments = comments;
	}
}
