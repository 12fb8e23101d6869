package org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * A GitLab server that synchronisations are made on, as the execution-plan wizard lists it: its id, name and address.
 */
public class GitLabServer {

	private final Long id;

	private final String name;

	private final String url;

	/**
	 * Copies the three values when built, so later changes to the bug tracker are not seen here.
	 */
	public GitLabServer(BugTracker server) {
		this.id = server.getId();
		this.name = server.getName();
		this.url = server.getUrl();
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
