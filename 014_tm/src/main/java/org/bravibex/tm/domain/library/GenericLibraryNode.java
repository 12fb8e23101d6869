package org.bravibex.tm.domain.library;

/** A node of a project's library, which belongs to the project. */
public abstract class GenericLibraryNode implements TreeNode {
}
