package org.bravibex.tm.domain;

/**
 * The id and the name of an entity, for lists where the rest of the entity is not needed.
 */
public class NamedReference implements Identified {

	private final Long id;

	private final String name;

	/**
	 * Both values are kept as given, and null is not rejected.
	 */
	public NamedReference(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
