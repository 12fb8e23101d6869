package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;

/**
 * A role code held by two link types makes findByRoleCode fail, since it returns a single result.
 */
public interface RequirementVersionLinkTypeDao extends JpaRepository<RequirementVersionLinkType, Long> {

	/**
	 * The link type that has the code as either of its role codes, null when none has.
	 */
	@Query("select t from RequirementVersionLinkType t where t.role1Code = ?1 or t.role2Code = ?1")
	RequirementVersionLinkType findByRoleCode(String roleCode);

	/**
	 * The one type flagged as default; null when none is flagged.
	 */
	RequirementVersionLinkType findByIsDefaultTrue();
}
