package org.bravibex.tm.domain.library;

/** A node of a library tree. */
public interface TreeNode {
}
