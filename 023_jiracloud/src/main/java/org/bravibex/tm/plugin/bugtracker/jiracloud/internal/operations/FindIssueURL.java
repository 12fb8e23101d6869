/*
 * Looks up an issue by key and turns its self URI into a URL, blocking on the REST call. A URI
 * that cannot become a URL gives null instead of an exception.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.MalformedURLException;
import java.net.URL;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class FindIssueURL extends JiraRestClientOperation<URL> {

	private static final Logger LOGGER = LoggerFactory.getLogger(FindIssueURL.class);
	private String issueKey;
	
	public FindIssueURL(ExtendedJiraRestClient client, String issueKey) {
		super(client);
		this.issueKey = issueKey;
	}

	@Override
	public URL doIt() {
		// Stays null when the conversion below fails, so callers must handle a null result.
		URL url = null;

		// Errors from the lookup itself are not caught here and reach the caller through claim().
		final BasicIssue issue = client.getIssueClient().getIssue(issueKey).claim();

		try {
			url = issue.getSelf().toURL();
		} catch (MalformedURLException e) {
			// the issue URL could not be converted: null is returned instead
			LOGGER.debug("JIRA issue '{}' had a malformed URL", issue.getKey(), e);
		}
		return url;
	}

}
