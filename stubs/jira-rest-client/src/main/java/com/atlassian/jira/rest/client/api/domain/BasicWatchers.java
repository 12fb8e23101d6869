package com.atlassian.jira.rest.client.api.domain;

/**
 * The watchers of an issue: how many.
 */
public class BasicWatchers {

	private final int numWatchers;

	public BasicWatchers(int numWatchers) {
		this.numWatchers = numWatchers;
	}

	public int getNumWatchers() {
		return numWatchers;
	}
}
