/*
 * Lists the versions defined on a project and returns the manager's result directly.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Version;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetVersionForProject extends Redmine3RestClientOperation<List<Version>> {
	private final Project project;

	public GetVersionForProject(final Redmine3ExtendedManager manager, final Project project) {
		super(manager);
		this.project = project;
	}

	@Override
	public List<Version> doIt() throws RedmineException {
		// Only the project's id is read, so a bean with just its id set is enough for this lookup.
		return manager.getVersions(project.getId());
	}
}
