/*
 * Declares the tree-display contract for the action word workspace: building the jsTree nodes to
 * show for a map of opened nodes, and listing one node's children.
 */
package org.bravibex.tm.plugin.workspace.actionword.service;

import java.util.Collection;

import org.apache.commons.collections4.MultiMap;
import org.bravibex.tm.service.internal.dto.json.JsTreeNode;

public interface ActionWordWorkspaceDisplayService {
	
	Collection<JsTreeNode> findAllTreeNodesToDisplayAsJsTreeNode(MultiMap treeOpenings);

	Collection<JsTreeNode> getNodeContent(Long nodeResId);
	
}
