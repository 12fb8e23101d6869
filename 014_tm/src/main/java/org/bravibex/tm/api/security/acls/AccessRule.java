package org.bravibex.tm.api.security.acls;

import java.util.List;

import org.bravibex.tm.api.widget.TreeNodeType;

/**
 * When a menu item of a workspace tree may be used: with a single node selected or not, and the permission that the
 * user must hold on a node of one of the kinds.
 */
public record AccessRule(boolean singleNodeSelection, List<NodePermission> nodePermissions) {

	/**
	 * One node kind with its permission; holding any one of the rule's listed pairs is enough.
	 */
	public record NodePermission(TreeNodeType nodeType, Permissions permission) {
	}
}
