package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bravibex.tm.domain.execution.SessionNoteKind;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;

/** A note of an exploratory session. */
public class SessionNotePivot extends AbstractPivotObject {
	@JsonProperty(value = "content")
	private String content;

	@JsonProperty(value = "session_note_kind")
	private SessionNoteKind sessionNoteKind;

	/**
	 * This is a wrapper, so a note can lack an order. Nothing in this class keeps orders unique or
	 * contiguous.
	 */
	@JsonProperty(value = "note_order")
	private Integer noteOrder;

	@JsonProperty(value = "created_by")
	private String createdBy;

	@JsonProperty(value = "created_on")
	private Date createdOn;

	@JsonProperty(value = "last_modified_by")
	private String lastModifiedBy;

	@JsonProperty(value = "last_modified_on")
	private Date lastModifiedOn;

	/**
	 * Both lists start empty, and their setters keep the caller's list. There are no add methods
	 * here, unlike ExecutionPivot, so items go in through the lists the getters return.
	 */
	@JsonProperty(value = "issues")
	private List<IssuePivot> issues = new ArrayList<>();

	@JsonProperty(value = "attachments")
	private List<AttachmentPivot> attachments = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		// This is the prefix of the pivot ids of session notes.
		return "SN";
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public SessionNoteKind getSessionNoteKind() {
		return sessionNoteKind;
	}

	public void setSessionNoteKind(SessionNoteKind sessionNoteKind) {
		this.sessionNoteKind = sessionNoteKind;
	}

	public Integer getNoteOrder() {
		return noteOrder;
	}

	public void setNoteOrder(Integer noteOrder) {
		this.noteOrder = noteOrder;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}

	public List<IssuePivot> getIssues() {
		return issues;
	}

	public void setIssues(List<IssuePivot> issues) {
		this.issues = issues;
	}

	public List<AttachmentPivot> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<AttachmentPivot> attachments) {
		this.attachments = attachments;
	}
}
