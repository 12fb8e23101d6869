package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.requirement.RequirementLibrary;
import org.bravibex.tm.domain.requirement.RequirementLibraryNode;

/**
 * Only nodes at the root of a library are found here; nodes inside a folder are found through
 * RequirementFolderDao.findByContent.
 */
public interface RequirementLibraryDao extends Repository<RequirementLibrary, Long> {

	/** The library that holds the node at its root, or null. */
	@Query("select l from RequirementLibrary l join l.rootContent c where c = :node")
	RequirementLibrary findByRootContent(RequirementLibraryNode<?> node);
}
