package org.bravibex.tm.domain.library;

import org.bravibex.tm.domain.project.Project;

/** A node of a library tree. */
public interface TreeNode {

	Project getProject();
}
