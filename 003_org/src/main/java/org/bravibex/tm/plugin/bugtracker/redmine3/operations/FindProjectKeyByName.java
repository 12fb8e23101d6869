/*
 * Looks up a project's key from its name through the manager. It turns the client library's
 * not-found error into the plugin's own project-not-found exception, which carries that name.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.NotFoundException;
import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3ProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class FindProjectKeyByName extends Redmine3RestClientOperation<String> {
	private final String projectName;

	public FindProjectKeyByName(final Redmine3ExtendedManager manager, final String projectName) {
		super(manager);
		this.projectName = projectName;
	}

	@Override
	public String doIt() throws RedmineException {
		try {
			return manager.getProjectKeyByName(projectName);
		} catch (NotFoundException e) {
			throw new Redmine3ProjectNotFound(projectName, e);
		}
	}
}
