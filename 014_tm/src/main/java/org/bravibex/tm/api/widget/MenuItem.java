package org.bravibex.tm.api.widget;

/**
 * An item that a plug-in adds to a menu of a workspace.
 */
public interface MenuItem {
}
