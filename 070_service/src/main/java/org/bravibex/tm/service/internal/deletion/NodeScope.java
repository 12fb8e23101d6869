package org.bravibex.tm.service.internal.deletion;

import java.util.Map;
import java.util.Set;

/**
 * The libraries and nodes that a bin operation covers, by {@link NodeScopeType}.
 */
public class NodeScope {

	private final Map<NodeScopeType, Set<Long>> idsByType;

	public NodeScope(Map<NodeScopeType, Set<Long>> idsByType) {
		// Copied into an unmodifiable map, so later changes to the caller's map do not reach the
		// scope. A type with no entry reads as an empty set.
		this.idsByType = Map.copyOf(idsByType);
	}

	public boolean isEmpty() {
		return !hasLibraries() && !hasNodes();
	}

	public boolean hasLibraries() {
		return !getLibraryIds().isEmpty();
	}

	public boolean hasNodes() {
		return !getNodeIds().isEmpty();
	}

	public Set<Long> getLibraryIds() {
		return idsByType.getOrDefault(NodeScopeType.LIBRARY, Set.of());
	}

	public Set<Long> getNodeIds() {
		return idsByType.getOrDefault(NodeScopeType.NODE, Set.of());
	}
}
