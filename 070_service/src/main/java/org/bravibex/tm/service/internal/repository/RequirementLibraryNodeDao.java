package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RequirementFolder;

/**
 * The query is native and reads the node tables directly. Requirements are named by their current
 * version. The union drops duplicates, so a name used by two nodes of the folder comes back once.
 */
public interface RequirementLibraryNodeDao extends JpaRepository<RequirementFolder, Long> {

	/**
	 * @return the names of the folders and requirements directly in the folder
	 */
	@Query(value = "select res.NAME from RLN_RELATIONSHIP rel "
		+ "join REQUIREMENT_FOLDER folder on folder.RLN_ID = rel.DESCENDANT_ID join RESOURCE res on res.RES_ID = folder.RES_ID "
		+ "where rel.ANCESTOR_ID = :folderId "
		+ "union select res.NAME from RLN_RELATIONSHIP rel "
		+ "join REQUIREMENT req on req.RLN_ID = rel.DESCENDANT_ID join RESOURCE res on res.RES_ID = req.CURRENT_VERSION_ID "
		+ "where rel.ANCESTOR_ID = :folderId", nativeQuery = true)
	List<String> findNamesInFolder(@Param("folderId") Long folderId);
}
