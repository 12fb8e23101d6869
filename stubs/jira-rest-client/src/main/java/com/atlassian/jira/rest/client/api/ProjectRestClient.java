package com.atlassian.jira.rest.client.api;

import com.atlassian.jira.rest.client.api.domain.BasicProject;
import com.atlassian.jira.rest.client.api.domain.Project;

import io.atlassian.util.concurrent.Promise;

public interface ProjectRestClient {

	/**
	 * @return the projects that the user can see
	 */
	Promise<Iterable<BasicProject>> getAllProjects();

	/**
	 * @return the project, with its issue types
	 */
	Promise<Project> getProject(String key);
}
