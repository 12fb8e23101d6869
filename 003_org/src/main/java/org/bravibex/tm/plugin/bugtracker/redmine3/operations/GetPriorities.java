/*
 * Retrieves the issue priorities known to the Redmine server through the manager and returns them
 * as an Iterable. It needs no project or other input.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.IssuePriority;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetPriorities extends Redmine3RestClientOperation<Iterable<IssuePriority>>{

	public GetPriorities(final Redmine3ExtendedManager manager) {
		super(manager);
	}

	@Override
	public Iterable<IssuePriority> doIt() throws RedmineException {
		return manager.getIssuePriorities();
	}
}
