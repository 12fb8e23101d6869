/*
 * Finds a project by numeric id and converts it into the plugin's extended project form using the
 * client. It lists every project from the manager and scans for the first one whose id matches.
 * When none matches, it throws ProjectNotFoundException.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;

import java.util.List;

import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityConverter;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class GetProjectForCreateById extends Redmine3RestClientOperation<Project> {
	private final int id;
	private final Redmine3Client client;
	/**
	 * Each operation instance builds its own converter; the client is passed to it at conversion
	 * time.
	 */
	private final EntityConverter entityConverter = new EntityConverter();


	public GetProjectForCreateById(final Redmine3ExtendedManager manager, final int id, final Redmine3Client client) {
		super(manager);
		this.id = id;
		this.client = client;
	}

	@Override
	public Project doIt() throws RedmineException {
		List<Project> allProject = manager.getProjects();

		for( Project project : allProject){
			// getId() returns an Integer, which is unboxed for this comparison with the int field,
			// so the match is by value.
			if(project.getId() == id){
				return entityConverter.convertToRedmineExtendedProject(project, client);
			}
		}
		throw new ProjectNotFoundException();
	}
}
