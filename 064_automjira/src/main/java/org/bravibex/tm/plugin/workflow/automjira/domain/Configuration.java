/*
 * Mutable holder that bundles a collection of servers with lists of Jira client projects and issue
 * types; it is filled through setters and read back through getters, with no checks or copying of
 * its own.
 */
package org.bravibex.tm.plugin.workflow.automjira.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.IssueType;

public class Configuration {
	private Collection<RestThirdPartyServer> servers = new ArrayList<>();
	/**
	 * Unlike servers, projects and requestTypes start as null, so readers must handle null until a
	 * setter has run.
	 */
	private List<BasicProject> projects;
	private List<IssueType> requestTypes;

	public Collection<RestThirdPartyServer> getServers() {
		return servers;
	}

	public void setServers(Collection<RestThirdPartyServer> servers) {
		this.servers = servers;
	}

	public List<BasicProject> getProjects() {
		return projects;
	}

	public void setProjects(List<BasicProject> projects) {
		this.projects = projects;
	}

	public List<IssueType> getRequestTypes() {
		return requestTypes;
	}

	public void setRequestTypes(List<IssueType> requestTypes) {
		this.requestTypes = requestTypes;
	}

}
