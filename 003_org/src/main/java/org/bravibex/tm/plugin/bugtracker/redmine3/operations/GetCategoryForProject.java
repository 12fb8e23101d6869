/*
 * Fetches the issue categories defined on a given project, querying the manager with that
 * project's id.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Project;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetCategoryForProject extends Redmine3RestClientOperation<List<IssueCategory>> {
	private final Project project;

	public GetCategoryForProject(final Redmine3ExtendedManager manager, final Project project) {
		super(manager);
		this.project = project;
	}

	@Override
	public List<IssueCategory> doIt() throws RedmineException {
		// Only the project's id is read from the bean, so no other project field affects the
		// result.
		List<IssueCategory> result = manager.getCategories(project.getId());
		return result;
	}
}
