package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record;
import org.jooq.SortField;
import org.jooq.Table;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridSort;

/**
 * The latest test plan item of each test case and dataset in a scope of campaigns, iterations, test suites,
 * sprints or projects.
 */
public interface CustomItpiLastExecutionFilterDao {

	/**
	 * Ids of the latest test plan item of each test case and dataset within the campaigns.
	 */
	List<Long> gatherLatestItpiIdsForTCInScopeForCampaign(List<Long> campaignIds);

	List<Long> gatherLatestItpiIdsForTCInScopeForIteration(List<Long> iterationIds);

	List<Long> gatherLatestItpiIdsForTCInScopeForTestSuite(List<Long> testSuiteIds);

	/**
	 * Takes a scope that mixes entity types, each type with its own ids.
	 */
	List<Long> gatherLatestItpiIdsForTCInDynamicScope(Map<EntityType, List<Long>> scopableEntitiesMap);

	/**
	 * The rows of the grid request's scope, within the given projects, filtered as it asks.
	 */
	Table<Record> getTableForTCInDynamicScope(GridRequest gridRequest, Collection<Long> readableProjectIds);

	/**
	 * Like getTableForTCInDynamicScope, but with no restriction on projects.
	 */
	Table<Record> getTableForTCInDynamicScopeOfAllProjects(GridRequest gridRequest);

	/**
	 * Turns a grid sort into a jOOQ order on a column of the given ranked table.
	 */
	SortField<?> convertGridSortToOrderBy(Table<?> rankedIds, GridSort gridSort);
}
