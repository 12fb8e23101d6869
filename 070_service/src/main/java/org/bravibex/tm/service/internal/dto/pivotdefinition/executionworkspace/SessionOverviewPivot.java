package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Date;
import org.bravibex.tm.domain.campaign.ExploratorySessionOverviewStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/** The exploratory session of a test plan item. */
public class SessionOverviewPivot extends AbstractPivotObject {
	@JsonProperty(value = "name")
	private String name;

	@JsonProperty(value = "reference")
	private String reference;

	@JsonProperty(value = "charter")
	private String charter;

	@JsonProperty(value = "comment")
	private String comment;

	/**
	 * This is an Integer, so the duration may be absent. Its unit is not fixed by this class.
	 */
	@JsonProperty(value = "session_duration")
	private Integer sessionDuration;

	@JsonProperty(value = "due_date")
	private Date dueDate;

	/**
	 * This is the status of the session as a whole, kept apart from the statuses of its
	 * executions.
	 */
	@JsonProperty(value = "status")
	private ExploratorySessionOverviewStatus status;

	@Override
	public String getBasePivotId() {
		// A test plan item holds this object nested, not by this id.
		return "SO";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCharter() {
		return charter;
	}

	public void setCharter(String charter) {
		this.charter = charter;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getSessionDuration() {
		return sessionDuration;
	}

	public void setSessionDuration(Integer sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public ExploratorySessionOverviewStatus getStatus() {
		return status;
	}

	public void setStatus(ExploratorySessionOverviewStatus status) {
		this.status = status;
	}
}
