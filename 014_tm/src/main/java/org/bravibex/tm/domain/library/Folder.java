package org.bravibex.tm.domain.library;

/** A folder of a library, holding nodes of type N. */
public interface Folder<N extends LibraryNode> extends LibraryNode {
	/**
	 * Renaming and describing are all that a folder adds to a node.
	 */
	void setName(String name);

	void setDescription(String description);
}
