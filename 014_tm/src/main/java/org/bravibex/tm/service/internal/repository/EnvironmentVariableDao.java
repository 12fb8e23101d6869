package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariable;

/**
 * Only the inherited JpaRepository methods; the services do the checks.
 */
public interface EnvironmentVariableDao extends JpaRepository<EnvironmentVariable, Long> {
}
