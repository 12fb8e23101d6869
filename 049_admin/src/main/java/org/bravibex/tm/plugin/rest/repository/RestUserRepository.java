package org.bravibex.tm.plugin.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.users.User;

public interface RestUserRepository extends JpaRepository<User, Long> {

	/**
	 * This pages over the members of one team only. An unknown teamId gives an empty page, not an
	 * error.
	 */
	@Query("select members from Team team join team.members members where team.id = :teamId")
	Page<User> findMembersByTeamId(@Param("teamId") long teamId, Pageable pageable);
}
