/*
 * Loads a single project by its key through the manager and converts it into the plugin's extended
 * project form with the client.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;

import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityConverter;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetProjectForCreateByKey extends Redmine3RestClientOperation<Project> {
	private final String projectKey;
	private final EntityConverter entityConverter = new EntityConverter();
	private final Redmine3Client client;

	public GetProjectForCreateByKey(final Redmine3ExtendedManager manager, final String projectKey, final Redmine3Client client) {
		super(manager);
		this.projectKey = projectKey;
		this.client = client;
	}

	@Override
	public Project doIt() throws RedmineException {
		// Unlike GetProjectForCreateById, this asks the manager for one project instead of
		// scanning the full list. A missing key is handled by the manager's own call, not by this
		// class.
		Project project = manager.getProjectByKey(projectKey);
		return entityConverter.convertToRedmineExtendedProject(project, client);
	}
}
