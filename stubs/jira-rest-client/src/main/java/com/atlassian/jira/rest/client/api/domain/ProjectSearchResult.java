package com.atlassian.jira.rest.client.api.domain;

/**
 * A page of a project search ({@code project/search}): its projects, and whether it is the last.
 */
public class ProjectSearchResult {

	private final Iterable<BasicProject> projects;

	private final boolean last;

	public ProjectSearchResult(Iterable<BasicProject> projects, boolean last) {
		this.projects = projects;
		this.last = last;
	}

	public Iterable<BasicProject> getProjects() {
		return projects;
	}

	public boolean isLast() {
		return last;
	}
}
