/*
 * Lists a project's memberships through the manager. The result has the same element type that
 * SearchAssignableUsers and SearchPossibleReporter filter.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Membership;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class ProjectMembershipFetcher extends Redmine3RestClientOperation<List<Membership>> {
	private final String projectName;

	public ProjectMembershipFetcher(final Redmine3ExtendedManager manager, final String projectName) {
		super(manager);
		this.projectName = projectName;
	}

	@Override
	public List<Membership> doIt() throws RedmineException {
		// The string stored as the project name is forwarded to the manager as is.
		return manager.getMemberships(projectName);
	}
}
