package org.bravibex.tm.domain.library;

import org.bravibex.tm.domain.project.Project;

/** A node of a project's library, which belongs to the project. */
public abstract class GenericLibraryNode implements TreeNode {

	/**
	 * Narrows TreeNode's GenericProject to Project, so a ProjectTemplate can never be returned
	 * here.
	 */
	@Override
	public abstract Project getProject();
}
