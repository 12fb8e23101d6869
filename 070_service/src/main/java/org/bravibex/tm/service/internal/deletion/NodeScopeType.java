package org.bravibex.tm.service.internal.deletion;

import java.util.Set;

import org.bravibex.tm.domain.NodeType;

/**
 * The two kinds of entry of a {@link NodeScope}: whole libraries, or nodes (folders and leaves) with their descendants.
 */
public enum NodeScopeType {
	LIBRARY(Set.of(NodeType.TEST_CASE_LIBRARY, NodeType.REQUIREMENT_LIBRARY, NodeType.CAMPAIGN_LIBRARY)),
	NODE(Set.of(NodeType.TEST_CASE_FOLDER, NodeType.TEST_CASE, NodeType.REQUIREMENT_FOLDER, NodeType.REQUIREMENT,
		NodeType.CAMPAIGN_FOLDER, NodeType.CAMPAIGN, NodeType.ITERATION));

	private final Set<NodeType> nodeTypes;

	NodeScopeType(Set<NodeType> nodeTypes) {
		this.nodeTypes = nodeTypes;
	}

	public boolean isCompatibleWith(NodeType nodeType) {
		return nodeTypes.contains(nodeType);
	}

	public static NodeScopeType fromNodeType(NodeType nodeType) {
		// Any type that is not a library counts as NODE, even one missing from NODE's set. So
		// NODE.isCompatibleWith can be false for a type that maps to NODE.
		return LIBRARY.isCompatibleWith(nodeType) ? LIBRARY : NODE;
	}
}
