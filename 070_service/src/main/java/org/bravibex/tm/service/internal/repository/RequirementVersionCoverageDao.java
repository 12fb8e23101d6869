package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;

public interface RequirementVersionCoverageDao extends JpaRepository<RequirementVersionCoverage, Long> {
}
