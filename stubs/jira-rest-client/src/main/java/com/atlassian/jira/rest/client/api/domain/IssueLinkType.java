package com.atlassian.jira.rest.client.api.domain;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * The type of a link between issues (its name), as seen from one of them: its description in that direction.
 */
public class IssueLinkType implements NamedEntity {

	public enum Direction {
		OUTBOUND, INBOUND
	}

	private final String name;

	private final String description;

	private final Direction direction;

	public IssueLinkType(String name, String description, Direction direction) {
		this.name = name;
		this.description = description;
		this.direction = direction;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Direction getDirection() {
		return direction;
	}
}
