/*
 * Attaches already uploaded attachments to an existing issue and returns nothing. It fetches the
 * issue by its numeric key, appends the given attachments to the issue's attachment collection,
 * then sends the updated issue to the manager.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Attachment;
import com.taskadapter.redmineapi.bean.Issue;

import java.util.Collection;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class ForwardAttachments extends Redmine3RestClientOperation<Void> {
	private final String issueKey;
	private final Collection<Attachment> inputAttachments;

	public ForwardAttachments(final Redmine3ExtendedManager manager, final String issueKey,
				  final Collection<Attachment> inputAttachments) {
		super(manager);
		this.inputAttachments = inputAttachments;
		this.issueKey = issueKey;
	}

	@Override
	public Void doIt() throws RedmineException {
		// The key must be a decimal integer string; otherwise parseInt throws
		// NumberFormatException before any request is made.
		Issue issue = manager.getIssueById(Integer.parseInt(issueKey));
		issue.getAttachments().addAll(inputAttachments);
		manager.update(issue);
		return null;
	}
}
