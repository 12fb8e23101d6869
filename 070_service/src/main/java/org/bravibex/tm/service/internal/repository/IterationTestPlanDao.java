package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;

/**
 * The left joins keep items that have no test case or no dataset. The fetch loads those in the
 * same query instead of one query per item.
 */
public interface IterationTestPlanDao extends JpaRepository<IterationTestPlanItem, Long> {

	/** The items, with their test case and dataset, to make executions of. */
	@Query("select i from IterationTestPlanItem i left join fetch i.referencedTestCase left join fetch i.referencedDataset where i.id in :ids")
	List<IterationTestPlanItem> fetchForAutomatedExecutionCreation(@Param("ids") List<Long> ids);
}
