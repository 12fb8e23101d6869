/*
 * Returns the projects whose names appear in the given set, after fetching the full project list
 * from the manager.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;

import java.util.List;
import java.util.Set;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class FindProjects extends Redmine3RestClientOperation<List<Project>> {
	private final Set<String> projectPaths;

	public FindProjects(final Redmine3ExtendedManager manager, Set<String> projectPaths) {
		super(manager);
		this.projectPaths = projectPaths;
	}

	@Override
	public List<Project> doIt() throws RedmineException {
		// Matching uses Set.contains on the exact project name. An empty set yields an empty list,
		// and Stream.toList returns an unmodifiable list.
		return manager.getProjects().stream().filter(project -> projectPaths.contains(project.getName())).toList();
	}
}
