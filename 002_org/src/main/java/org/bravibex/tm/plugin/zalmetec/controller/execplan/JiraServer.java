package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * A Jira server that synchronisations are made on, as the execution-plan designer lists it: its id, name and address.
 */
public class JiraServer {

	private final Long id;

	private final String name;

	private final String url;

	/**
	 * The three values are copied once, so later changes to the bug tracker do not show here.
	 */
	public JiraServer(BugTracker server) {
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
