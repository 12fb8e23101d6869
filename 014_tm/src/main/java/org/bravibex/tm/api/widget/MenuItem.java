package org.bravibex.tm.api.widget;

/** An item that a plug-in adds to a workspace's menu. */
public interface MenuItem {
}
