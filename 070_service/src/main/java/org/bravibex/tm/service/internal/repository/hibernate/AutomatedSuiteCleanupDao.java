/*
 * Reads, through jOOQ, the automated suites that are older than their project's suite lifetime,
 * and the executions and attachments linked to them, so that their cleanup can be sized and
 * queued. Old suites are found by three unioned branches. Suites with executions reach a project
 * through their executions' test plans. Suites without any reach it through their iteration or
 * their test suite. The resulting (project id, suite id) pairs are fetched as ids, grouped into
 * per-project or per-suite counts, or joined to attachment lists to total attachment counts and
 * sizes. Queue builders turn them into cleanup units ordered oldest suite first, and a separate
 * lookup maps suites to campaign library ids.
 */
package org.bravibex.tm.service.internal.repository.hibernate;

import static org.jooq.impl.DSL.coalesce;
import static org.jooq.impl.DSL.count;
import static org.jooq.impl.DSL.countDistinct;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.inline;
import static org.jooq.impl.DSL.noCondition;
import static org.jooq.impl.DSL.sum;
import static org.jooq.impl.DSL.timestampAdd;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.DatePart;
import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record3;
import org.jooq.Result;
import org.jooq.Select;
import org.jooq.SelectConditionStep;
import org.jooq.SortField;
import org.jooq.Table;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.project.AutomatedSuiteCleanupPolicy;
import org.bravibex.tm.service.testautomation.AutomationDeletionCount;
import org.bravibex.tm.service.testautomation.cleanup.AttachmentCount;
import org.bravibex.tm.service.testautomation.cleanup.CleanupUnit;
import org.bravibex.tm.service.testautomation.cleanup.ProjectCleanupSetting;

/**
 * Holds no state besides the injected DSLContext, so calls can come in any order. The lifetime
 * cut-off is read from the clock each time a condition is built, so two calls can see different
 * sets of old suites.
 */
@Repository
public class AutomatedSuiteCleanupDao {
    /**
     * Stored status text compared against execution and step statuses when only passed executions
     * are pruned.
     */
    private static final String SUCCESS_STATUS = ExecutionStatus.SUCCESS.name();

    /**
     * Alias of the running attachment-size sum, shared by the window column and the outer filter
     * that reads it back.
     */
    private static final String RUNNING_SIZE = "running_size";

    private final DSLContext dslContext;

    public AutomatedSuiteCleanupDao(DSLContext dslContext) {
        this.dslContext = dslContext;
    }

    /**
     * Counts one project's old suites and executions, plus the attachments that deleting them
     * would remove.
     */
    public AutomationDeletionCount countOldAutomatedSuitesAndExecutionsByProjectId(Long projectId) {
        Instant todayInstant = Instant.now();
        Timestamp todayTimestamp = Timestamp.from(todayInstant);
        // Same cut-off as pastLifetimeCondition. Example: a suite created 10 days ago in a project
        // with a 7-day lifetime gives created-on plus 7 days, which is 3 days ago and before now,
        // so it is counted.
        return countOldAutomatedSuiteAndExecutionsByCondition(PROJECT.PROJECT_ID.eq(projectId)
            .and(timestampAdd(AUTOMATED_SUITE.CREATED_ON, PROJECT.AUTOMATED_SUITES_LIFETIME, DatePart.DAY).lessThan(todayTimestamp)));
    }

    /**
     * The execution branch counts suites and executions. The iteration and test-suite branches
     * count only suites and add zero executions. Their extra SUITE_ID IS NULL test limits them to
     * suites without execution extenders, so a suite with executions is counted only in the
     * execution branch.
     */
    private AutomationDeletionCount countOldAutomatedSuiteAndExecutionsByCondition(Condition condition) {
        Condition iterationAndTestSuiteCondition = condition.and(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.isNull());
        // UNION ALL keeps all three rows even when two are equal. Each branch is an aggregate
        // without GROUP BY, so it yields one row even when nothing matches, and the sums below are
        // never null.
        Table<Record2<Integer, Integer>> countTable =
            countOldAutomatedSuitesAndExecutionsLinkedToExecutionsWhereCondition(condition)
                .unionAll(countOldAutomatedSuitesLinkedToIterationWhereCondition(iterationAndTestSuiteCondition))
                .unionAll(countOldAutomatedSuitesLinkedToTestSuiteWhereCondition(iterationAndTestSuiteCondition))
                .asTable();
        // The aliases are the names fetchOneInto maps onto AutomationDeletionCount. Example:
        // branch rows (2, 5), (1, 0) and (0, 0) give 3 suites and 5 executions.
        AutomationDeletionCount count = dslContext.select(
                sum(countTable.field("AUTOMATED_SUITE_COUNT", Integer.class)).as("OLD_AUTOMATED_SUITE_COUNT"),
                sum(countTable.field("AUTOMATED_EXECUTION_COUNT", Integer.class)).as("OLD_AUTOMATED_EXECUTION_COUNT"))
            .from(countTable)
            .fetchOneInto(AutomationDeletionCount.class);

        // Attachments of the matched suites themselves and of their executions and execution steps.
        AttachmentCount attachments = sumDeletedSuitesAttachmentCount(condition);
        // Attachment totals come from the separate pair-based query above, not from the three
        // count branches.
        count.setAttachmentCount(attachments.count());
        count.setAttachmentSizeInBytes(attachments.sizeInBytes());
        return count;
    }

