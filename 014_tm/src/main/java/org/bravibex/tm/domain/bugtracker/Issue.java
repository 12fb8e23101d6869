package org.bravibex.tm.domain.bugtracker;

public class Issue {

	private BugTracker bugtracker;
	private String remoteIssueId;
	private String additionalData;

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
