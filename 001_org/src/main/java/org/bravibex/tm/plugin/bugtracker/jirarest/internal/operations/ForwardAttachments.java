/*
 * Uploads attachments to an existing issue in two blocking calls. It first fetches the issue by
 * key to learn its attachments URI, then posts every given attachment to that URI in one
 * addAttachments request.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;
import java.util.Collection;

import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class ForwardAttachments extends JiraRestClientOperation<Void>{

	private String issueKey;
	private Collection<AttachmentInput> attachments;

	public ForwardAttachments(ExtendedJiraRestClient client, String issueKey, Collection<AttachmentInput> attachments) {
		super(client);
		this.issueKey = issueKey;
		this.attachments = attachments;
	}

	@Override
	public Void doIt() {
		Issue issue = client.getIssueClient().getIssue(issueKey).claim();
		URI attachURI = issue.getAttachmentsUri();
		// The collection is copied into an array because addAttachments takes them as an array; an
		// empty collection still reaches addAttachments as a zero-length array.
		client.getIssueClient().addAttachments(attachURI, attachments.toArray(new AttachmentInput[attachments.size()])).claim();

		return null;
	}

}
