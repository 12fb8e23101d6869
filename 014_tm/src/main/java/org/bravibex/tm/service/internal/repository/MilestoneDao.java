package org.bravibex.tm.service.internal.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.milestone.Milestone;

public interface MilestoneDao extends JpaRepository<Milestone, Long> {

	Milestone findByLabel(String label);

	@Query("select r.id, m.label from Requirement r join r.resource v join v.milestones m where r.id in :requirementIds")
	List<Object[]> findRequirementIdsAndMilestoneLabels(Collection<Long> requirementIds);

	/** The labels of the milestones of each requirement's current version, by requirement id. */
	default Map<Long, List<String>> findRequirementMilestoneLabelsByReqIds(Collection<Long> requirementIds) {
		Map<Long, List<String>> labels = new HashMap<>();
		for (Object[] row : findRequirementIdsAndMilestoneLabels(requirementIds)) {
			labels.computeIfAbsent((Long) row[0], id -> new ArrayList<>()).add((String) row[1]);
		}
		return labels;
	}
}
