package org.bravibex.tm.service.internal.repository;

import java.util.List;

/**
 * The result lines up with the paths by index.
 */
public interface TestCaseLibraryNodeDao {

	/** The id of the node at each path (/project name/folder/.../node name), null where none is; in the order of the paths. */
	List<Long> findNodeIdsByPath(List<String> paths);
}
