package org.bravibex.tm.api.widget;

/** The kinds of node of a workspace tree that a menu item's access rule names. */
public enum TreeNodeType {
	LIBRARY, CAMPAIGN, ITERATION
}
