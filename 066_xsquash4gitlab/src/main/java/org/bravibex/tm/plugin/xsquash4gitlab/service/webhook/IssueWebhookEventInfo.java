/*
 * An immutable value holding one issue webhook event: its issue and project ids, project path, URL
 * and a retry counter. withIncrementedAttempt makes copies for retries. Equality and hash use only
 * the issue id, project id, path and URL, so retried copies and copies with a different iid stay
 * equal to the original.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.webhook;

public class IssueWebhookEventInfo {
	public final int issueId;
	public final int issueIid;

	public final int projectId;
	public final String projectPathWithNamespace;

	// The issue's URL
	public final String issueUrl;

	/**
	 * How many times this event has failed to be processed. Bumped by {@link #withIncrementedAttempt()}.
	 */
	public final int attemptCount;

	/**
	 * The four-argument form sets issueIid to 0.
	 */
	public IssueWebhookEventInfo(int projectId, int issueId, String projectPathWithNamespace, String issueUrl) {
		this(projectId, issueId, 0, projectPathWithNamespace, issueUrl);
	}

	public IssueWebhookEventInfo(int projectId, int issueId, int issueIid, String projectPathWithNamespace, String issueUrl) {
		this(projectId, issueId, issueIid, projectPathWithNamespace, issueUrl, 0);
	}

	/**
	 * Reached from the public constructors with attemptCount 0, or from withIncrementedAttempt.
	 */
	private IssueWebhookEventInfo(int projectId, int issueId, int issueIid, String projectPathWithNamespace, String issueUrl, int attemptCount) {
		this.projectId = projectId;
		this.issueId = issueId;
		this.issueIid = issueIid;
		this.projectPathWithNamespace = projectPathWithNamespace;
		this.issueUrl = issueUrl;
		this.attemptCount = attemptCount;
	}

	/** A copy of this event with its attempt count incremented. */
	public IssueWebhookEventInfo withIncrementedAttempt() {
		return new IssueWebhookEventInfo(projectId, issueId, issueIid, projectPathWithNamespace, issueUrl, attemptCount + 1);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		IssueWebhookEventInfo that = (IssueWebhookEventInfo) o;
		if (this.issueId != that.issueId) return false;
		if (this.projectId != that.projectId) return false;
		// A null path or URL makes equals and hashCode throw NullPointerException.
		if (!this.projectPathWithNamespace.equals(that.projectPathWithNamespace)) return false;
		return issueUrl.equals(that.issueUrl);
	}

	@Override
	public int hashCode() {
		// Combines the same four fields as equals with a multiplier of 31, so equal events always
		// hash alike.
		int result = this.issueId;
		result = 31 * result + this.projectId;
		result = 31 * result + issueUrl.hashCode();
		result = 31 * result + projectPathWithNamespace.hashCode();
		return result;
	}
}
