/*
 * Builds jOOQ queries that keep, for each test case and dataset pair, only the most recent test
 * plan item found in a scope, and returns either the kept ids or a derived table for a grid.
 * Ranking always uses the same ROW_NUMBER window; rows ranked 1 are kept. For the dynamic scope,
 * scope ids are gathered into an EnumMap, scope joins are added to a subquery through a per-call
 * DynamicScopeJoinState, and the matching OR-ed conditions filter it. The grid path then wraps
 * that subquery with joins, selected columns and filter conditions taken from the request's sort
 * and filter prototypes. convertGridSortToOrderBy resolves sorts against the table that path
 * returns.
 */
package org.bravibex.tm.service.internal.repository.hibernate;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;

import jakarta.inject.Inject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jooq.CaseConditionStep;
import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Record2;
import org.jooq.Record9;
import org.jooq.SelectJoinStep;
import org.jooq.SortField;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.Iteration;
import org.bravibex.tm.service.grid.ColumnIds;
import org.bravibex.tm.service.internal.display.grid.GridFilterValue;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridSort;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;
import org.bravibex.tm.service.internal.display.grid.filters.GridFilterConditionBuilder;
import org.bravibex.tm.service.internal.display.search.filter.ItpiExecutionScopeFilterHandler;
import org.bravibex.tm.service.internal.repository.CustomItpiLastExecutionFilterDao;
import org.bravibex.tm.service.internal.repository.SprintDao;
import org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants;

/**
 * It handles filtering of ITPI in Target Campaigns on latest ITPI only
 */
@Repository
public class CustomItpiLastExecutionFilterDaoImpl implements CustomItpiLastExecutionFilterDao {

    /**
     * Order matters: appendJoinClausesByEntityType joins every type from index 0 up to the scoped
     * type's index, so a table used in an ON clause is joined before the tables that reference it.
     * For example, SPRINT (index 4) first joins ITERATION and CAMPAIGN_ITERATION, which the
     * CAMPAIGN_LIBRARY_NODE join reads. The list also decides which entity types are read from the
     * request scope.
     */
    private static final List<EntityType> scopableEntityList =
            Arrays.asList(
                    EntityType.ITERATION,
                    EntityType.CAMPAIGN,
                    EntityType.CAMPAIGN_FOLDER,
                    EntityType.CAMPAIGN_LIBRARY,
                    EntityType.SPRINT,
                    EntityType.SPRINT_GROUP,
                    EntityType.PROJECT,
                    EntityType.TEST_SUITE,
                    EntityType.EXECUTION);

    /**
     * Alias of the derived ranking tables; the grid table returned under this alias is later
     * handed back to convertGridSortToOrderBy, which reads its columns by alias.
     */
    private static final String RANKED_IDS = "ranked_ids";

    /**
     * Filter id whose field is coerced to a timestamp before the condition is built.
     */
    private static final String EXECUTION_ON = "executionOn";
    /**
     * Filter id skipped by craftVariableFiltersConditionsForQuery, so it never becomes a column
     * condition.
     */
    private static final String ITEM_TEST_PLAN_EXECUTION_SCOPE = "itemTestPlanExecutionScope";
    /**
     * Alias of the test plan id in the grid subquery; the optional ITERATION and
     * SPRINT_REQ_VERSION joins read it by this name.
     */
    private static final String TEST_PLAN_ID = "TEST_PLAN_ID";
    /**
     * Alias of the computed status rank column; getColumnsForSort points the EXECUTION_STATUS sort
     * at it, so statuses sort by rank rather than alphabetically.
     */
    public static final String EXECUTION_STATUS_PRIORITY = "EXECUTION_STATUS_PRIORITY";

    /**
     * Rank of each status used by executionStatusSortField, kept as an ordered list so the CASE
     * branches follow this order. No status takes 9, and statuses not listed fall to -1000, which
     * sorts them before READY in ascending order.
     */
    private static final List<Map.Entry<ExecutionStatus, Integer>> EXECUTION_STATUS_GRID_SORT_ORDER = List.of(
            Map.entry(ExecutionStatus.READY, 1),
            Map.entry(ExecutionStatus.RUNNING, 2),
            Map.entry(ExecutionStatus.SUCCESS, 3),
            Map.entry(ExecutionStatus.WARNING, 4),
            Map.entry(ExecutionStatus.SETTLED, 5),
            Map.entry(ExecutionStatus.SKIPPED, 6),
            Map.entry(ExecutionStatus.CANCELLED, 7),
            Map.entry(ExecutionStatus.FAILURE, 8),
            Map.entry(ExecutionStatus.BLOCKED, 10),
            Map.entry(ExecutionStatus.NOT_RUN, 11),
            Map.entry(ExecutionStatus.ERROR, 12),
            Map.entry(ExecutionStatus.UNTESTABLE, 13),
            Map.entry(ExecutionStatus.NOT_FOUND, 14)
    );
    /**
     * Both prototypes map to the same login column, so buildDynamicFields selects it once and
     * addOptionalFilterToQuery joins CORE_USER once.
     */
    private static final Set<String> ASSIGNEE_LOGIN_COLUMN_PROTOTYPES = Set.of(
            "ITERATION_TEST_PLAN_ASSIGNED_USER_LOGIN",
            "ITEM_TEST_PLAN_TESTER");

