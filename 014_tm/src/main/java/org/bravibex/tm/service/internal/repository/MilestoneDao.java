package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.milestone.Milestone;

public interface MilestoneDao extends JpaRepository<Milestone, Long> {

	Milestone findByLabel(String label);

	/**
	 * One row per requirement and milestone; the inner joins give no row for a requirement without
	 * milestones.
	 */
	@Query("select r.id, m.label from Requirement r join r.resource v join v.milestones m where r.id in (:reqIds)")
	List<Object[]> findRequirementMilestoneLabels(@Param("reqIds") Set<Long> requirementIds);

	/**
	 * @return the labels of the milestones of the current version of each requirement that has some, by requirement id
	 */
	default Map<Long, List<String>> findRequirementMilestoneLabelsByReqIds(Set<Long> requirementIds) {
		// Requirements without milestones are absent from the map rather than mapped to an empty
		// list. Example: rows (1,"A") and (1,"B") give {1=[A, B]}.
		return findRequirementMilestoneLabels(requirementIds).stream().collect(Collectors.groupingBy(row -> (Long) row[0],
			Collectors.mapping(row -> (String) row[1], Collectors.toList())));
	}
}
