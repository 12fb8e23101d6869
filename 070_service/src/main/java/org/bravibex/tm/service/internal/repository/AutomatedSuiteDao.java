package org.bravibex.tm.service.internal.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;

public interface AutomatedSuiteDao extends JpaRepository<AutomatedSuite, Long> {

	Optional<AutomatedSuite> findByUuid(String uuid);
}
