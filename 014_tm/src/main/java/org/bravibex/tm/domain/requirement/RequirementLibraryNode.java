package org.bravibex.tm.domain.requirement;

import org.bravibex.tm.domain.library.LibraryNode;
import org.bravibex.tm.domain.resource.Resource;

public class RequirementLibraryNode<R extends Resource> implements LibraryNode {
}
