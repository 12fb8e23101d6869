package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import org.joda.time.DateTime;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * A version of a project: its name, whether it is released, and its release date.
 */
public class Version implements NamedEntity {

	private final URI self;

	private final Long id;

	private final String name;

	private final boolean released;

	private final DateTime releaseDate;

	public Version(URI self, Long id, String name) {
		this(self, id, name, false, null);
	}

	public Version(URI self, Long id, String name, boolean released, DateTime releaseDate) {
		this.self = self;
		this.id = id;
		this.name = name;
		this.released = released;
		this.releaseDate = releaseDate;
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

	public boolean isReleased() {
		return released;
	}

	public DateTime getReleaseDate() {
		return releaseDate;
	}
}
