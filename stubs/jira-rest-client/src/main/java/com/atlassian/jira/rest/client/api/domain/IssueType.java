/*
 * Holds issue type fields, set once in the constructor and only read back.
 */
package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import com.atlassian.jira.rest.client.api.NamedEntity;

public class IssueType implements NamedEntity {

	private final URI self;

	private final Long id;

	private final String name;

	private final boolean isSubtask;

	private final String description;

	private final URI iconUri;

	public IssueType(URI self, Long id, String name, boolean isSubtask, String description, URI iconUri) {
		this.self = self;
		this.id = id;
		this.name = name;
		this.isSubtask = isSubtask;
		this.description = description;
		this.iconUri = iconUri;
	}

	public URI getSelf() {
		return self;
	}

	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isSubtask() {
		return isSubtask;
	}

	public String getDescription() {
		return description;
	}

	public URI getIconUri() {
		return iconUri;
	}
}
