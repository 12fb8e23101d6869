package org.bravibex.tm.domain;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A node of a workspace tree, written as a node id "TypeName-id" (for example "TestCaseFolder-3").
 */
public class NodeReference {

	private final NodeType nodeType;

	private final Long id;

	public NodeReference(NodeType nodeType, Long id) {
		this.nodeType = nodeType;
		this.id = id;
	}

	public static NodeReference fromNodeId(String nodeId) {
		int separator = nodeId.lastIndexOf('-');
		// A dash at index 0, or none at all (-1), leaves no type name. Splitting at the last dash
		// leaves only the id after it.
		if (separator < 1) {
			throw new IllegalArgumentException("Not a node id: " + nodeId);
		}
		// An unknown type name, or an id that is not a whole number, throws
		// IllegalArgumentException (NumberFormatException is one).
		return new NodeReference(NodeType.fromTypeName(nodeId.substring(0, separator)), Long.valueOf(nodeId.substring(separator + 1)));
	}

	public static Set<NodeReference> fromNodeIds(Collection<String> nodeIds) {
		// Duplicate node ids collapse into one reference, since equality is on type and id.
		return nodeIds.stream().map(NodeReference::fromNodeId).collect(Collectors.toSet());
	}

	public static List<String> toNodeIds(Collection<NodeReference> references) {
		return references.stream().map(NodeReference::toNodeId).toList();
	}

	public String toNodeId() {
		// The inverse of fromNodeId. TEST_CASE with id 12 gives "TestCase-12", and a null id gives
		// "TestCase-null".
		return nodeType.getTypeName() + "-" + id;
	}

	public NodeType getNodeType() {
		return nodeType;
	}

	public Long getId() {
		return id;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NodeReference reference && nodeType == reference.nodeType && Objects.equals(id, reference.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(nodeType, id);
	}

	@Override
	public String toString() {
		return toNodeId();
	}
}
