/*
 * Uploads attachments to an existing issue in two blocking calls. The issue is first fetched by
 * key to learn its attachments URI, then every attachment is posted to that URI in one request.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;
import java.util.Collection;

import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

/**
 * Uploads new attachments to an existing issue.
 * 
 */
public class ForwardAttachments extends JiraRestClientOperation<Void> {
	
	private String issueKey;
	private Collection<AttachmentInput> attachments;
	
	public ForwardAttachments(ExtendedJiraRestClient client, String issueKey, Collection<AttachmentInput> attachments){
		super(client);
		this.issueKey = issueKey;
		this.attachments = attachments;
	}

	@Override
	public Void doIt() {
		 Issue issue = client.getIssueClient().getIssue(issueKey).claim();
		 URI attachURI = issue.getAttachmentsUri();
		 		 
		 // The collection is copied into an array because addAttachments takes an array of inputs.
		 // An empty collection still leads to the upload call.
		 client.getIssueClient().addAttachments(attachURI, attachments.toArray(new AttachmentInput[attachments.size()])).claim();

		return null;
	}

}
