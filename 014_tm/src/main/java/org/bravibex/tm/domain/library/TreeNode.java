package org.bravibex.tm.domain.library;

import org.bravibex.tm.domain.project.GenericProject;

public interface TreeNode {

	/**
	 * The project or template holding the node. GenericLibraryNode narrows this to Project.
	 */
	GenericProject getProject();
}
