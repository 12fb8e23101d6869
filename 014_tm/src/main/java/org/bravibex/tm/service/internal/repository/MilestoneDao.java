package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.milestone.Milestone;

public interface MilestoneDao extends JpaRepository<Milestone, Long> {

	Milestone findByLabel(String label);
}
