package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import java.util.Locale;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.IssueType;

import org.springframework.context.MessageSource;

/**
 * Stands for an issue that Jira no longer holds: its key, its project's key (the key's prefix), and as summary the
 * message that the issue no longer exists.
 */
public class StubIssue extends Issue {

	private static final String ISSUE_NOT_FOUND = "exception.squash.notfound.issue";

	/**
	 * The project key is the issue key without its last "-" and what follows, so "TP-998" gives
	 * "TP" and a key with no "-" is kept whole. The issue key must not be null. The type has an
	 * empty name and no id.
	 */
	public StubIssue(String issueKey, MessageSource messageSource, Locale locale) {
		super(messageSource.getMessage(ISSUE_NOT_FOUND, null, locale), null, issueKey, null,
			new BasicProject(null, issueKey.replaceFirst("-[^-]*$", ""), null, null),
			new IssueType(null, null, "", false, null, null), null, null, null, null);
	}
}
