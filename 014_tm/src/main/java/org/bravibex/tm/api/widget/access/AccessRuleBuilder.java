package org.bravibex.tm.api.widget.access;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.api.security.acls.AccessRule;
import org.bravibex.tm.api.security.acls.AccessRule.NodePermission;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.api.widget.TreeNodeType;

/**
 * Builds the {@link AccessRule} of a menu item.
 */
public final class AccessRuleBuilder {

	private final boolean singleNodeSelection;

	private final List<NodePermission> nodePermissions = new ArrayList<>();

	private AccessRuleBuilder(boolean singleNodeSelection) {
		this.singleNodeSelection = singleNodeSelection;
	}

	/**
	 * The only way to make a builder, so every rule built here requires a single selected node.
	 */
	public static AccessRuleBuilder singleNodeSelection() {
		return new AccessRuleBuilder(true);
	}

	public AccessRuleBuilder nodePermission(TreeNodeType nodeType, Permissions permission) {
		nodePermissions.add(new NodePermission(nodeType, permission));
		return this;
	}

	/**
	 * @return this builder, whose next node permission is another that the rule accepts
	 */
	public AccessRuleBuilder or() {
		// Changes nothing: node permissions are already alternatives, and or() only lets a chain
		// read as such.
		return this;
	}

	public AccessRule build() {
		// Copied, so later nodePermission calls on this builder leave a built rule unchanged.
		return new AccessRule(singleNodeSelection, List.copyOf(nodePermissions));
	}
}
