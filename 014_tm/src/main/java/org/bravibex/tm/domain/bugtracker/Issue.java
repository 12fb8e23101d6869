package org.bravibex.tm.domain.bugtracker;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * An issue of a bug tracker, recorded in an issue list: table ISSUE.
 */
@Entity
@Table(name = "ISSUE")
public class Issue {

	@Id
	@Column(name = "ISSUE_ID")
	private Long id;

	/**
	 * The field keeps the abstract type that the connectors see, but JPA maps it to the entity
	 * stored in BUGTRACKER.
	 */
	@ManyToOne(targetEntity = org.bravibex.csp.core.bugtracker.domain.BugTracker.class)
	@JoinColumn(name = "BUGTRACKER_ID")
	private BugTracker bugtracker;
	private String remoteIssueId;
	private String additionalData;

	public Long getId() {
		return id;
	}

	public String getRemoteIssueId() {
		return remoteIssueId;
	}

	public void setBugtracker(BugTracker bugtracker) {
		this.bugtracker = bugtracker;
	}

	public void setRemoteIssueId(String remoteIssueId) {
		this.remoteIssueId = remoteIssueId;
	}

	public void setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
	}
}
