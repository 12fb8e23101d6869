/*
 * Creates a Redmine issue from a prepared Issue bean and returns the issue the manager gives back.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Issue;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class CreateIssue extends Redmine3RestClientOperation<Issue> {
	private final Issue inputIssue;

	public CreateIssue(final Redmine3ExtendedManager manager, final Issue inputIssue) {
		super(manager);
		this.inputIssue = inputIssue;
	}

	@Override
	public Issue doIt() throws RedmineException {
		// The project id is sent as a string key, so the input issue must carry a project with a
		// non-null id.
		return manager.createIssue(this.inputIssue.getProject().getId().toString(), this.inputIssue);
	}
}
