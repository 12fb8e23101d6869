/*
 * Looks up a project key from its display name. It lists all projects in one blocking request and
 * returns the key of the first project whose name equals the given one exactly.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicProject;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class GetProjectKeyByName extends JiraRestClientOperation<String>{
	private String projectName;

	public GetProjectKeyByName(ExtendedJiraRestClient client, String projectName) {
		super(client);
		this.projectName = projectName;
	}

	@Override
	public String doIt() {
		final Iterable<BasicProject> allProjects = client.getProjectClient().getAllProjects().claim();
		for (final BasicProject project : allProjects) {
			if (project.getName().equals(projectName)) {
				return project.getKey();
			}
		}
		// Reached when no name matched case-sensitively, so JiraProjectNotFound is thrown rather
		// than null returned.
		throw new JiraProjectNotFound(projectName);
	}

}
