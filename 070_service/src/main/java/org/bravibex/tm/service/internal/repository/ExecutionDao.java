package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.execution.Execution;

/**
 * Only the CRUD methods inherited from JpaRepository, no query of its own.
 */
public interface ExecutionDao extends JpaRepository<Execution, Long> {
}
