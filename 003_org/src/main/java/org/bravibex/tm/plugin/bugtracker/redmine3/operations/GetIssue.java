/*
 * Loads one issue by its key, which is parsed as a decimal integer id before the manager is asked
 * for it.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Issue;

import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3IssueNotFound;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetIssue extends Redmine3RestClientOperation<Issue>{
	private final String issueKey;

	public GetIssue(final Redmine3ExtendedManager manager, final String issueKey) {
		super(manager);
		this.issueKey = issueKey;
	}

	@Override
	public Issue doIt() throws RedmineException {
		try{
			Issue issue = manager.getIssueById(Integer.parseInt(issueKey));
			return issue;
		}catch (RedmineException e){
			throw new Redmine3IssueNotFound(issueKey, e);
		}
	}
}
