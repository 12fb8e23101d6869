package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

public class Priority extends BasicPriority {

	private final String statusColor;

	private final String description;

	private final URI iconUri;

	public Priority(URI self, Long id, String name, String statusColor, String description, URI iconUri) {
		super(self, id, name);
		this.statusColor = statusColor;
		this.description = description;
		this.iconUri = iconUri;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public String getDescription() {
		return description;
	}

	public URI getIconUri() {
		return iconUri;
	}
}