    /**
     * Counts distinct suites and execution extenders reached through executions whose test plan's
     * campaign library belongs to a project. The inner joins drop suites that have no execution.
     */
    private SelectConditionStep<Record2<Integer, Integer>>
    countOldAutomatedSuitesAndExecutionsLinkedToExecutionsWhereCondition(Condition condition) {
        return dslContext
            .select(
                countDistinct(AUTOMATED_SUITE.SUITE_ID).as("AUTOMATED_SUITE_COUNT"),
                countDistinct(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID).as("AUTOMATED_EXECUTION_COUNT")
            )
            .from(AUTOMATED_SUITE)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .innerJoin(TEST_PLAN_ITEM).on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
            .innerJoin(TEST_PLAN).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
            .innerJoin(PROJECT).on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
            .where(condition)
            ;
    }

    /**
     * Counts suites attached directly to an iteration. The left join keeps suites without
     * executions so the caller's SUITE_ID IS NULL test can select them, and the literal 0 fills
     * the execution column for the union.
     */
    private SelectConditionStep<Record2<Integer, Integer>> countOldAutomatedSuitesLinkedToIterationWhereCondition(Condition condition) {
        return dslContext.select(
                countDistinct(AUTOMATED_SUITE.SUITE_ID),
                field("0", Integer.class)
            )
            .from(AUTOMATED_SUITE)
            .leftJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(CAMPAIGN_ITERATION).on(AUTOMATED_SUITE.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
            .innerJoin(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
            .innerJoin(PROJECT).on(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(condition)
            ;
    }

    /**
     * Same as the iteration branch, but reaches the iteration through the suite's test suite.
     */
    private SelectConditionStep<Record2<Integer, Integer>> countOldAutomatedSuitesLinkedToTestSuiteWhereCondition(Condition condition) {
        return dslContext.select(
                countDistinct(AUTOMATED_SUITE.SUITE_ID),
                field("0", Integer.class)
            )
            .from(AUTOMATED_SUITE)
            .leftJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(ITERATION_TEST_SUITE).on(ITERATION_TEST_SUITE.TEST_SUITE_ID.eq(AUTOMATED_SUITE.TEST_SUITE_ID))
            .innerJoin(CAMPAIGN_ITERATION).on(ITERATION_TEST_SUITE.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
            .innerJoin(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
            .innerJoin(PROJECT).on(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(condition)
            ;
    }

    /**
     * Ids of old suites across all projects, each suite listed once even when it pairs with
     * several projects.
     */
    public List<Long> getOldAutomatedSuiteIds() {
        return getOldAutomatedSuitesIdsByCondition(pastLifetimeCondition());
    }

    /**
     * The project filter is joined with AND to the lifetime condition before the branches add
     * their own tests.
     */
    public List<Long> getOldAutomatedSuiteIdsByProjectId(Long projectId) {
        return getOldAutomatedSuitesIdsByCondition(PROJECT.PROJECT_ID.eq(projectId).and(pastLifetimeCondition()));
    }

    /**
     * Cleanup settings of the projects having a suite lifetime and a specified cleanup policy.
     */
    public List<ProjectCleanupSetting> findProjectCleanupSettings() {
        // Keeps rows with PROJECT_TYPE "P", a non-null lifetime and a policy other than
        // UNSPECIFIED, sorted by name. valueOf throws IllegalArgumentException if a stored policy
        // text names no enum constant.
        return dslContext
            .select(PROJECT.PROJECT_ID, PROJECT.NAME, PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY)
            .from(PROJECT)
            .where(PROJECT.PROJECT_TYPE.eq("P"))
            .and(PROJECT.AUTOMATED_SUITES_LIFETIME.isNotNull())
            .and(PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY.ne(AutomatedSuiteCleanupPolicy.UNSPECIFIED.name()))
            .orderBy(PROJECT.NAME)
            .fetch(record -> new ProjectCleanupSetting(
                record.get(PROJECT.PROJECT_ID),
                record.get(PROJECT.NAME),
                AutomatedSuiteCleanupPolicy.valueOf(record.get(PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY))));
    }

    /** Counts of old suites per project. */
    public Map<Long, Long> countOldAutomatedSuitesByProjectId() {
        // Pairs are already distinct after the union, so counting the suite column per project
        // counts each suite once. Projects with no old suite are absent from the map rather than
        // mapped to 0.
        Table<Record2<Long, Long>> oldSuites = oldSuitesByProject(pastLifetimeCondition());
        Field<Long> projectId = oldSuites.field(0, Long.class);
        return dslContext
            .select(projectId, count(oldSuites.field(1, Long.class)))
            .from(oldSuites)
            .groupBy(projectId)
            .fetchMap(record -> record.get(0, Long.class), record -> record.get(1, Long.class));
    }

    /**
     * The inner join to the extenders means suites without executions add nothing. A project whose
     * old suites have no execution is absent from the map.
     */
    public Map<Long, Long> countOldAutomatedExecutionsByProjectId() {
        Table<Record2<Long, Long>> oldSuites = oldSuitesByProject(pastLifetimeCondition());
        Field<Long> projectId = oldSuites.field(0, Long.class);
        return dslContext
            .select(projectId, count(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID))
            .from(oldSuites)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER)
            .on(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.eq(oldSuites.field(1, Long.class)))
            .groupBy(projectId)
            .fetchMap(record -> record.get(0, Long.class), record -> record.get(1, Long.class));
    }

    /**
     * Attachment counts per project of the executions and execution steps of the old suites;
     * only the successful ones when the policy prunes only passed executions.
     */
    public Map<Long, AttachmentCount> findPrunedAttachmentCountByProjectId(AutomatedSuiteCleanupPolicy policy) {
        // Groups by project id (column 0), so all execution and step lists of a project's old
        // suites are totalled together.
        Table<Record2<Long, Long>> oldSuites = oldSuitesByProject(pastLifetimeCondition());
        return groupAttachmentCountByProjectId(
            prunedAttachmentListIds(oldSuites, oldSuites.field(0, Long.class), prunesOnlyPassedExecutions(policy)));
    }

    /**
     * Whether the policy prunes only the attachments of successful executions.
     * DELETE_PASSED_ATTACHMENTS does; DELETE_ALL_ATTACHMENTS and DELETE_AUTOMATED_SUITES take the
     * other runs too; UNSPECIFIED removes nothing and is rejected.
     */
    private static boolean prunesOnlyPassedExecutions(AutomatedSuiteCleanupPolicy policy) {
        // A switch expression over the enum without a default must cover every constant, so adding
        // a policy forces a decision here at compile time.
        return switch (policy) {
            case DELETE_PASSED_ATTACHMENTS -> true;
            case DELETE_ALL_ATTACHMENTS, DELETE_AUTOMATED_SUITES -> false;
            case UNSPECIFIED -> throw new IllegalArgumentException(
                "UNSPECIFIED removes nothing, it has no attachment scope.");
        };
    }

    /**
     * Attachment counts per project of the old suites' own attachment lists.
     */
    public Map<Long, AttachmentCount> findSuiteAttachmentCountByProjectId() {
        // Only the suites' own lists; execution and step lists are counted by
        // findPrunedAttachmentCountByProjectId.
        Table<Record2<Long, Long>> oldSuites = oldSuitesByProject(pastLifetimeCondition());
        return groupAttachmentCountByProjectId(suiteAttachmentListIds(oldSuites, oldSuites.field(0, Long.class)));
    }

    // ---- Work queue --------------------------------------------------------------------------------

    /**
     * One unit per old suite of the projects with policy DELETE_AUTOMATED_SUITES, oldest first.
     * Each reports the execution count and the attachments the deletion removes.
     */
    public List<CleanupUnit> findDeletedSuiteUnits() {
        // Limited to projects whose policy deletes whole suites.
        Table<Record2<Long, Long>> oldSuites =
            oldSuitesOfProjectsWithPolicy(AutomatedSuiteCleanupPolicy.DELETE_AUTOMATED_SUITES);
        Field<Long> projectId = oldSuites.field(0, Long.class);
        Field<Long> suiteId = oldSuites.field(1, Long.class);

        // Both maps are fetched once and looked up per row below, instead of being joined into the
        // final query.
        Map<Long, Long> executionCounts = countExecutionsBySuiteId(oldSuites, suiteId);
        // Attachments of the executions, their steps and the suite itself.
        Map<Long, AttachmentCount> attachmentsBySuiteId = groupAttachmentCountBySuiteId(
            prunedAttachmentListIds(oldSuites, suiteId, false).unionAll(suiteAttachmentListIds(oldSuites, suiteId)));

        // Suite id breaks ties between suites created at the same instant, so equal timestamps
        // always come out in the same order.
        return dslContext
            .select(projectId, suiteId, AUTOMATED_SUITE.CREATED_ON)
            .from(oldSuites)
            .innerJoin(AUTOMATED_SUITE).on(AUTOMATED_SUITE.SUITE_ID.eq(suiteId))
            .orderBy(AUTOMATED_SUITE.CREATED_ON, suiteId)
            .fetch(record -> {
                long suite = record.get(suiteId);
                // Suites with no attachment are missing from the grouped map, so they get EMPTY;
                // suites with no execution get 0 executions the same way.
                AttachmentCount removed = attachmentsBySuiteId.getOrDefault(suite, AttachmentCount.EMPTY);
                // The cast makes fetch return a List of CleanupUnit rather than a list of the
                // record subtype.
                return (CleanupUnit) new CleanupUnit.DeletedSuite(
                    record.get(projectId), record.get(2, Timestamp.class).toInstant(), suite,
                    executionCounts.getOrDefault(suite, 0L), removed.count(), removed.sizeInBytes());
            });
    }

    /**
     * One unit per attachment to prune for the projects with the given policy, in queue order:
     * suites oldest first, then by suite id, then by attachment id. A running sum of the sizes
     * over that order keeps only the attachments fitting within `maxReclaimedBytes`.
     */
    public List<CleanupUnit> findPrunedAttachmentUnits(AutomatedSuiteCleanupPolicy policy, long maxReclaimedBytes) {
        // Old suites of projects with this policy; an UNSPECIFIED policy is rejected by
        // prunesOnlyPassedExecutions below.
        Table<Record2<Long, Long>> oldSuites = oldSuitesOfProjectsWithPolicy(policy);
        Field<Long> suiteId = oldSuites.field(1, Long.class);
        // Read per row at the end to fill in each unit's project id. jOOQ's fetchMap rejects
        // repeated keys, so each suite here must pair with a single project.
        Map<Long, Long> projectIdBySuite = projectIdBySuiteId(oldSuites);

        // Suite id is in column 0 and list id in column 1. The alias lets the joins and the window
        // refer to these columns.
        Table<Record2<Long, Long>> attachmentLists =
            prunedAttachmentListIds(oldSuites, suiteId, prunesOnlyPassedExecutions(policy)).asTable("prunable_lists");
        Field<Long> listSuiteId = attachmentLists.field(0, Long.class);

        // These three keys define queue order and are reused for the window, so the running sum
        // accumulates in the order the units are returned.
        SortField<Timestamp> suiteCreatedOnOrder = AUTOMATED_SUITE.CREATED_ON.asc();
        SortField<Long> listSuiteIdOrder = listSuiteId.asc();
        SortField<Long> attachmentIdOrder = ATTACHMENT.ATTACHMENT_ID.asc();

        // A window SUM with ORDER BY gives each row the total size of itself and every row before
        // it in queue order. Example: sizes 400, 300 and 500 give 400, 700 and 1200.
        Table<?> queue = dslContext
            .select(
                listSuiteId,
                ATTACHMENT.ATTACHMENT_ID,
                ATTACHMENT.SIZE,
                AUTOMATED_SUITE.CREATED_ON,
                sum(ATTACHMENT.SIZE).over().orderBy(suiteCreatedOnOrder, listSuiteIdOrder, attachmentIdOrder).as(RUNNING_SIZE))
            .from(attachmentLists)
            .innerJoin(ATTACHMENT).on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(attachmentLists.field(1, Long.class)))
            .innerJoin(AUTOMATED_SUITE).on(AUTOMATED_SUITE.SUITE_ID.eq(listSuiteId))
            .asTable("attachments_in_queue_order");

        // This outer query is needed because SQL evaluates window functions after WHERE, so the
        // running sum cannot be tested in the query that computes it. With a 1000-byte limit, the
        // rows above keep 400 and 700 and drop 1200. The ORDER BY is repeated because a derived
        // table's row order is not kept.
        return dslContext
            .select(queue.fields())
            .from(queue)
            .where(queue.field(RUNNING_SIZE, BigDecimal.class).le(BigDecimal.valueOf(maxReclaimedBytes)))
            .orderBy(queue.field(3, Timestamp.class), queue.field(0, Long.class), queue.field(1, Long.class))
            .fetch()
            // Only suites resolved to a project are kept.
            .stream()
            .filter(record -> projectIdBySuite.containsKey(record.get(0, Long.class)))
            .map(record -> {
                // Column positions follow the inner select: 0 suite id, 1 attachment id, 2 size, 3
                // created-on.
                long suite = record.get(0, Long.class);
                return (CleanupUnit) new CleanupUnit.PrunedAttachment(
                    projectIdBySuite.get(suite), record.get(3, Timestamp.class).toInstant(),
                    suite, record.get(1, Long.class), record.get(2, Long.class));
            })
            .toList();
    }

    /** Old suites of every project whose policy is the given one. */
    private Table<Record2<Long, Long>> oldSuitesOfProjectsWithPolicy(AutomatedSuiteCleanupPolicy policy) {
        // The policy test reads PROJECT, so it only works inside the pair branches, each of which
        // joins PROJECT.
        return oldSuitesByProject(pastLifetimeCondition()
            .and(PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY.eq(policy.name())));
    }

    /**
     * Inverts the pairs into a map from suite id to project id.
     */
    private Map<Long, Long> projectIdBySuiteId(Table<Record2<Long, Long>> oldSuites) {
        return dslContext.select(oldSuites.field(1, Long.class), oldSuites.field(0, Long.class))
            .from(oldSuites)
            .fetchMap(record -> record.get(0, Long.class), record -> record.get(1, Long.class));
    }

    /**
     * Inner join, so suites without executions are absent and callers default them to 0. The count
     * is read as Integer and widened to long.
     */
    private Map<Long, Long> countExecutionsBySuiteId(Table<Record2<Long, Long>> oldSuites, Field<Long> suiteId) {
        return dslContext
            .select(suiteId, count(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID))
            .from(oldSuites)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.eq(suiteId))
            .groupBy(suiteId)
            .fetchMap(record -> record.get(0, Long.class), record -> record.get(1, Integer.class).longValue());
    }

    /**
     * Joins on list id, so a null list id or a list with no attachment yields no row and such
     * suites are absent from the map. Coalesce turns a sum over only null sizes into 0.
     */
    private Map<Long, AttachmentCount> groupAttachmentCountBySuiteId(Select<Record2<Long, Long>> attachmentListIdsBySuiteId) {
        Table<Record2<Long, Long>> attachmentListIds = attachmentListIdsBySuiteId.asTable();
        Field<Long> suiteId = attachmentListIds.field(0, Long.class);
        return dslContext
            .select(suiteId, count(ATTACHMENT.ATTACHMENT_ID), coalesce(sum(ATTACHMENT.SIZE), inline(0)))
            .from(ATTACHMENT)
            .innerJoin(attachmentListIds).on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(attachmentListIds.field(1, Long.class)))
            .groupBy(suiteId)
            .fetchMap(record -> record.get(0, Long.class),
                record -> toAttachmentCount(record.get(1, Long.class), record.get(2, Long.class)));
    }

    /**
     * Total count and size of the attachments of the suites matching the condition, of their
     * executions and of their execution steps.
     */
    private AttachmentCount sumDeletedSuitesAttachmentCount(Condition condition) {
        // Project id fills the first column only to match the two-column row shape. The query
        // below totals without grouping, so the key is ignored and the result covers all matched
        // suites.
        Table<Record2<Long, Long>> oldSuites = oldSuitesByProject(condition);
        Field<Long> projectId = oldSuites.field(0, Long.class);
        Table<Record2<Long, Long>> attachmentListIds =
            prunedAttachmentListIds(oldSuites, projectId, false)
                .unionAll(suiteAttachmentListIds(oldSuites, projectId))
                .asTable();
        // COUNT and SUM without GROUP BY always return one row, so fetchOne yields a value even
        // when nothing matches: 0 attachments and, through coalesce, 0 bytes.
        return dslContext
            .select(count(ATTACHMENT.ATTACHMENT_ID), coalesce(sum(ATTACHMENT.SIZE), inline(0)))
            .from(ATTACHMENT)
            .innerJoin(attachmentListIds).on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(attachmentListIds.field(1, Long.class)))
            .fetchOne(record -> toAttachmentCount(record.get(0, Long.class), record.get(1, Long.class)));
    }

    /**
     * Per-project counterpart of groupAttachmentCountBySuiteId; projects with no matching
     * attachment are absent.
     */
    private Map<Long, AttachmentCount> groupAttachmentCountByProjectId(Select<Record2<Long, Long>> attachmentListIdsByProjectId) {
        Table<Record2<Long, Long>> attachmentListIds = attachmentListIdsByProjectId.asTable();
        Field<Long> projectId = attachmentListIds.field(0, Long.class);
        return dslContext
            .select(projectId, count(ATTACHMENT.ATTACHMENT_ID), coalesce(sum(ATTACHMENT.SIZE), inline(0)))
            .from(ATTACHMENT)
            .innerJoin(attachmentListIds).on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(attachmentListIds.field(1, Long.class)))
            .groupBy(projectId)
            .fetchMap(record -> record.get(0, Long.class),
                record -> toAttachmentCount(record.get(1, Long.class), record.get(2, Long.class)));
    }

