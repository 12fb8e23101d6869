package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.scm.ScmRepository;

public interface ScmRepositoryDao extends JpaRepository<ScmRepository, Long> {
}
