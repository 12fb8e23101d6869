package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.scm.ScmServer;

/**
 * Only the generic CRUD of Spring Data; this interface declares no query of its own.
 */
public interface ScmServerDao extends JpaRepository<ScmServer, Long> {
}
