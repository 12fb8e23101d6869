package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Date;
import org.bravibex.tm.domain.execution.ExploratoryExecutionEventType;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/** An event (start, pause, stop) of an exploratory session. */
public class SessionEventPivot extends AbstractPivotObject {
	/**
	 * The date, author and type may each be null. Nothing here orders the events of a session.
	 */
	@JsonProperty(value = "event_date")
	private Date eventDate;

	@JsonProperty(value = "author")
	private String author;

	@JsonProperty(value = "event_type")
	private ExploratoryExecutionEventType eventType;

	@Override
	public String getBasePivotId() {
		// This is the prefix of the pivot ids of session events.
		return "SE";
	}

	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public ExploratoryExecutionEventType getEventType() {
		return eventType;
	}

	public void setEventType(ExploratoryExecutionEventType eventType) {
		this.eventType = eventType;
	}
}
