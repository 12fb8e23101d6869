package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementLibraryNode;

/**
 * Reads folders only; finding by id, by a list of ids, or by a node they hold.
 */
public interface RequirementFolderDao extends Repository<RequirementFolder, Long> {

	/**
	 * Null when no folder has that id.
	 */
	RequirementFolder findById(Long id);

	/**
	 * Ids with no folder are simply absent, and the list follows no set order.
	 */
	@Query("select f from RequirementFolder f where f.id in :ids")
	List<RequirementFolder> findAllByIds(Collection<Long> ids);

	/** The folder that holds the node, or null for a node at the root of its library. */
	@Query("select f from RequirementFolder f join f.content c where c = :node")
	RequirementFolder findByContent(RequirementLibraryNode<?> node);
}
