package org.bravibex.tm.domain.actionword;

/**
 * A node of the action word workspace's tree (table ACTION_WORD_LIBRARY_NODE): permissions on it are those of the
 * project whose action word library holds it.
 */
public class ActionWordLibraryNode {
}
