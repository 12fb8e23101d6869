/*
 * Runs jOOQ queries for the test case bin: it maps a scope to projects and libraries, finds
 * ancestors that hold nodes in the bin, resolves parents, and follows test case call links for
 * restore and delete checks. Most call-related methods first build a DELETED_NODE_IN_SCOPE CTE
 * from buildDeletedTestCaseNodeScopeQuery. They then build a recursive CTE whose anchor starts
 * from that scope and whose recursive part starts from its own earlier rows. notInScopeCondition
 * stops the walk from re-entering the scope. CallDirection decides whether the walk follows calls
 * forward (restore methods) or backward (delete methods).
 */
package org.bravibex.tm.service.internal.repository.jooq;

import static org.jooq.impl.DSL.countDistinct;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.inline;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.notExists;
import static org.jooq.impl.DSL.partitionBy;
import static org.jooq.impl.DSL.rowNumber;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.selectDistinct;
import static org.jooq.impl.DSL.selectFrom;
import static org.jooq.impl.DSL.selectOne;
import static org.bravibex.tm.jooq.domain.Tables.CALL_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;
import static org.bravibex.tm.service.internal.deletion.helper.testcase.TestCaseNodeScopeQueryHelper.buildDeletedTestCaseNodeScopeQuery;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_IN_BIN;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.CommonTableExpression;
import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Record3;
import org.jooq.Record4;
import org.jooq.Result;
import org.jooq.Select;
import org.jooq.SelectConditionStep;
import org.jooq.SelectJoinStep;
import org.jooq.SortField;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.jooq.domain.tables.TclnRelationshipClosure;
import org.bravibex.tm.service.internal.deletion.NodeOperationStats;
import org.bravibex.tm.service.internal.deletion.NodeScope;
import org.bravibex.tm.service.internal.deletion.NodeScopeType;
import org.bravibex.tm.service.internal.deletion.TestCaseCallNames;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;
import org.bravibex.tm.service.internal.display.grid.testcase.TestCaseBinGrid;
import org.bravibex.tm.service.internal.repository.hibernate.TestCaseBinDao;

@Repository
public class TestCaseBinDaoImpl implements TestCaseBinDao {

    /**
     * CTE names shared by the CTE definitions and by the unqualified field(name(...)) references
     * that point into them, so each pair must keep the same spelling.
     */
    private static final String DELETED_NODE_IN_SCOPE = "DELETED_NODE_IN_SCOPE";
    private static final String IMPACTED_NODE = "IMPACTED_NODE";
    private static final String OUTSIDE_NODE = "OUTSIDE_NODE";
    /**
     * Flag column in the count CTEs: 0 for rows taken from the scope, 1 for rows reached by
     * following calls.
     */
    private static final String IS_OUT_OF_SCOPE = "IS_OUT_OF_SCOPE";

    private final DSLContext dsl;

    // Field names for call relationship queries (caller→called or called→caller)
    private record CallFields(String sourceName, String targetId, String targetName) {
        /**
         * Maps a direction to the column names of the recursive name CTE. For CALLER_TO_CALLED the
         * row is (caller name, called id, called name). The recursive step joins on called_id and
         * copies CALLER_NAME forward. The other direction swaps the roles, so the id column always
         * holds the node the next step starts from.
         */
        static CallFields forDirection(CallDirection direction) {
            return direction == CallDirection.CALLER_TO_CALLED
                    ? new CallFields("CALLER_NAME", "called_id", "CALLED_NAME")
                    : new CallFields("CALLED_NAME", "caller_id", "CALLER_NAME");
        }
    }

    private enum CallDirection { CALLER_TO_CALLED, CALLED_TO_CALLER }

    public TestCaseBinDaoImpl(DSLContext dsl) {
        this.dsl = dsl;
    }

    /**
     * Row fetching, filtering and paging are delegated to a TestCaseBinGrid built for the given
     * scope.
     */
    @Override
    public GridResponse getDeletedNodesGrid(GridRequest request, NodeScope scope) {
        TestCaseBinGrid grid = new TestCaseBinGrid(scope);
        return grid.getRows(request, this.dsl);
    }

