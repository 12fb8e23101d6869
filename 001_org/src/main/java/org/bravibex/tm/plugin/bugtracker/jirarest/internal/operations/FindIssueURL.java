/*
 * Fetches one issue by key and turns its self URI into a java.net.URL. The fetch blocks on
 * claim(), and a URI that cannot become a URL yields null instead of an exception.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.MalformedURLException;
import java.net.URL;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class FindIssueURL extends JiraRestClientOperation<URL>{

	private static final Logger LOGGER = LoggerFactory.getLogger(FindIssueURL.class);

	private String issueKey;

	public FindIssueURL(ExtendedJiraRestClient client, String issueKey){
		super(client);
		this.issueKey = issueKey;
	}

	@Override
	public URL doIt() {
		URL url = null;

		// A failing fetch propagates out of claim(); only the URL conversion below is caught, so
		// the null result means a bad URI, not a missing issue.
		BasicIssue issue = client.getIssueClient().getIssue(issueKey).claim();

		try {
			url = issue.getSelf().toURL();
		} catch (MalformedURLException e) {
			// a malformed URL is only logged as debug info, and null is returned
			LOGGER.debug("JIRA issue '{}' had a malformed URL", issue.getKey(), e);
		}

		return url;
	}

}