    /**
     * Field selected in the grid table when a sort or filter uses the prototype. Each needs the
     * matching join from addOptionalFilterToQuery. CAMPAIGN_NAME and SPRINT_NAME both read
     * CAMPAIGN_LIBRARY_NODE.NAME, whose join matches either the campaign node or the sprint node.
     */
    private static final Map<String, Field<?>> OPTIONAL_DYNAMIC_FIELDS_BY_PROTOTYPE = Map.ofEntries(
            Map.entry("TEST_CASE_NAME", Tables.TEST_CASE_LIBRARY_NODE.NAME.as("TEST_CASE_NAME")),
            Map.entry("DATASET_NAME", Tables.DATASET.NAME.as("DATASET_NAME")),
            Map.entry("EXECUTION_EXECUTION_MODE", Tables.EXECUTION.EXECUTION_MODE.as("EXECUTION_EXECUTION_MODE")),
            Map.entry("AUTOMATION_REQUEST_STATUS", Tables.AUTOMATION_REQUEST.REQUEST_STATUS.as("AUTOMATION_REQUEST_STATUS")),
            Map.entry("ITERATION_NAME", Iteration.ITERATION.NAME.as("ITERATION_NAME")),
            Map.entry("CAMPAIGN_NAME", Tables.CAMPAIGN_LIBRARY_NODE.NAME.as("CAMPAIGN_NAME")),
            Map.entry("SPRINT_NAME", Tables.CAMPAIGN_LIBRARY_NODE.NAME.as("SPRINT_NAME")),
            Map.entry("CAMPAIGN_LIBRARY_PROJECT_NAME", Tables.PROJECT.NAME.as("CAMPAIGN_LIBRARY_PROJECT_NAME")),
            Map.entry("CAMPAIGN_MILESTONE_ID", Tables.MILESTONE.MILESTONE_ID.as("CAMPAIGN_MILESTONE_ID")),
            Map.entry("CAMPAIGN_MILESTONE_STATUS", Tables.MILESTONE.STATUS.as("CAMPAIGN_MILESTONE_STATUS")),
            Map.entry("CAMPAIGN_MILESTONE_END_DATE", Tables.MILESTONE.END_DATE.as("CAMPAIGN_MILESTONE_END_DATE")));


    /**
     * Within one test case and dataset partition, the item executed most recently ranks first,
     * never-executed items come last, then newer CREATED_ON wins, and the highest id breaks any
     * remaining tie. As a result, exactly one row per partition gets 1. For example, for test case
     * 5 with no dataset, an item executed yesterday outranks one never executed.
     */
    private static Field<Integer> itpiRankingRowNumber() {
        return DSL.rowNumber()
                .over(DSL.partitionBy(TEST_PLAN_ITEM.TCLN_ID, TEST_PLAN_ITEM.DATASET_ID)
                        .orderBy(TEST_PLAN_ITEM.LAST_EXECUTED_ON.desc().nullsLast(),
                                TEST_PLAN_ITEM.CREATED_ON.desc(),
                                TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.desc()))
                .as("ROW_NUMBER");
    }

    /**
     * Keeps only rank 1 rows; the column names "ID" and "ROW_NUMBER" must match the aliases the
     * callers give in their subqueries.
     */
    private List<Long> fetchTopRankedItpiIds(Table<Record2<Long, Integer>> rankedIds) {
        return dsl.select(rankedIds.field("ID", Long.class))
                .from(rankedIds)
                .where(rankedIds.field("ROW_NUMBER", int.class).eq(1))
                .fetchInto(Long.class);
    }

    /**
     * CASE mapping each stored importance name to its level, so sorting on it follows levels
     * rather than text; any other value gets -1000. The first branch opens the CASE, so the loop
     * starts at 1, and the enum needs at least one constant.
     */
    private static Field<Integer> testCaseImportanceSortField() {
        final TestCaseImportance[] importances = TestCaseImportance.values();
        CaseConditionStep<Integer> caseField = DSL.case_()
                .when(TEST_CASE.IMPORTANCE.eq(importances[0].name()), importances[0].getLevel());
        for (int i = 1; i < importances.length; i++) {
            caseField = caseField.when(TEST_CASE.IMPORTANCE.eq(importances[i].name()), importances[i].getLevel());
        }
        return caseField.otherwise(-1000);
    }


    /**
     * CASE turning a status name into its rank from EXECUTION_STATUS_GRID_SORT_ORDER, e.g.
     * "FAILURE" gives 8; the first entry opens the CASE, so the list must not be empty.
     */
    private static Field<Integer> executionStatusSortField(Field<String> statusField) {
        final Iterator<Map.Entry<ExecutionStatus, Integer>> iterator = EXECUTION_STATUS_GRID_SORT_ORDER.iterator();
        final Map.Entry<ExecutionStatus, Integer> first = iterator.next();
        CaseConditionStep<Integer> caseField = DSL.case_()
                .when(statusField.eq(first.getKey().name()), first.getValue());
        while (iterator.hasNext()) {
            final Map.Entry<ExecutionStatus, Integer> executionStatus = iterator.next();
            caseField = caseField.when(statusField.eq(executionStatus.getKey().name()), executionStatus.getValue());
        }
        return caseField.otherwise(-1000);
    }


    /**
     * Expands campaign folder ids into the ids of the campaigns they contain for the
     * CAMPAIGN_FOLDER scope condition.
     */
    @Inject
    HibernateCampaignDao campaignDao;

    /**
     * Expands sprint group ids into sprint ids for the SPRINT_GROUP scope condition.
     */
    @Inject
    SprintDao sprintDao;

    /**
     * Shared jOOQ context for every query built here.
     */
    private final DSLContext dsl;

    public CustomItpiLastExecutionFilterDaoImpl(DSLContext dsl) {
        this.dsl = dsl;
    }

    /*
     * Returns the latest ITPI id of each test case and dataset in the test plans of the given campaigns
     * */
    @Override
    public List<Long> gatherLatestItpiIdsForTCInScopeForCampaign(List<Long> campaignIds) {

        // Campaign to iteration to test plan items, with deleted items dropped in the join.
        // Ranking covers every matching row, so the kept item is the latest across all iterations
        // of all given campaigns, not per iteration.
        Table<Record2<Long, Integer>> rankedIds =
                dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.as("ID"), itpiRankingRowNumber())
                        .from(CAMPAIGN)
                        .innerJoin(CAMPAIGN_ITERATION).on(CAMPAIGN.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
                        .innerJoin(ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
                        .innerJoin(TEST_PLAN_ITEM).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID)
                                .and(TEST_PLAN_ITEM.DELETED.isFalse()))
                        .where(CAMPAIGN.CLN_ID.in(campaignIds))
                        .asTable(RANKED_IDS);

