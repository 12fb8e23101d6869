package com.atlassian.jira.rest.client.api;

import java.net.URI;

import com.atlassian.jira.rest.client.api.domain.BasicIssue;
import com.atlassian.jira.rest.client.api.domain.CimProject;
import com.atlassian.jira.rest.client.api.domain.Issue;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Page;
import com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import io.atlassian.util.concurrent.Promise;

/**
 * Issues: read, create, attach files, link, and what a project needs to create them.
 */
public interface IssueRestClient {

	/**
	 * What Jira adds to an issue when asked (parameter {@code expand}).
	 */
	enum Expandos {
		/**
		 * Only two expandos here; the library's enum also has others, such as names and
		 * transitions.
		 */
		SCHEMA("schema"),
		CHANGELOG("changelog");

		private final String value;

		Expandos(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	Promise<Issue> getIssue(String issueKey);

	Promise<Issue> getIssue(String issueKey, Iterable<Expandos> expand);

	/**
	 * Sets the issue's fields that the input holds.
	 */
	Promise<Void> updateIssue(String issueKey, IssueInput issue);

	/**
	 * @return the issue's id and key
	 */
	Promise<BasicIssue> createIssue(IssueInput issue);

	/**
	 * Sends the files in one request to an issue's attachments URI.
	 */
	Promise<Void> addAttachments(URI attachmentsUri, AttachmentInput... attachments);

	Promise<Void> linkIssue(LinkIssuesInput linkIssuesInput);

	/**
	 * @return a page of the issue types that issues of the project can be created with
	 */
	Promise<Page<IssueType>> getCreateIssueMetaProjectIssueTypes(String projectIdOrKey, Long startAt, Integer maxResults);

	/**
	 * @return the projects that the options name, as their create metadata shows them
	 */
	Promise<Iterable<CimProject>> getCreateIssueMetadata(GetCreateIssueMetadataOptions options);
}
