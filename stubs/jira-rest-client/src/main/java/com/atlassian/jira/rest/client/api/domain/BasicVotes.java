package com.atlassian.jira.rest.client.api.domain;

/**
 * The votes of an issue: how many.
 */
public class BasicVotes {

	private final int votes;

	public BasicVotes(int votes) {
		this.votes = votes;
	}

	public int getVotes() {
		return votes;
	}
}
