package org.bravibex.tm.domain.execution;

import java.util.Date;

/**
 * A note taken during an exploratory session.
 */
public class SessionNote {
	private String content;
	private SessionNoteKind kind;
	/**
	 * An Integer, so it stays null until set.
	 */
	private Integer noteOrder;
	private String createdBy;
	/**
	 * The Date passed in is stored as is, not copied.
	 */
	private Date createdOn;

	public void setContent(String content) {
		this.content = content;
	}

	public void setKind(SessionNoteKind kind) {
		this.kind = kind;
	}

	public void setNoteOrder(Integer noteOrder) {
		this.noteOrder = noteOrder;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
