package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

/**
 * An issue as the program records it: the id it knows it by (the GitLab global id when it was reported), and its key.
 */
public record GitLabIssueReference(String remoteIssueId, GitLabIssueKey key) {

	/**
	 * @return the same recorded issue, found at another place (the issue it was moved to)
	 */
	public GitLabIssueReference retargetedTo(GitLabIssueKey newKey) {
		// The remote id is kept, so the program still finds the record by the id it knows.
		return new GitLabIssueReference(remoteIssueId, newKey);
	}
}
