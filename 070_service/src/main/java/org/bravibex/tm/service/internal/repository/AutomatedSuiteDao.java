package org.bravibex.tm.service.internal.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;

public interface AutomatedSuiteDao extends JpaRepository<AutomatedSuite, Long> {

	/**
	 * Empty Optional when no suite has this UUID; the String findById below turns that into null.
	 */
	Optional<AutomatedSuite> findByUuid(String uuid);

	/** The suite of this UUID, null where there is none (the orchestrator knows a suite by its UUID). */
	default AutomatedSuite findById(String uuid) {
		return findByUuid(uuid).orElse(null);
	}
}
