package org.bravibex.tm.domain.execution;

import java.util.Date;

/**
 * An event (start, pause, resume, stop) of an exploratory execution.
 */
public class ExploratoryExecutionEvent {
	/**
	 * These fields are set here but never read.
	 */
	private String author;
	/**
	 * The Date passed to setDate is stored as is, not copied.
	 */
	private Date date;
	private ExploratoryExecutionEventType eventType;

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setEventType(ExploratoryExecutionEventType eventType) {
		this.eventType = eventType;
	}
}
