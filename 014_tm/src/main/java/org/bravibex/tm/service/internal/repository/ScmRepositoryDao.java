package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ScmRepositoryDao extends JpaRepository<ScmRepository, Long> {

	/**
	 * Spring Data derives the query from the method name: repositories of the server with this id,
	 * one page at a time.
	 */
	Page<ScmRepository> findByScmServerId(Long scmServerId, Pageable pageable);
}
