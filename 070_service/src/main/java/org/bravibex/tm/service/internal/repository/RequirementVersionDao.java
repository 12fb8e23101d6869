package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RequirementVersion;

/**
 * loadForSynchronisation left-joins the extender, so requirements without one still come back,
 * with a null extender. findByRemoteSyncIdAndIssueKey gives null when no extender matches.
 */
public interface RequirementVersionDao extends JpaRepository<RequirementVersion, Long>, CustomRequirementVersionDao {

	/** The requirement version that new coverages will point at. */
	@Query("select rv from RequirementVersion rv where rv.id = :id")
	RequirementVersion loadForCoverageAddition(@Param("id") Long requirementVersionId);

	/** The versions with their requirement and its synchronisation extender. */
	@Query("select rv from RequirementVersion rv join fetch rv.requirement r left join fetch r.syncExtender where rv.id in (:ids)")
	List<RequirementVersion> loadForSynchronisation(@Param("ids") Collection<Long> requirementVersionIds);

	/** The current version of the requirement that the synchronisation made from the remote item of that key. */
	@Query("select r.resource from RequirementSyncExtender ext join ext.requirement r "
		+ "where ext.remoteSynchronisation.id = :syncId and ext.remoteReqId = :key")
	RequirementVersion findByRemoteSyncIdAndIssueKey(@Param("syncId") Long remoteSynchronisationId, @Param("key") String issueKey);
}