        // Ids ranked 1.
        return fetchTopRankedItpiIds(rankedIds);
    }

    /*
     * Returns the latest ITPI id of each test case and dataset in the test plans of the given iterations
     * */
    @Override
    public List<Long> gatherLatestItpiIdsForTCInScopeForIteration(List<Long> iterationIds) {

        // One hop from iteration to its test plan's items; the latest item is chosen across all
        // given iterations together.
        Table<Record2<Long, Integer>> rankedIds =
                dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.as("ID"), itpiRankingRowNumber())
                        .from(Iteration.ITERATION)
                        .innerJoin(TEST_PLAN_ITEM).on(Iteration.ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID)
                                .and(TEST_PLAN_ITEM.DELETED.isFalse()))
                        .where(Iteration.ITERATION.ITERATION_ID.in(iterationIds))
                        .asTable(RANKED_IDS);

        return fetchTopRankedItpiIds(rankedIds);
    }

    /*
     * Returns the latest ITPI id of each test case and dataset in the given test suites
     * */
    @Override
    public List<Long> gatherLatestItpiIdsForTCInScopeForTestSuite(List<Long> testSuiteIds) {

        // Items are reached through the suite link table. An item in two of the given suites
        // yields two rows in its partition; only one can rank 1, so its id is still returned once.
        Table<Record2<Long, Integer>> rankedIds =
                dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.as("ID"), itpiRankingRowNumber())
                        .from(TEST_SUITE)
                        .innerJoin(TEST_SUITE_TEST_PLAN_ITEM).on(TEST_SUITE.ID.eq(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID))
                        .innerJoin(TEST_PLAN_ITEM).on(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)
                                .and(TEST_PLAN_ITEM.DELETED.isFalse()))
                        .where(TEST_SUITE.ID.in(testSuiteIds))
                        .asTable(RANKED_IDS);

        return fetchTopRankedItpiIds(rankedIds);
    }

    /**
     * Unlike the fixed-scope variants, the subquery starts from TEST_PLAN_ITEM alone and receives
     * its joins from the scope map.
     */
    @Override
    public List<Long> gatherLatestItpiIdsForTCInDynamicScope(Map<EntityType, List<Long>> scopableEntitiesMap) {
        SelectJoinStep<Record2<Long, Integer>> subquery = dsl.select(
                        TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.as("ID"),
                        itpiRankingRowNumber())
                .from(TEST_PLAN_ITEM);

        // This call adds joins to the subquery itself, so it must run before subquery.where; the
        // outer select then reads "ID" and "ROW_NUMBER" by plain name.
        Condition condition = buildDynamicScopeCondition(scopableEntitiesMap, subquery);

        // Execute the main query
        return dsl
                .select(DSL.field("ID", Long.class))
                .from(subquery.where(condition))
                .where(DSL.field(DSL.name("ROW_NUMBER")).eq(1))
                .fetchInto(Long.class);
    }

    /**
     * Deleted items are always excluded; an empty map adds no joins, so every non-deleted item is
     * ranked.
     */
    private Condition buildDynamicScopeCondition(Map<EntityType, List<Long>> scopableEntitiesMap, SelectJoinStep<?> subquery) {
        Condition condition = TEST_PLAN_ITEM.DELETED.isFalse();

        // Joins and scope condition come together, so a condition is never added without the joins
        // it reads.
        if (!scopableEntitiesMap.isEmpty()) {
            condition = condition.and(appendJoinClausesByScopeAndBuildWhereCondition(scopableEntitiesMap, subquery));
        }
        return condition;
    }

    /**
     * Limits ranking to items whose test plan belongs to the campaign library of one of the
     * readable projects.
     */
    @Override
    public Table<Record> getTableForTCInDynamicScope(GridRequest gridRequest, Collection<Long> readableProjectIds) {
        return getTableForTCInDynamicScope(gridRequest, isInReadableProjects(readableProjectIds));
    }

    /**
     * No project restriction: noCondition leaves the scope condition unchanged.
     */
    @Override
    public Table<Record> getTableForTCInDynamicScopeOfAllProjects(GridRequest gridRequest) {
        return getTableForTCInDynamicScope(gridRequest, DSL.noCondition());
    }

    /**
     * The EnumMap iterates in enum declaration order, not in scopableEntityList order; this is
     * harmless because each entry re-adds its whole join prefix in list order.
     */
    private Table<Record> getTableForTCInDynamicScope(GridRequest gridRequest, Condition projectRestriction) {
        final Map<EntityType, List<Long>> scopableEntitiesMap = new EnumMap<>(EntityType.class);
        // Collects the scope's ids for each scopable type into the shared map.
        scopableEntityList.forEach(entityType -> ItpiExecutionScopeFilterHandler.extractEntityIdsFromScope(gridRequest.getScope(), scopableEntitiesMap, entityType));

        // Excluded scope ids are read as TEST_SUITE ids into the same map, so the suite link join
        // and a TEST_SUITE condition are built for them.
        if (!gridRequest.getExcludedScope().isEmpty()) {
            //We must add a TestSuite Entity for filtering on the excluded scope
            ItpiExecutionScopeFilterHandler.extractEntityIdsFromScope(gridRequest.getExcludedScope(), scopableEntitiesMap, EntityType.TEST_SUITE);
        }

        return gatherLatestItpiIdsForTCInDynamicScopeAsTable(scopableEntitiesMap, gridRequest, projectRestriction);
    }

    /**
     * Ranking, the scope condition and the project restriction all run inside the subquery.
     * Optional joins, the selected columns and the request filters are then applied around it, so
     * filters narrow the latest items rather than choosing the latest matching item. For example,
     * a status filter on FAILURE returns test cases whose latest item failed, not the last failing
     * item of each.
     */
    private Table<Record> gatherLatestItpiIdsForTCInDynamicScopeAsTable(Map<EntityType, List<Long>> scopableEntitiesMap,
                                                                        GridRequest request, Condition projectRestriction) {
        // Subquery definition
        SelectJoinStep<Record9<Long, Long, Long, Long, String, Timestamp, String, Integer, Long>> subquery = dsl
                .select(
                        TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.as("LATEST_EXECUTION_ID"),
                        TEST_PLAN_ITEM.ASSIGNEE_ID.as("USER"),
                        TEST_PLAN_ITEM.TCLN_ID.as("TEST_CASE_ID"),
                        TEST_PLAN_ITEM.DATASET_ID.as("DATASET_ID"),
                        TEST_PLAN_ITEM.EXECUTION_STATUS.as("EXECUTION_STATUS"),
                        TEST_PLAN_ITEM.LAST_EXECUTED_ON.as("LAST_EXECUTED_ON"),
                        TEST_PLAN_ITEM.LAST_EXECUTED_BY.as("LAST_EXECUTED_BY"),
                        itpiRankingRowNumber(),
                        TEST_PLAN_ITEM.TEST_PLAN_ID.as(TEST_PLAN_ID))
                .from(TEST_PLAN_ITEM);

        // Applied before ranking, so items outside the scope or the readable projects can never
        // hide an in-scope item.
        Condition condition = buildDynamicScopeCondition(scopableEntitiesMap, subquery).and(projectRestriction);
        // Applying the subquery to the main query
        Table<?> latestItpiIdsSubquery = subquery.where(condition).asTable("LATEST_ITPI_IDS_SUBQUERY");
        // Joins must be added before the filter conditions are built, since those conditions read
        // joined tables such as TEST_CASE or MILESTONE.
        latestItpiIdsSubquery = addOptionalFilterToQuery(latestItpiIdsSubquery, request);
        Condition combinedCondition = craftVariableFiltersConditionsForQuery(latestItpiIdsSubquery, request);

        // The rank filter sits in the outer query because ROW_NUMBER is computed in the subquery
        // and cannot be filtered at the same level.
        return dsl.select(buildDynamicFields(latestItpiIdsSubquery, request))
                .from(latestItpiIdsSubquery)
                .where(latestItpiIdsSubquery.field("ROW_NUMBER", Integer.class).eq(1))
                .and(combinedCondition)
                .asTable(RANKED_IDS);
    }

    /**
     * Test plan ids of the campaign libraries of the given projects, linked through PROJECT.CL_ID.
     */
    private static Condition isInReadableProjects(Collection<Long> readableProjectIds) {
        return TEST_PLAN_ITEM.TEST_PLAN_ID.in(
                DSL.select(TEST_PLAN.TEST_PLAN_ID)
                        .from(TEST_PLAN)
                        .innerJoin(PROJECT).on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
                        .where(PROJECT.PROJECT_ID.in(readableProjectIds)));
    }

    /**
     * Each filter other than the scope filter becomes one condition; all are ANDed, and no filters
     * yields noCondition.
     */
    private Condition craftVariableFiltersConditionsForQuery(Table<?> latestItpiIdsSubquery, GridRequest request) {
        return request.getFilterValues().stream()
                .filter(gridFilterValue -> !ITEM_TEST_PLAN_EXECUTION_SCOPE.equals(gridFilterValue.getId()))
                .map(gridFilterValue -> convertFilterToCondition(latestItpiIdsSubquery, gridFilterValue))
                .reduce(Condition::and)
                .orElse(DSL.noCondition());
    }

    /**
     * The filter id is looked up among the runtime aliases from getGridColumnsForFilters; an id
     * with no column throws NullPointerException. The two date filters are wrapped as timestamps
     * before the condition builder runs.
     */
    protected Condition convertFilterToCondition(Table<?> latestItpiIdsSubquery, GridFilterValue gridFilterValue) {
        final String id = gridFilterValue.getId();
        GridColumn gridColumn = Objects.requireNonNull(createAliasToFieldDictionary(latestItpiIdsSubquery).get(id));
        Field<?> field = gridColumn.getNativeField();
        if (EXECUTION_ON.equals(id) || ColumnIds.MILESTONES_END_DATE.getColumnId().equals(id)) {
            field = DSL.timestamp(field.coerce(Timestamp.class));
        }
        return GridFilterConditionBuilder.getConditionBuilder(field, gridFilterValue).build();
    }

    /**
     * Rebuilt on every call; Collectors.toMap throws IllegalStateException on a duplicate key, so
     * every filter column alias must be unique.
     */
    protected Map<String, GridColumn> createAliasToFieldDictionary(Table<?> latestItpiIdsSubquery) {
        return getGridColumnsForFilters(latestItpiIdsSubquery).stream()
                .collect(Collectors.toMap(GridColumn::findRuntimeAlias, gridColumn -> gridColumn));
    }


    /**
     * Does two things:
     * <ol>
     *     <li>Adds the required join relations to the sub query</li>
     *     <li>Builds the where condition matching the scoped entities</li>
     * </ol>
     *
     * @param scopableEntitiesMap ids of the scoped entities by entity type
     * @param subquery sub query receiving the joins
     * @return a jooq Condition  to use as a filter on the sub-query
     */
    private Condition appendJoinClausesByScopeAndBuildWhereCondition(Map<EntityType, List<Long>> scopableEntitiesMap, SelectJoinStep<?> subquery) {
        // Fresh state per query, so flags from one request never suppress joins in another.
        final DynamicScopeJoinState joinState = new DynamicScopeJoinState();

        // noCondition is neutral under OR, so the first entry's condition stands alone and later
        // ones are OR-ed. An item therefore matches if it belongs to any scoped entity.
        Condition whereCondition = DSL.noCondition();

        for (Map.Entry<EntityType, List<Long>> entityScope : scopableEntitiesMap.entrySet()) {
            // Join condition must be correctly ordered
            appendJoinClausesByEntityType(entityScope, subquery, joinState);
            // WHERE conditions are more free in order
            whereCondition = appendWhereClause(entityScope, whereCondition);
        }

        return whereCondition;
    }

    /**
     * Joins every type before and including the scoped one. For example, a map holding TEST_SUITE
     * then ITERATION joins indexes 0 to 7 on the first entry and nothing on the second, so the
     * joins always end up in list order.
     */
    private void appendJoinClausesByEntityType(Map.Entry<EntityType, List<Long>> entityScope, SelectJoinStep<?> subquery,
                                               DynamicScopeJoinState joinState) {
        // A type absent from the list gives -1, so the loop adds no join for it.
        int index = scopableEntityList.indexOf(entityScope.getKey());

        for (int i = 0; i <= index; i++) {
            appendJoinClauseIfMissing(subquery, scopableEntityList.get(i), joinState);
        }
    }

    /**
     * Maps each type to the join group its condition or later joins need; EXECUTION and any other
     * type add no join.
     */
    private void appendJoinClauseIfMissing(SelectJoinStep<?> subquery, EntityType entityType,
                                           DynamicScopeJoinState joinState) {
        switch (entityType) {
            case ITERATION -> ensureIterationJoined(subquery, joinState);
            case CAMPAIGN, CAMPAIGN_FOLDER -> ensureCampaignIterationJoined(subquery, joinState);
            case SPRINT, SPRINT_GROUP, PROJECT -> ensureSprintReqVersionAndCampaignLibraryNodeJoined(subquery, joinState);
            // CAMPAIGN_LIBRARY also needs PROJECT because its condition reads PROJECT.CL_ID.
            case CAMPAIGN_LIBRARY -> {
                ensureSprintReqVersionAndCampaignLibraryNodeJoined(subquery, joinState);
                ensureProjectJoined(subquery, joinState);
            }
            case TEST_SUITE -> ensureTestSuiteTestPlanItemJoined(subquery, joinState);
            default -> {
            }
        }
    }

    /**
     * Left joins keep items whose test plan has no iteration, such as sprint test plans, so OR-ed
     * sprint conditions can still match them.
     */
    private void ensureIterationJoined(SelectJoinStep<?> subquery, DynamicScopeJoinState joinState) {
        if (!joinState.iterationJoined) {
            subquery.leftJoin(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID));
            joinState.iterationJoined = true;
        }
    }

    /**
     * Reads ITERATION, which the list order has already joined.
     */
    private void ensureCampaignIterationJoined(SelectJoinStep<?> subquery, DynamicScopeJoinState joinState) {
        if (!joinState.campaignIterationJoined) {
            subquery.leftJoin(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID));
            joinState.campaignIterationJoined = true;
        }
    }

    /**
     * The node join matches either the campaign of the iteration or the sprint of the test plan,
     * so one CAMPAIGN_LIBRARY_NODE alias serves campaigns and sprints; it needs CAMPAIGN_ITERATION
     * joined first.
     */
    private void ensureSprintReqVersionAndCampaignLibraryNodeJoined(SelectJoinStep<?> subquery, DynamicScopeJoinState joinState) {
        if (!joinState.sprintReqVersionJoined) {
            subquery.leftJoin(SPRINT_REQ_VERSION).on(SPRINT_REQ_VERSION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID));
            joinState.sprintReqVersionJoined = true;
        }
        if (!joinState.campaignLibraryNodeJoined) {
            subquery.leftJoin(CAMPAIGN_LIBRARY_NODE)
                    .on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID).or(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(SPRINT_REQ_VERSION.SPRINT_ID)));
            joinState.campaignLibraryNodeJoined = true;
        }
    }

    /**
     * Needs CAMPAIGN_LIBRARY_NODE joined first to read its project id.
     */
    private void ensureProjectJoined(SelectJoinStep<?> subquery, DynamicScopeJoinState joinState) {
        if (!joinState.projectJoined) {
            subquery.leftJoin(PROJECT).on(PROJECT.PROJECT_ID.eq(CAMPAIGN_LIBRARY_NODE.PROJECT_ID));
            joinState.projectJoined = true;
        }
    }

    /**
     * An item linked to several suites yields several rows here, all with the same item id.
     */
    private void ensureTestSuiteTestPlanItemJoined(SelectJoinStep<?> subquery, DynamicScopeJoinState joinState) {
        if (!joinState.testSuiteTestPlanItemJoined) {
            subquery.leftJoin(TEST_SUITE_TEST_PLAN_ITEM).on(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID));
            joinState.testSuiteTestPlanItemJoined = true;
        }
    }

    /**
     * Each scoped type adds one OR-ed term on the joined tables. CAMPAIGN_LIBRARY matches through
     * the project found from the campaign or sprint node, PROJECT matches the node's project id,
     * and EXECUTION adds no term at all.
     */
    private Condition appendWhereClause(Map.Entry<EntityType, List<Long>> entityScope, Condition whereCondition) {
        List<Long> ids = entityScope.getValue();
        return switch (entityScope.getKey()) {
            case ITERATION -> whereCondition.or(ITERATION.ITERATION_ID.in(ids));
            case CAMPAIGN ->  whereCondition.or(CAMPAIGN_ITERATION.CAMPAIGN_ID.in(ids));
            case CAMPAIGN_FOLDER -> getFolderWhereCondition(whereCondition, ids);
            case EXECUTION ->  whereCondition;
            case TEST_SUITE ->  whereCondition.or(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID.in(ids));
            case CAMPAIGN_LIBRARY ->  whereCondition.or(PROJECT.CL_ID.in(ids));
            case PROJECT -> whereCondition.or(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.in(ids));
            case SPRINT -> whereCondition.or(SPRINT_REQ_VERSION.SPRINT_ID.in(ids));
            case SPRINT_GROUP -> getSprintGroupWhereCondition(whereCondition, ids);
            default -> whereCondition;
        };
    }

    /**
     * Runs a query to expand groups into sprint ids before the condition is built.
     */
    private Condition getSprintGroupWhereCondition(Condition whereCondition, List<Long> sprintGroupIds) {
        List<Long> sprintIds = sprintDao.findAllSprintIdsBySprintGroupIds(sprintGroupIds);
        return  whereCondition.or(SPRINT_REQ_VERSION.SPRINT_ID.in(sprintIds));
    }
    /**
     * Runs a query to expand folders into campaign ids, then matches them like the CAMPAIGN case.
     */
    private Condition getFolderWhereCondition(Condition whereCondition, List<Long> ids) {
        List<Long> campaignIdsInFolder = campaignDao.findAllCampaignIdsByNodeIds(ids);
        return whereCondition.or(CAMPAIGN_ITERATION.CAMPAIGN_ID.in(campaignIdsInFolder));
    }

    /**
     * Adds, on the derived table, only the joins needed by the request's sort and filter
     * prototypes. Flags keep shared join groups from being added twice, and single-table joins
     * need no flag because columnPrototypesFrom lists each prototype once.
     */
    private Table<?> addOptionalFilterToQuery(Table<?> latestItpiIdsSubquery, GridRequest gridRequest) {
        boolean campaignLibraryNodeJoinsApplied = false;
        boolean commonJoinsApplied = false;
        boolean milestoneJoinsApplied = false;
        boolean coreUserJoinsApplied = false;
        final Set<String> campaignLibraryNodeFields = Set.of("CAMPAIGN_NAME", "SPRINT_NAME", "CAMPAIGN_LIBRARY_PROJECT_NAME");
        final Set<String> milestoneFields = Set.of("CAMPAIGN_MILESTONE_ID", "CAMPAIGN_MILESTONE_STATUS", "CAMPAIGN_MILESTONE_END_DATE");

        // Passing true makes AUTOMATION_REQUEST_STATUS also trigger this join, because the
        // AUTOMATION_REQUEST join reads TEST_CASE.AUTOMATION_REQUEST_ID. Nodes in the bin are left
        // out through TCLN_NOT_IN_BIN.
        if (isTestCaseJoinRequired(gridRequest, true)) {
            latestItpiIdsSubquery = latestItpiIdsSubquery
                    .leftJoin(TEST_CASE_LIBRARY_NODE)
                    .on(latestItpiIdsSubquery.field("TEST_CASE_ID", Long.class).eq(TEST_CASE_LIBRARY_NODE.TCLN_ID)
                            .and(ConditionsConstants.TCLN_NOT_IN_BIN))
                    .leftJoin(TEST_CASE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID));
        }

        for (String prototype : columnPrototypesFrom(gridRequest)) {
            switch (prototype) {
                case "DATASET_NAME" -> latestItpiIdsSubquery = latestItpiIdsSubquery
                        .leftJoin(DATASET)
                        .on(latestItpiIdsSubquery.field("DATASET_ID", Long.class).eq(DATASET.DATASET_ID));
                // Relies on TEST_CASE having been joined above for this same prototype.
                case "AUTOMATION_REQUEST_STATUS" ->
                        latestItpiIdsSubquery = latestItpiIdsSubquery
                                .leftJoin(AUTOMATION_REQUEST)
                                .on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID));
                // The common group joins iteration, campaign and sprint links; milestone and node
                // joins read these tables, so this group is added first within the same case.
                case "ITERATION_NAME", "CAMPAIGN_NAME", "SPRINT_NAME", "CAMPAIGN_LIBRARY_PROJECT_NAME",
                        "CAMPAIGN_MILESTONE_ID", "CAMPAIGN_MILESTONE_STATUS", "CAMPAIGN_MILESTONE_END_DATE" -> {
                    if (!commonJoinsApplied) {
                        latestItpiIdsSubquery = latestItpiIdsSubquery
                                .leftJoin(ITERATION)
                                .on(latestItpiIdsSubquery.field(TEST_PLAN_ID, Long.class).eq(ITERATION.TEST_PLAN_ID))
                                .leftJoin(CAMPAIGN_ITERATION)
                                .on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
                                .leftJoin(CAMPAIGN)
                                .on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN.CLN_ID))
                                .leftJoin(SPRINT_REQ_VERSION)
                                .on(latestItpiIdsSubquery.field(TEST_PLAN_ID, Long.class).eq(SPRINT_REQ_VERSION.TEST_PLAN_ID));
                        commonJoinsApplied = true;
                    }
                    // Milestones are reached through the iteration's campaign.
                    if (milestoneFields.contains(prototype) && !milestoneJoinsApplied) {
                        latestItpiIdsSubquery = latestItpiIdsSubquery
                                .leftJoin(MILESTONE_CAMPAIGN)
                                .on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(MILESTONE_CAMPAIGN.CAMPAIGN_ID))
                                .leftJoin(MILESTONE)
                                .on(MILESTONE_CAMPAIGN.MILESTONE_ID.eq(MILESTONE.MILESTONE_ID));
                        milestoneJoinsApplied = true;
                    }
                    // Same campaign-or-sprint node match as the scope joins, with PROJECT joined
                    // for the project name.
                    if (campaignLibraryNodeFields.contains(prototype) && !campaignLibraryNodeJoinsApplied) {
                        latestItpiIdsSubquery = latestItpiIdsSubquery
                                .leftJoin(CAMPAIGN_LIBRARY_NODE)
                                .on(CAMPAIGN.CLN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID)
                                        .or(SPRINT_REQ_VERSION.SPRINT_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID)))
                                .leftJoin(PROJECT)
                                .on(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID));
                        campaignLibraryNodeJoinsApplied = true;
                    }
                }
                case "ITERATION_TEST_PLAN_ASSIGNED_USER_LOGIN", "ITEM_TEST_PLAN_TESTER" -> {
                    // The join to CORE_USER is done once, on the assignee id
                    if (!coreUserJoinsApplied) {
                        latestItpiIdsSubquery = latestItpiIdsSubquery
                                .leftJoin(CORE_USER)
                                .on(latestItpiIdsSubquery.field("USER", Long.class).eq(CORE_USER.PARTY_ID));
                        coreUserJoinsApplied = true;
                    }
                }
                // Executions are matched on LATEST_EXECUTION_ID, which holds the test plan item
                // id.
                case "EXECUTION_EXECUTION_MODE" -> latestItpiIdsSubquery = latestItpiIdsSubquery
                        .leftJoin(EXECUTION)
                        .on(latestItpiIdsSubquery.field("LATEST_EXECUTION_ID", Long.class).eq(EXECUTION.TEST_PLAN_ITEM_ID));
                default -> {
                }
            }
        }
        return latestItpiIdsSubquery;
    }

    /**
     * Looks at both filters and sorts. With the flag false, used by buildDynamicFields,
     * AUTOMATION_REQUEST_STATUS alone joins TEST_CASE but selects none of its columns.
     */
    private boolean isTestCaseJoinRequired(GridRequest gridRequest, boolean addAutomationRequestStatus) {
        // these will determine whether to join the table TEST_CASE from other linked tables
        List<String> columnsThatNeedJoinToTestCase = new ArrayList<>(List.of(
                "TEST_CASE_ID",
                "TEST_CASE_REFERENCE",
                "TEST_CASE_NAME",
                "TEST_CASE_IMPORTANCE",
                "TEST_CASE_AUTOMATABLE"));
        if (addAutomationRequestStatus) {
            columnsThatNeedJoinToTestCase.add("AUTOMATION_REQUEST_STATUS");
        }
        return Stream.concat(gridRequest.getFilterValues().stream().map(GridFilterValue::getColumnPrototype), gridRequest.getSort().stream().map(GridSort::getColumnPrototype))
                .anyMatch(columnsThatNeedJoinToTestCase::contains);
    }

    /**
     * The mandatory columns come first and are always present; optional columns follow the
     * request's prototypes and must match the joins added by addOptionalFilterToQuery.
     */
    private List<Field<?>> buildDynamicFields(Table<?> latestItpiIdsSubquery, GridRequest request) {
        Field<String> executionStatusField = latestItpiIdsSubquery.field("EXECUTION_STATUS", String.class);
        // Should not be empty if there is at least one field because we have to add mandatory fields
        List<Field<?>> fields = new ArrayList<>();

        fields.add(latestItpiIdsSubquery.field("LATEST_EXECUTION_ID", Long.class));
        fields.add(latestItpiIdsSubquery.field("USER", Long.class));
        fields.add(latestItpiIdsSubquery.field("TEST_CASE_ID", Long.class));
        fields.add(latestItpiIdsSubquery.field("ROW_NUMBER", Integer.class));
        fields.add(latestItpiIdsSubquery.field("EXECUTION_STATUS", String.class));
        fields.add(latestItpiIdsSubquery.field("LAST_EXECUTED_ON", Timestamp.class));
        fields.add(latestItpiIdsSubquery.field("LAST_EXECUTED_BY", String.class));
        // Numeric status rank used when sorting on EXECUTION_STATUS.
        fields.add(executionStatusSortField(executionStatusField).as(EXECUTION_STATUS_PRIORITY));

        if (isTestCaseJoinRequired(request, false)) {
            fields.add(TEST_CASE.TCLN_ID);
            fields.add(TEST_CASE.REFERENCE.as("TEST_CASE_REFERENCE"));
            fields.add(TEST_CASE.AUTOMATABLE.as("TEST_CASE_AUTOMATABLE"));
            // Importance is selected as its level number, so sorting on TEST_CASE_IMPORTANCE
            // orders by level.
            fields.add(testCaseImportanceSortField().as("TEST_CASE_IMPORTANCE"));
        }
        boolean assigneeLoginFieldAdded = false;

        Set<String> columnPrototypes = columnPrototypesFrom(request);
        for (String columnPrototype : columnPrototypes) {
            if (ASSIGNEE_LOGIN_COLUMN_PROTOTYPES.contains(columnPrototype)) {
                if (!assigneeLoginFieldAdded) {
                    // Both prototypes are output under one alias, which getColumnsForSort reads
                    // for the assignee sort.
                    fields.add(CORE_USER.LOGIN.as("ITERATION_TEST_PLAN_ASSIGNED_USER_LOGIN"));
                    assigneeLoginFieldAdded = true;
                }
            } else {
                // Prototypes with no entry add nothing, including those served by the mandatory or
                // test case columns.
                Field<?> optionalField = OPTIONAL_DYNAMIC_FIELDS_BY_PROTOTYPE.get(columnPrototype);
                if (optionalField != null) {
                    fields.add(optionalField);
                }
            }
        }
        return fields;
    }

    /**
     * Sorts come before filters and duplicates collapse, so each join or column is handled once in
     * a stable order.
     */
    private Set<String> columnPrototypesFrom(GridRequest gridRequest) {
        // Preserve deterministic output order while avoiding duplicates.
        final Set<String> columnPrototypes = new LinkedHashSet<>();
        gridRequest.getSort().forEach(gridSort -> columnPrototypes.add(gridSort.getColumnPrototype()));
        gridRequest.getFilterValues().forEach(gridFilterValue -> columnPrototypes.add(gridFilterValue.getColumnPrototype()));
        return columnPrototypes;
    }

    /**
     * Filter columns read the subquery's columns or the optionally joined tables; each is keyed by
     * its runtime alias in createAliasToFieldDictionary, and its native field receives the
     * condition.
     */
    protected List<GridColumn> getGridColumnsForFilters(Table<?> latestItpiIdsSubquery) {
        return List.of(
                new GridColumn(latestItpiIdsSubquery.field("TEST_CASE_ID", Long.class).as("ID"), TEST_CASE.TCLN_ID),
                new GridColumn(TEST_CASE.REFERENCE),
                new GridColumn(TEST_CASE_LIBRARY_NODE.NAME),
                new GridColumn(TEST_CASE.AUTOMATABLE),
                new GridColumn(TEST_CASE.IMPORTANCE),
                new GridColumn(AUTOMATION_REQUEST.REQUEST_STATUS.as("AUTOMATION_REQUEST_STATUS"), AUTOMATION_REQUEST.REQUEST_STATUS),
                new GridColumn(latestItpiIdsSubquery.field("USER", Long.class).as("ASSIGNEE"), CORE_USER.LOGIN),
                new GridColumn(latestItpiIdsSubquery.field("LAST_EXECUTED_ON", Timestamp.class).as("EXECUTION_ON"), latestItpiIdsSubquery.field("LAST_EXECUTED_ON")),
                new GridColumn(latestItpiIdsSubquery.field("LAST_EXECUTED_BY", String.class).as("EXECUTED_BY"), latestItpiIdsSubquery.field("LAST_EXECUTED_BY")),
                new GridColumn(EXECUTION.EXECUTION_MODE.as("INFERRED_EXECUTION_MODE"), EXECUTION.EXECUTION_MODE),
                new GridColumn(latestItpiIdsSubquery.field("EXECUTION_STATUS", String.class), latestItpiIdsSubquery.field("EXECUTION_STATUS")),
                new GridColumn(MILESTONE.MILESTONE_ID.as("MILESTONE_LABEL"), MILESTONE.MILESTONE_ID),
                new GridColumn(MILESTONE.STATUS.as("MILESTONE_STATUS"), MILESTONE.STATUS),
                new GridColumn(MILESTONE.END_DATE.as("MILESTONE_END_DATE"), MILESTONE.END_DATE)
        );
    }

    /**
     * Sort columns are resolved against the outer grid table's aliases, so ordering uses the
     * selected values; the status sort goes through its priority column.
     */
    protected List<GridColumn> getColumnsForSort(Table<?> rankedIds) {
        return List.of(
                new GridColumn(TEST_CASE_LIBRARY_NODE.NAME.as("LABEL"), rankedIds.field("TEST_CASE_NAME")),
                new GridColumn(TEST_CASE.REFERENCE, rankedIds.field("TEST_CASE_REFERENCE")),
                new GridColumn(TEST_CASE.AUTOMATABLE, rankedIds.field("TEST_CASE_AUTOMATABLE")),
                new GridColumn(TEST_CASE.IMPORTANCE, rankedIds.field("TEST_CASE_IMPORTANCE")),
                new GridColumn(AUTOMATION_REQUEST.REQUEST_STATUS, rankedIds.field("AUTOMATION_REQUEST_STATUS")),
                new GridColumn(DATASET.NAME.as("DATASET_NAME"), rankedIds.field("DATASET_NAME")),
                new GridColumn(CAMPAIGN_LIBRARY_NODE.NAME.as("CAMPAIGN_NAME"), rankedIds.field("CAMPAIGN_NAME")),
                new GridColumn(PROJECT.NAME.as("PROJECT_NAME"), rankedIds.field("CAMPAIGN_LIBRARY_PROJECT_NAME")),
                new GridColumn(ITERATION.NAME.as("ITERATION_NAME"), rankedIds.field("ITERATION_NAME")),
                new GridColumn(rankedIds.field("USER", Long.class).as("ASSIGNEE_LOGIN"), rankedIds.field("ITERATION_TEST_PLAN_ASSIGNED_USER_LOGIN")),
                new GridColumn(EXECUTION.EXECUTION_MODE.as("EXECUTION_EXECUTION_MODE"), rankedIds.field("EXECUTION_EXECUTION_MODE")),
                new GridColumn(rankedIds.field("EXECUTION_STATUS", String.class), rankedIds.field(EXECUTION_STATUS_PRIORITY)),
                new GridColumn(rankedIds.field("LAST_EXECUTED_ON")),
                new GridColumn(rankedIds.field("LAST_EXECUTED_BY")),
                new GridColumn(CAMPAIGN_LIBRARY_NODE.NAME.as("SPRINT_NAME"), rankedIds.field("SPRINT_NAME"))
        );
    }

    /**
     * An unknown sort property throws NullPointerException; any direction other than ASC sorts
     * descending.
     */
    @Override
    public SortField<?> convertGridSortToOrderBy(Table<?> rankedIds, GridSort gridSort) {
        final GridSort.SortDirection direction = gridSort.getDirection();
        final String id = gridSort.getProperty();

        Map<String, GridColumn> aliasToFieldMap = createAliasToFieldDictionaryForOrder(rankedIds);
        GridColumn gridColumn = Objects.requireNonNull(aliasToFieldMap.get(id));
        final Field<?> orderedField = gridColumn.getNativeField();
        return direction == GridSort.SortDirection.ASC ? orderedField.asc() : orderedField.desc();
    }

    /**
     * Rebuilt on each call; duplicate aliases would make toMap throw.
     */
    private Map<String, GridColumn> createAliasToFieldDictionaryForOrder(Table<?> rankedIds) {
        return getColumnsForSort(rankedIds).stream()
                .collect(Collectors.toMap(GridColumn::findRuntimeAlias, gridColumn -> gridColumn));
    }

    /**
     * Tracks which optional join groups have already been added to avoid duplicate SQL joins.
     */
    private static final class DynamicScopeJoinState {
        /**
         * One flag per join group, all false at start; each ensure method checks and sets only its
         * own flag.
         */
        private boolean iterationJoined;
        private boolean campaignIterationJoined;
        private boolean sprintReqVersionJoined;
        private boolean campaignLibraryNodeJoined;
        private boolean projectJoined;
        private boolean testSuiteTestPlanItemJoined;
    }
}
