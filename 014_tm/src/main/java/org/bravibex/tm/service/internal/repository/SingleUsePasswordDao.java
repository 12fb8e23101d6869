package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.users.SingleUsePassword;

/**
 * Rows whose hash is null are left out of findMatchableByUserId, so clearing the hash keeps that
 * password from ever matching again.
 */
public interface SingleUsePasswordDao extends JpaRepository<SingleUsePassword, Long> {

	/**
	 * The single-use passwords of the user that still hold their secret.
	 */
	@Query("select s from SingleUsePassword s where s.user.id = :userId and s.singleUsePasswordHash is not null")
	List<SingleUsePassword> findMatchableByUserId(@Param("userId") long userId);
}
