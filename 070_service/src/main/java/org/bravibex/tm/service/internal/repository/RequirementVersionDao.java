package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RequirementVersion;

public interface RequirementVersionDao extends JpaRepository<RequirementVersion, Long>, CustomRequirementVersionDao {

	/** The requirement version that new coverages will point at. */
	@Query("select rv from RequirementVersion rv where rv.id = :id")
	RequirementVersion loadForCoverageAddition(@Param("id") Long requirementVersionId);
}