    /**
     * Collects the projects touched by a scope: library ids are matched through PROJECT.TCL_ID and
     * node ids through the node's PROJECT_ID. When both are present, the two selects are joined
     * with UNION, which also removes duplicates. For example, library 5 owning project 10 and node
     * 7 in project 10 give [10].
     */
    @Override
    public List<Long> getProjectIdsFromScope(NodeScope scope) {
        // Only query tables matching the scope type
        Select<Record1<Long>> query = null;

        if (scope.hasLibraries()) {
            query = dsl
                .selectDistinct(Tables.PROJECT.PROJECT_ID)
                .from(Tables.PROJECT)
                .where(Tables.PROJECT.TCL_ID.in(scope.getLibraryIds()));
        }

        if (scope.hasNodes()) {
            SelectConditionStep<Record1<Long>> nodeQuery = dsl
                .selectDistinct(Tables.TEST_CASE_LIBRARY_NODE.PROJECT_ID)
                .from(Tables.TEST_CASE_LIBRARY_NODE)
                .where(Tables.TEST_CASE_LIBRARY_NODE.TCLN_ID.in(scope.getNodeIds()));
            query = (query == null) ? nodeQuery : query.union(nodeQuery);
        }

        // Neither libraries nor nodes are in the scope, so no SQL is sent.
        if (query == null) {
            return List.of();
        }

        return query.fetchInto(Long.class);
    }

    /**
     * For each node, returns one ancestor from the closure table that has a bin descendant other
     * than itself. isRestore selects the highest such ancestor, otherwise the closest one. Nodes
     * with no such ancestor are absent from the result map.
     */
    @Override
    public Map<Long, Long> findFirstAncestorsWithDeletedDescendants(Collection<Long> nodeIds, boolean isRestore) {
        if (nodeIds.isEmpty()) {
            return Map.of();
        }
        // I - Ancestors of nodeIds having at least one descendant in the bin
        TclnRelationshipClosure ancestorClosure = Tables.TCLN_RELATIONSHIP_CLOSURE.as("ancestor_closure");

        // Keeps every closure row (ancestor, node, depth) for the given nodes whose ancestor has a
        // descendant in the bin at depth other than 0. Depth 0 is excluded so an ancestor does not
        // qualify only through itself. The node itself (depth 0) can still be chosen when it has
        // bin descendants.
        CommonTableExpression<Record3<Long, Long, Short>> ancestorWithDeletedTables =
            name("ancestor_with_deleted_node")
                .fields("ANCESTOR_ID", "TCLN_ID", "DEPTH")
                .as(
                    selectDistinct(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
                        TCLN_RELATIONSHIP_CLOSURE.DEPTH)
                        .from(TCLN_RELATIONSHIP_CLOSURE)
                        .where(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(nodeIds))
                        .andExists(selectOne()
                            .from(ancestorClosure)
                            .innerJoin(TEST_CASE_LIBRARY_NODE)
                            .on(ancestorClosure.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                            .where(ancestorClosure.ANCESTOR_ID.eq(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID)
                                .and(TCLN_IN_BIN.and(ancestorClosure.DEPTH.ne((short) 0))))
                        )
                );

        // II - Prioritization of ancestor by its depth
        Field<Short> depthField = ancestorWithDeletedTables.field("DEPTH", Short.class);
        // The row numbered 1 per node is the shallowest ancestor when ordering ascending and the
        // deepest when descending. Example: node 9 has qualifying ancestors 4 at depth 1 and 1 at
        // depth 2. Restore gives 9→1, and the other case gives 9→4.
        SortField<Short> sortField = isRestore ? depthField.desc() : depthField.asc();

        CommonTableExpression<? extends Record4<?, ?, ?, Integer>> rankedAncestor =
            name("ranked_ancestor")
                .fields("ANCESTOR_ID", "TCLN_ID", "DEPTH", "RANK")
                .as(
                    select(
                        ancestorWithDeletedTables.field("ANCESTOR_ID"),
                        ancestorWithDeletedTables.field("TCLN_ID"),
                        ancestorWithDeletedTables.field("DEPTH"),
                        rowNumber().over(partitionBy(ancestorWithDeletedTables.field("TCLN_ID"))
                            .orderBy(sortField)).as("RANK")
                    ).from(ancestorWithDeletedTables)
                );

        // III - Pick the most prioritized ancestor for each node
        return dsl
            .with(ancestorWithDeletedTables, rankedAncestor)
            .select(
                rankedAncestor.field("TCLN_ID", Long.class),
                rankedAncestor.field("ANCESTOR_ID", Long.class)
            )
            .from(rankedAncestor)
            .where(rankedAncestor.field("RANK", Integer.class).eq(1))
            .fetchMap(
                rankedAncestor.field("TCLN_ID", Long.class),
                rankedAncestor.field("ANCESTOR_ID", Long.class));
    }

    /**
     * Resolves each node to the library of its project. DISTINCT collapses nodes that share a
     * library.
     */
    @Override
    public List<Long> findLibraryIdsByNodeIds(Collection<Long> nodeIds) {
        return dsl
            .selectDistinct(PROJECT.TCL_ID)
            .from(TEST_CASE_LIBRARY_NODE)
            .innerJoin(PROJECT)
            .on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(nodeIds))
            .fetchInto(Long.class);
    }

