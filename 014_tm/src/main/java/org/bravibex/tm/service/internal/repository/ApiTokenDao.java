package org.bravibex.tm.service.internal.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.users.ApiToken;

public interface ApiTokenDao extends JpaRepository<ApiToken, Long> {

	/**
	 * One page of the user's tokens; the Pageable sets the size and the sort.
	 */
	Page<ApiToken> findAllByUserId(long userId, Pageable pageable);
}
