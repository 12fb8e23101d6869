package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

/**
 * A sprint as the sprint picker names it.
 */
public class SimpleSprint {

	private final Long id;

	private final String name;

	/**
	 * Null when the picker gives no stateKey; the parser always sets id and name.
	 */
	private final String stateKey;

	public SimpleSprint(Long id, String name, String stateKey) {
		this.id = id;
		this.name = name;
		this.stateKey = stateKey;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStateKey() {
		return stateKey;
	}
}