    /**
     * Returns the direct parent of each node. A node with no TCLN_RELATIONSHIP row has a null
     * ANCESTOR_ID after the left join, so it falls back to its project's library id and is typed
     * as a library. A node with a parent row is typed as a folder.
     */
    @Override
    public Set<NodeReference> getParentReferences(Collection<Long> nodeIds) {
        // An empty input returns a mutable empty set without querying.
        if (nodeIds.isEmpty()) {
            return new HashSet<>();
        }
        return dsl
            .selectDistinct(
                DSL.coalesce(TCLN_RELATIONSHIP.ANCESTOR_ID, PROJECT.TCL_ID),
                TCLN_RELATIONSHIP.ANCESTOR_ID.isNotNull()
            )
            .from(TEST_CASE_LIBRARY_NODE)
            .innerJoin(PROJECT)
            .on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .leftJoin(TCLN_RELATIONSHIP)
            .on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TCLN_RELATIONSHIP.DESCENDANT_ID))
            .where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(nodeIds))
            .fetch()
            .stream()
            .map(tuple -> new NodeReference(
                Boolean.TRUE.equals(tuple.value2()) ? NodeType.TEST_CASE_FOLDER : NodeType.TEST_CASE_LIBRARY,
                tuple.value1()
            ))
            .collect(Collectors.toSet());
    }

    // ******************************* Call Names ******************************************

    @Override
    public TestCaseCallNames findRestorableCallNames(NodeScope scope) {
        // Restore follows calls from scope test cases to the test cases they call.
        return findCallNames(scope, CallDirection.CALLER_TO_CALLED);
    }

    @Override
    public TestCaseCallNames findDeletableCallNames(NodeScope scope) {
        // Delete follows calls backwards, from scope test cases to the test cases that call them.
        return findCallNames(scope, CallDirection.CALLED_TO_CALLER);
    }

    /**
     * Collects the names on both ends of each call reached from the scope, in the given direction.
     * The first CTE lists the scope nodes with their names. The second CTE walks the calls
     * recursively, starting from the scope rows and then from its own rows.
     */
    private TestCaseCallNames findCallNames(NodeScope scope, CallDirection direction) {
        // Scope CTE: | tclnId | name |
        CommonTableExpression<Record2<Long, String>> scopeCte = name(DELETED_NODE_IN_SCOPE).as(
            buildDeletedTestCaseNodeScopeQuery(scope, () -> select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME))
        );

        // Recursive call CTE: | sourceName | targetId | targetName |
        CallFields fields = CallFields.forDirection(direction);
        // The recursive part re-reads the target id of each earlier row and that row's source
        // name. So the source column keeps the name of the scope node that started the chain, not
        // the name of the intermediate node.
        CommonTableExpression<Record3<String, Long, String>> callCte = name(IMPACTED_NODE)
            .fields(fields.sourceName(), fields.targetId(), fields.targetName())
            .as(
                buildCallNameQuery(DELETED_NODE_IN_SCOPE, "TCLN_ID", "NAME", direction)
                    .unionAll(buildCallNameQuery(IMPACTED_NODE, fields.targetId(), fields.sourceName(), direction))
            );

        // Called and caller names
        Result<Record2<String, String>> result = dsl
            .withRecursive(scopeCte, callCte)
            .select(
                callCte.field("CALLED_NAME", String.class),
                callCte.field("CALLER_NAME", String.class)
            )
            .from(callCte)
            .fetch();

        // Sets merge names that appear on several rows. Both columns are read by plain name, which
        // matches the CTE column names chosen in forDirection.
        Set<String> calledNames = new HashSet<>();
        Set<String> callerNames = new HashSet<>();
        for (Record2<String, String> record : result) {
            calledNames.add(record.get(field("CALLED_NAME", String.class)));
            callerNames.add(record.get(field("CALLER_NAME", String.class)));
        }

        return new TestCaseCallNames(calledNames, callerNames);
    }

    /**
     * Builds one level of the call walk from sourceTable, whose id and name columns are given by
     * name. Forward: the source test case's steps lead to call steps and then to the called test
     * case, kept only when that test case is in the bin. Backward: call steps that call the source
     * lead to the test case owning those steps, with no bin check on that owner. Both directions
     * drop targets that are already in the scope.
     */
    private static SelectConditionStep<Record3<String, Long, String>> buildCallNameQuery(
        String sourceTable, String sourceIdField, String sourceNameField, CallDirection direction
    ) {
        Field<Long> sourceId = field(name(sourceTable, sourceIdField), Long.class);
        Field<String> sourceName = field(name(sourceTable, sourceNameField), String.class);

        if (direction == CallDirection.CALLER_TO_CALLED) {
            return select(sourceName, TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME)
                .from(sourceTable)
                .innerJoin(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(sourceId))
                .innerJoin(CALL_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
                .innerJoin(TEST_CASE_LIBRARY_NODE).on(
                    CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID)
                        .and(TCLN_IN_BIN)
                )
                .whereNotExists(notInScopeCondition(CALL_TEST_STEP.CALLED_TEST_CASE_ID));
        }

        return select(sourceName, TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_LIBRARY_NODE.NAME)
            .from(sourceTable)
            .innerJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(sourceId))
            .innerJoin(TEST_CASE_STEPS).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
            .innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .whereNotExists(notInScopeCondition(TEST_CASE_STEPS.TEST_CASE_ID));
    }

    // ******************************* Count Operation ******************************************

    @Override
    public NodeOperationStats countRestorableNodes(NodeScope scope) {
        // Counts the distinct in-bin nodes that are either reached nodes or their ancestors. The
        // closure join from each IMPACTED_NODE id (depth 0 included) makes it count the folders
        // that come back together with each test case.
        var baseQuery = buildBaseCountTestCaseOperationQuery(
            scope,
            buildSelectForCount(CallDirection.CALLER_TO_CALLED),
            TEST_CASE_LIBRARY_NODE.TCLN_ID
        );

        return baseQuery
            .innerJoin(TCLN_RELATIONSHIP_CLOSURE)
            .on(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(field(name(IMPACTED_NODE, "TCLN_ID"), Long.class)))
            .innerJoin(TEST_CASE_LIBRARY_NODE)
            .on(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .where(TCLN_IN_BIN)
            .fetchOneInto(NodeOperationStats.class);
    }

    @Override
    public NodeOperationStats countDeletableNodes(NodeScope scope) {
        // Counts the distinct ids in IMPACTED_NODE: the scope nodes plus every caller reached
        // outside the scope.
        return buildBaseCountTestCaseOperationQuery(
            scope,
            buildSelectForCount(CallDirection.CALLED_TO_CALLER),
            field(name(IMPACTED_NODE, "TCLN_ID"), Long.class)
        ).fetchOneInto(NodeOperationStats.class);
    }

    /**
     * Builds the shared count query. Scope rows enter with flag 0 and rows reached by recursion
     * with flag 1. The second selected value is true when MAX of the flag is 1, meaning at least
     * one node outside the scope was reached. Example: scope {3}, where 3 is called by 8 outside
     * the scope, gives rows (3,0) and (8,1), so the count is 2 and the flag is true. With no rows,
     * MAX is null and so is the comparison.
     */
    private SelectJoinStep<Record2<Integer, Boolean>> buildBaseCountTestCaseOperationQuery(
        NodeScope scope, SelectConditionStep<Record2<Long, Integer>> select, Field<Long> countField
    ) {
        CommonTableExpression<Record2<Long, Integer>> scopeCte = name(DELETED_NODE_IN_SCOPE)
            .fields("TCLN_ID", IS_OUT_OF_SCOPE)
            .as(buildDeletedTestCaseNodeScopeQuery(
                scope, () -> select(TEST_CASE_LIBRARY_NODE.TCLN_ID, inline(0))
            ));

        CommonTableExpression<Record2<Long, Integer>> callCte = name(IMPACTED_NODE)
            .fields("TCLN_ID", IS_OUT_OF_SCOPE)
            .as(selectFrom(scopeCte).unionAll(select));

        return dsl.withRecursive(scopeCte, callCte)
            .select(countDistinct(countField), max(field(name(IMPACTED_NODE, IS_OUT_OF_SCOPE))).eq((Object) inline(1)))
            .from(IMPACTED_NODE);
    }

    /**
     * Builds the recursive select query for count operations.
     * For CALLER_TO_CALLED (Restore): caller -> called (follows outgoing calls)
     * For CALLED_TO_CALLER (Delete): called -> caller (follows incoming calls)
     */
    private static SelectConditionStep<Record2<Long, Integer>> buildSelectForCount(CallDirection direction) {
        // The recursive step always reads from IMPACTED_NODE.TCLN_ID, and its output columns match
        // (TCLN_ID, IS_OUT_OF_SCOPE) by position.
        Field<Long> sourceId = field(name(IMPACTED_NODE, "TCLN_ID"), Long.class);

        if (direction == CallDirection.CALLER_TO_CALLED) {
            return DSL.select(CALL_TEST_STEP.CALLED_TEST_CASE_ID, inline(1))
                .from(IMPACTED_NODE)
                .innerJoin(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(sourceId))
                .innerJoin(CALL_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
                .innerJoin(TEST_CASE_LIBRARY_NODE).on(
                    CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID)
                        .and(TCLN_IN_BIN)
                )
                .whereNotExists(notInScopeCondition(CALL_TEST_STEP.CALLED_TEST_CASE_ID));
        }

        // CALLED_TO_CALLER: called -> caller
        return DSL.select(TEST_CASE_STEPS.TEST_CASE_ID, inline(1))
            .from(IMPACTED_NODE)
            .innerJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(sourceId))
            .innerJoin(TEST_CASE_STEPS).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
            .whereNotExists(notInScopeCondition(TEST_CASE_STEPS.TEST_CASE_ID));
    }

    // ******************************* Constraints Dialog ******************************************

    /**
     * Filter out nodes that are descendants of other nodes in the set,
     * as well as nodes belonging to a library present in the set.
     */
    @Override
    public Set<Long> filterHighestParentNodeIds(Set<NodeReference> references) {
        // Keeps only references whose type NodeScopeType.NODE accepts. If none remain, the result
        // is empty even when libraries were given.
        Set<Long> nodeIds = references.stream()
            .filter(ref -> NodeScopeType.NODE.isCompatibleWith(ref.getNodeType()))
            .map(NodeReference::getId)
            .collect(Collectors.toSet());

        if (nodeIds.isEmpty()) {
            return Set.of();
        }

        Set<Long> libraryIds = references.stream()
            .filter(ref -> NodeScopeType.LIBRARY.isCompatibleWith(ref.getNodeType()))
            .map(NodeReference::getId)
            .collect(Collectors.toSet());

        // Returns the selected node ids that have no selected ancestor and whose project's library
        // was not selected. Example: folder 2 and its child 5 are selected, with no library, so
        // the result is {2}. A node only appears if it has at least one closure row.
        return dsl
            .selectDistinct(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID)
            .from(TCLN_RELATIONSHIP_CLOSURE)
            .innerJoin(TEST_CASE_LIBRARY_NODE)
            .on(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .innerJoin(PROJECT)
            .on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(buildFilteredDescendantCondition(nodeIds, libraryIds))
            .fetchSet(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID);
    }

    private static Condition buildFilteredDescendantCondition(Set<Long> nodeIds, Set<Long> libraryIds) {
        TclnRelationshipClosure ancestorClosure = TCLN_RELATIONSHIP_CLOSURE.as("ancestor_closure");

        Condition condition = TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(nodeIds);

        // The library exclusion is added only when libraries were selected.
        if (!libraryIds.isEmpty()) {
            condition = condition.and(PROJECT.TCL_ID.notIn(libraryIds));
        }

        // Any closure row at depth other than 0 whose ancestor is also a selected node removes the
        // node, because a higher selected node already covers it.
        return condition.and(
            notExists(selectOne()
                .from(ancestorClosure)
                .where(ancestorClosure.DESCENDANT_ID.eq(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID)
                    .and(ancestorClosure.ANCESTOR_ID.in(nodeIds))
                    .and(ancestorClosure.DEPTH.notEqual((short) 0)))
            )
        );
    }

    /**
     * One library id per matching project, without removing duplicates.
     */
    @Override
    public List<Long> findLibraryIdsByProjectIds(Collection<Long> projectIds) {
        return dsl
            .select(PROJECT.TCL_ID)
            .from(PROJECT)
            .where(PROJECT.PROJECT_ID.in(projectIds))
            .fetchInto(Long.class);
    }

    // ******************************* Outside Nodes ******************************************

    @Override
    public Set<NodeReference> getRestorableOutsideNodes(NodeScope scope) {
        return getOutsideNodes(scope, CallDirection.CALLER_TO_CALLED);
    }

    @Override
    public Set<NodeReference> getDeletableOutsideNodes(NodeScope scope) {
        return getOutsideNodes(scope, CallDirection.CALLED_TO_CALLER);
    }

    /**
     * Finds the test cases reached through calls from the scope that are not in the scope
     * themselves, in the given direction. Each id is returned as a TEST_CASE reference. The set
     * merges ids reached by more than one path.
     */
    private Set<NodeReference> getOutsideNodes(NodeScope scope, CallDirection direction) {
        CommonTableExpression<Record1<Long>> scopeCte = name(DELETED_NODE_IN_SCOPE)
            .fields("TCLN_ID")
            .as(buildDeletedTestCaseNodeScopeQuery(scope, () -> select(TEST_CASE_LIBRARY_NODE.TCLN_ID)));

        // The anchor starts from the scope ids, and the recursive part starts from the ids it has
        // already found (NODE_ID).
        CommonTableExpression<Record1<Long>> outsideCte = name(OUTSIDE_NODE)
            .fields("NODE_ID")
            .as(
                buildOutsideNodeQuery(DELETED_NODE_IN_SCOPE, "TCLN_ID", direction)
                    .unionAll(buildOutsideNodeQuery(OUTSIDE_NODE, "NODE_ID", direction))
            );

        return dsl.withRecursive(scopeCte, outsideCte)
            .selectFrom(outsideCte)
            .fetch("NODE_ID", Long.class)
            .stream()
            .map(id -> new NodeReference(NodeType.TEST_CASE, id))
            .collect(Collectors.toSet());
    }

    /**
     * Same joins and filters as buildCallNameQuery, but only the target id is selected.
     */
    private static SelectConditionStep<Record1<Long>> buildOutsideNodeQuery(
        String sourceTable, String sourceField, CallDirection direction
    ) {
        Field<Long> sourceId = field(name(sourceTable, sourceField), Long.class);

        if (direction == CallDirection.CALLER_TO_CALLED) {
            return DSL.select(CALL_TEST_STEP.CALLED_TEST_CASE_ID)
                .from(sourceTable)
                .innerJoin(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(sourceId))
                .innerJoin(CALL_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
                .innerJoin(TEST_CASE_LIBRARY_NODE).on(
                    CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID)
                        .and(TCLN_IN_BIN)
                )
                .whereNotExists(notInScopeCondition(CALL_TEST_STEP.CALLED_TEST_CASE_ID));
        }

        // CALLED_TO_CALLER: called -> caller
        return DSL.select(TEST_CASE_STEPS.TEST_CASE_ID)
            .from(sourceTable)
            .innerJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(sourceId))
            .innerJoin(TEST_CASE_STEPS).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
            .whereNotExists(notInScopeCondition(TEST_CASE_STEPS.TEST_CASE_ID));
    }

    /**
     * Returns a correlated subquery that finds a row when excludeField is a scope id. Callers wrap
     * it in NOT EXISTS, and the enclosing query must define the DELETED_NODE_IN_SCOPE CTE.
     */
    private static Select<Record1<Integer>> notInScopeCondition(Field<Long> excludeField) {
        return selectOne()
            .from(DELETED_NODE_IN_SCOPE)
            .where(field(name(DELETED_NODE_IN_SCOPE, "TCLN_ID"), Long.class).eq(excludeField));
    }
}
