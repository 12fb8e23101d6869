package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A priority of the server's list of priorities.
 */
public class Priority extends BasicPriority {

	public Priority(URI self, Long id, String name) {
		super(self, id, name);
	}
}
