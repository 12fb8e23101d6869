package org.bravibex.tm.domain;

import java.util.Objects;

/**
 * A reference to an entity by its kind and id.
 */
public class EntityReference {

	private final EntityType type;

	private final Long id;

	public EntityReference(EntityType type, Long id) {
		this.type = type;
		this.id = id;
	}

	public EntityType getType() {
		return type;
	}

	public Long getId() {
		return id;
	}

	@Override
	public boolean equals(Object other) {
		// Equal when kind and id match. Ids compare by value, so two Long objects holding 12 are
		// equal.
		return other instanceof EntityReference reference && type == reference.type && Objects.equals(id, reference.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, id);
	}

	/** The entity of a tree node id such as "TestCaseFolder-12". */
	public static EntityReference fromNodeId(String nodeId) {
		// Splits at the last dash, so "TestCaseFolder-12" gives "TestCaseFolder" and 12. With no
		// dash, substring throws.
		int dash = nodeId.lastIndexOf('-');
		NodeType nodeType = NodeType.fromTypeName(nodeId.substring(0, dash));
		// The node type needs an EntityType constant of the same name, or valueOf throws.
		return new EntityReference(EntityType.valueOf(nodeType.name()), Long.valueOf(nodeId.substring(dash + 1)));
	}
}
