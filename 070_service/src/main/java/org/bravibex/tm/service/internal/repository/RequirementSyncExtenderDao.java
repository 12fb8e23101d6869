package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;

public interface RequirementSyncExtenderDao extends JpaRepository<RequirementSyncExtender, Long> {
}
