package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.Requirement;

/**
 * In findDescendantRequirementIds, DEPTH > 0 drops each requirement's own closure row and the join
 * with REQUIREMENT drops nodes that are not requirements. With "distinct", a descendant shared by
 * two given ids comes back once.
 */
public interface RequirementDao extends JpaRepository<Requirement, Long> {

	/**
	 * Null for an unknown version.
	 */
	@Query(value = "select REQUIREMENT_ID from REQUIREMENT_VERSION where RES_ID = :versionId", nativeQuery = true)
	Long findRequirementIdFromVersionId(@Param("versionId") Long requirementVersionId);

	/**
	 * Null when no requirement has this id.
	 */
	@Query(value = "select CURRENT_VERSION_ID from REQUIREMENT where RLN_ID = :requirementId", nativeQuery = true)
	Long findRequirementCurrentVersionIdFromRequirementId(@Param("requirementId") Long requirementId);

	/**
	 * Unknown ids are simply not matched, so the list can be shorter than the ids given, and it
	 * comes in no set order.
	 */
	@Query(value = "select CURRENT_VERSION_ID from REQUIREMENT where RLN_ID in (:requirementIds)", nativeQuery = true)
	List<Long> findRequirementCurrentVersionIdsFromRequirementIds(@Param("requirementIds") Collection<Long> requirementIds);

	/**
	 * Counts only when the version's requirement is a high-level one; an unknown version counts 0.
	 */
	@Query(value = "select count(*) from REQUIREMENT_VERSION v join HIGH_LEVEL_REQUIREMENT h on h.RLN_ID = v.REQUIREMENT_ID "
		+ "where v.RES_ID = :versionId", nativeQuery = true)
	long countHighLevelRequirementVersion(@Param("versionId") Long requirementVersionId);

	/**
	 * False for an unknown version as well as for a standard one.
	 */
	default boolean isHighLevelRequirementVersion(Long requirementVersionId) {
		return countHighLevelRequirementVersion(requirementVersionId) > 0;
	}

	/** The requirements below these in the requirement tree, at any depth, themselves left out. */
	@Query(value = "select distinct c.DESCENDANT_ID from RLN_RELATIONSHIP_CLOSURE c join REQUIREMENT r on r.RLN_ID = c.DESCENDANT_ID "
		+ "where c.ANCESTOR_ID in (:requirementIds) and c.DEPTH > 0", nativeQuery = true)
	Set<Long> findDescendantRequirementIds(@Param("requirementIds") Collection<Long> requirementIds);

	/** The standard requirements that a high-level requirement holds (REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID). */
	@Query(value = "select RLN_ID from REQUIREMENT where HIGH_LEVEL_REQUIREMENT_ID = :highLevelRequirementId", nativeQuery = true)
	Set<Long> findStandardRequirementsByHighLvlReqId(@Param("highLevelRequirementId") Long highLevelRequirementId);
}