    /**
     * Nulls from the aggregates become 0, so callers never unbox null.
     */
    private static AttachmentCount toAttachmentCount(Long count, Long sizeInBytes) {
        return new AttachmentCount(count == null ? 0 : count, sizeInBytes == null ? 0 : sizeInBytes);
    }

    /**
     * Attachment lists of the old suites' executions and execution steps, keyed by the grouping
     * key: all of them, or only the successful ones when `onlyPassed` is set.
     */
    private Select<Record2<Long, Long>> prunedAttachmentListIds(
        Table<Record2<Long, Long>> oldSuites, Field<Long> groupingKey, boolean onlyPassed) {

        // Both selects key each row by groupingKey and reach executions through the extenders of
        // each old suite.
        Field<Long> suiteId = oldSuites.field(1, Long.class);
        // With onlyPassed, only executions whose status equals SUCCESS contribute; otherwise
        // noCondition() adds no filter.
        Select<Record2<Long, Long>> executionAttachmentLists = dslContext
            .select(groupingKey, EXECUTION.ATTACHMENT_LIST_ID)
            .from(oldSuites)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.eq(suiteId))
            .innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .where(onlyPassed ? EXECUTION.EXECUTION_STATUS.eq(SUCCESS_STATUS) : noCondition());

        // Attachment lists of the steps of those executions.
        Select<Record2<Long, Long>> stepAttachmentLists = dslContext
            .select(groupingKey, EXECUTION_STEP.ATTACHMENT_LIST_ID)
            .from(oldSuites)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.eq(suiteId))
            .innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .innerJoin(EXECUTION_EXECUTION_STEPS).on(EXECUTION.EXECUTION_ID.eq(EXECUTION_EXECUTION_STEPS.EXECUTION_ID))
            .innerJoin(EXECUTION_STEP).on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
            .where(onlyPassed ? EXECUTION.EXECUTION_STATUS.eq(SUCCESS_STATUS).and(EXECUTION_STEP.EXECUTION_STATUS.eq(SUCCESS_STATUS))
                : noCondition());

        // When onlyPassed is set, step lists need both the step and its execution to be
        // successful. UNION ALL keeps repeated rows, and the list id sits in column 1, where every
        // caller reads it.
        return executionAttachmentLists.unionAll(stepAttachmentLists);
    }

    /**
     * The suite's own attachment list, keyed the same way so it can be unioned with
     * prunedAttachmentListIds.
     */
    private Select<Record2<Long, Long>> suiteAttachmentListIds(Table<Record2<Long, Long>> oldSuites, Field<Long> groupingKey) {
        return dslContext
            .select(groupingKey, AUTOMATED_SUITE.ATTACHMENT_LIST_ID)
            .from(oldSuites)
            .innerJoin(AUTOMATED_SUITE).on(AUTOMATED_SUITE.SUITE_ID.eq(oldSuites.field(1, Long.class)));
    }

    /**
     * Old suites as an aliased table of (project id, suite id) pairs, read by column position.
     */
    private Table<Record2<Long, Long>> oldSuitesByProject(Condition condition) {
        // The union takes its column names from its first branch, so callers read by position: 0
        // is project id, 1 is suite id.
        return projectIdAndSuiteIdPairs(condition).asTable("old_suites");
    }

    /** Suites created longer ago than their project's suite lifetime, in days. */
    private static Condition pastLifetimeCondition() {
        // A null lifetime makes the sum null and the comparison not true, so such suites never
        // match. The condition reads PROJECT and only works in a query that joins it.
        return timestampAdd(AUTOMATED_SUITE.CREATED_ON, PROJECT.AUTOMATED_SUITES_LIFETIME, DatePart.DAY)
            .lessThan(Timestamp.from(Instant.now()));
    }

    /**
     * Distinct because one suite can pair with several projects when its executions reach
     * different campaign libraries.
     */
    private List<Long> getOldAutomatedSuitesIdsByCondition(Condition condition) {
        return fetchProjectIdAndSuiteIdPairs(condition)
            .stream()
            .map(record -> record.get(1, Long.class))
            .distinct()
            .toList();
    }

    private Result<Record2<Long, Long>> fetchProjectIdAndSuiteIdPairs(Condition condition) {
        return projectIdAndSuiteIdPairs(condition).fetch();
    }

    private Select<Record2<Long, Long>> projectIdAndSuiteIdPairs(Condition condition) {
        // After the left join in the iteration and test-suite branches, the SUITE_ID IS NULL test
        // limits them to suites without extenders. UNION removes repeated pairs across branches.
        Condition iterationAndTestSuiteCondition = condition.and(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID.isNull());
        return getOldAutomatedSuitesIdLinkedToExecutionWhereCondition(condition)
            .union(getOldAutomatedSuitesIdLinkedToIterationWhereCondition(iterationAndTestSuiteCondition))
            .union(getOldAutomatedSuitesIdLinkedToTestSuiteWhereCondition(iterationAndTestSuiteCondition));
    }

    /**
     * Resolves the campaign library ids of the given suites: through their iteration or test
     * suite when there is one, otherwise through their executions' test-plan items.
     *
     * @param suiteIds the suites to resolve
     * @return campaign library ids per suite id, empty when nothing could be located
     */
    public Map<Long, Set<Long>> findCampaignLibraryIdsBySuiteIds(Collection<Long> suiteIds) {
        // Returns an immutable empty map early, so no query runs with an empty IN list.
        if (suiteIds.isEmpty()) {
            return Map.of();
        }

        // Suites not resolved through a direct parent link are looked up through their executions.
        Map<Long, Set<Long>> libraryIdsBySuiteId = fetchCampaignLibraryIdsByDirectLink(suiteIds);
        // Suites that got at least one library from the direct link are not looked up again, even
        // if their executions reach other libraries.
        List<Long> unresolved = suiteIds.stream().filter(id -> !libraryIdsBySuiteId.containsKey(id)).toList();
        if (!unresolved.isEmpty()) {
            // Suites found by neither lookup are absent from the result.
            libraryIdsBySuiteId.putAll(fetchCampaignLibraryIdsThroughExecutions(unresolved));
        }
        return libraryIdsBySuiteId;
    }

    /** Libraries reachable through a suite's iteration or test suite (INNER-joined to a live parent). */
    private Map<Long, Set<Long>> fetchCampaignLibraryIdsByDirectLink(Collection<Long> suiteIds) {
        // Both branches go from the iteration to its test plan's campaign library id. UNION
        // removes repeated pairs, and the Set keeps each library once per suite.
        SelectConditionStep<Record2<Long, Long>> byIteration = dslContext
            .select(AUTOMATED_SUITE.SUITE_ID, TEST_PLAN.CL_ID)
            .from(AUTOMATED_SUITE)
            .innerJoin(ITERATION).on(AUTOMATED_SUITE.ITERATION_ID.eq(ITERATION.ITERATION_ID))
            .innerJoin(TEST_PLAN).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
            .where(AUTOMATED_SUITE.SUITE_ID.in(suiteIds));

        SelectConditionStep<Record2<Long, Long>> byTestSuite = dslContext
            .select(AUTOMATED_SUITE.SUITE_ID, TEST_PLAN.CL_ID)
            .from(AUTOMATED_SUITE)
            .innerJoin(ITERATION_TEST_SUITE).on(ITERATION_TEST_SUITE.TEST_SUITE_ID.eq(AUTOMATED_SUITE.TEST_SUITE_ID))
            .innerJoin(ITERATION).on(ITERATION_TEST_SUITE.ITERATION_ID.eq(ITERATION.ITERATION_ID))
            .innerJoin(TEST_PLAN).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
            .where(AUTOMATED_SUITE.SUITE_ID.in(suiteIds));

        return byIteration.union(byTestSuite).fetch().stream()
            .collect(Collectors.groupingBy(record -> record.get(0, Long.class),
                Collectors.mapping(record -> record.get(1, Long.class), Collectors.toSet())));
    }

    /** Libraries reachable through an execution's test-plan item; live items only. */
    private Map<Long, Set<Long>> fetchCampaignLibraryIdsThroughExecutions(Collection<Long> suiteIds) {
        // Test plan items flagged deleted are excluded in the join, so a suite reached only
        // through such items stays unresolved. Several executions can yield several libraries per
        // suite.
        return dslContext
            .select(AUTOMATED_SUITE.SUITE_ID, TEST_PLAN.CL_ID)
            .from(AUTOMATED_SUITE)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .innerJoin(TEST_PLAN_ITEM)
                .on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)
                    .and(TEST_PLAN_ITEM.DELETED.isFalse()))
            .innerJoin(TEST_PLAN).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
            .where(AUTOMATED_SUITE.SUITE_ID.in(suiteIds))
            .fetch().stream()
            .collect(Collectors.groupingBy(record -> record.get(0, Long.class),
                Collectors.mapping(record -> record.get(1, Long.class), Collectors.toSet())));
    }


    /**
     * The project is matched by the campaign library of the executions' test plan. DISTINCT
     * collapses the many executions of one suite into one pair.
     */
    private SelectConditionStep<Record2<Long, Long>> getOldAutomatedSuitesIdLinkedToExecutionWhereCondition(Condition condition) {
        return dslContext
            .selectDistinct(PROJECT.PROJECT_ID, AUTOMATED_SUITE.SUITE_ID)
            .from(AUTOMATED_SUITE)
            .innerJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(EXECUTION).on(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
            .innerJoin(TEST_PLAN_ITEM).on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
            .innerJoin(TEST_PLAN).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
            .innerJoin(PROJECT).on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
            .where(condition)
            ;
    }

    /**
     * The project is reached through the iteration's campaign node. The left join keeps suites
     * with no extender, so the caller's SUITE_ID IS NULL test can select them.
     */
    private SelectConditionStep<Record2<Long, Long>> getOldAutomatedSuitesIdLinkedToIterationWhereCondition(Condition condition) {
        return dslContext
            .selectDistinct(PROJECT.PROJECT_ID, AUTOMATED_SUITE.SUITE_ID)
            .from(AUTOMATED_SUITE)
            .leftJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(CAMPAIGN_ITERATION).on(AUTOMATED_SUITE.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
            .innerJoin(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
            .innerJoin(PROJECT).on(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(condition)
            ;
    }

    /**
     * Same as the iteration branch, but reaches the iteration through the suite's test suite.
     */
    private SelectConditionStep<Record2<Long, Long>> getOldAutomatedSuitesIdLinkedToTestSuiteWhereCondition(Condition condition) {
        return dslContext
            .selectDistinct(PROJECT.PROJECT_ID, AUTOMATED_SUITE.SUITE_ID)
            .from(AUTOMATED_SUITE)
            .leftJoin(AUTOMATED_EXECUTION_EXTENDER).on(AUTOMATED_SUITE.SUITE_ID.eq(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
            .innerJoin(ITERATION_TEST_SUITE).on(ITERATION_TEST_SUITE.TEST_SUITE_ID.eq(AUTOMATED_SUITE.TEST_SUITE_ID))
            .innerJoin(CAMPAIGN_ITERATION).on(ITERATION_TEST_SUITE.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
            .innerJoin(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
            .innerJoin(PROJECT).on(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
            .where(condition)
            ;
    }
}
