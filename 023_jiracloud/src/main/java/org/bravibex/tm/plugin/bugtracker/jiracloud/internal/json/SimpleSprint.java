package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

/**
 * A sprint of an agile board.
 */
public class SimpleSprint {

	private final Long id;

	private final String name;

	/**
	 * The id is a Long, so compare ids with equals, not ==.
	 */
	public SimpleSprint(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
