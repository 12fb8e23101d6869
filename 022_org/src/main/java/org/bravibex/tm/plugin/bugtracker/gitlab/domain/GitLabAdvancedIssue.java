package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;

/**
 * A GitLab issue read back: shown by its iid in its project ({@code #42}), as GitLab shows it.
 */
public class GitLabAdvancedIssue extends AdvancedIssue {

	/**
	 * @return an issue of the form's bug tracker, project and scheme, with its values
	 */
	public static GitLabAdvancedIssue from(AdvancedIssueReportForm form) {
		GitLabAdvancedIssue issue = new GitLabAdvancedIssue();
		issue.setBugtracker(form.getBugtracker());
		issue.setProject(form.getProject());
		issue.setCurrentScheme(form.getCurrentScheme());
		// The entries are copied into the issue's own map; the value objects are shared with the
		// form.
		issue.getFieldValues().putAll(form.getFieldValues());
		return issue;
	}

	@Override
	public String getRemoteKey() {
		// Example: iid 42 gives "#42". Additional data that is not JSON raises
		// BugTrackerLocalException.
		return "#" + GitLabIssueKey.fromJsonString(getAdditionalData()).getIid();
	}
}
