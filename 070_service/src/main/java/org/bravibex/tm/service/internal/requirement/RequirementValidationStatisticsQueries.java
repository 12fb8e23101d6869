/*
 * Builds and runs jOOQ queries that give each requested requirement, or requirement current
 * version, one validation status, computed from the latest executions of the test cases covering
 * it. The queries then either count those statuses per criticality or return the ids that match a
 * criticality and a set of statuses. Each entry point picks an id-based or version-based status
 * query and hands it to a shared runner, which wraps it as a derived table. The status query is
 * the UNION of a branch for ordinary requirements and a branch for high-level requirements. Both
 * branches first reduce coverage to one row per requirement, test case and dataset, carrying the
 * latest execution time. selectValidationStatus then joins back to the matching test plan items,
 * and aggregatedValidationStatus takes the worst ranked status over each partition.
 */
package org.bravibex.tm.service.internal.requirement;

import static org.jooq.impl.DSL.coalesce;
import static org.jooq.impl.DSL.count;
import static org.jooq.impl.DSL.inline;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.partitionBy;
import static org.jooq.impl.DSL.select;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Record5;
import org.jooq.Record6;
import org.jooq.Select;
import org.jooq.SelectHavingStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.jooq.domain.tables.HighLevelRequirement;
import org.bravibex.tm.jooq.domain.tables.Requirement;
import org.bravibex.tm.jooq.domain.tables.RequirementVersion;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode;
import org.bravibex.tm.jooq.domain.tables.TestPlanItem;

/**
 * Static query holder that keeps no state; callers supply the DSLContext, so its configuration
 * decides where and how the queries run.
 */
final class RequirementValidationStatisticsQueries {

    /**
     * Stands in for a null LAST_EXECUTED_ON, both inside MAX and in the join back in
     * selectValidationStatus, because SQL NULL never equals NULL. A never-executed plan item can
     * then still match its own per-test-case row. Only equality of this constant with itself
     * matters, so the time zone used to read it has no effect.
     */
    private static final Timestamp NO_EXECUTION_DATE = Timestamp.valueOf("1970-01-01 00:00:00");

    /**
     * Column names of the derived tables. The names given in the inner selects must match the
     * by-name lookups in fetchStatistics, fetchIdsFromValidation and selectValidationStatus.
     * Across a UNION, the first branch's names are the ones that apply.
     */
    private static final String RLN_ID = "rln_id";
    private static final String RES_ID = "res_id";
    private static final String CRITICALITY = "criticality";
    private static final String TCLN_ID = "tcln_id";
    private static final String DATASET_ID = "dataset_id";
    private static final String LAST_EXEC = "last_exec";
    private static final String STATUS = "status";

    /**
     * Table aliases. The same strings are reused in several subqueries and UNION branches, and
     * each select is its own scope, so the reuse does not clash.
     */
    private static final String REQUIREMENT_ALIAS = "requirement";
    private static final String CURRENT_VERSION_ALIAS = "current_version";
    private static final String HIGH_LEVEL_REQUIREMENT_ALIAS = "high_level_requirement";
    private static final String HIGH_LEVEL_CURRENT_VERSION_ALIAS = "high_level_current_version";
    private static final String LOW_LEVEL_REQUIREMENT_ALIAS = "low_level_requirement";
    private static final String LOW_LEVEL_CURRENT_VERSION_ALIAS = "low_level_current_version";
    private static final String HIGH_LEVEL_REQUIREMENT_GUARD_ALIAS = "high_level_requirement_guard";
    private static final String COVERAGE_ALIAS = "coverage";
    private static final String TEST_CASE_ALIAS = "test_case";
    private static final String TEST_PLAN_ITEM_ALIAS = "test_plan_item";
    private static final String PER_TEST_CASE_ALIAS = "per_test_case";

    private RequirementValidationStatisticsQueries() {
    }

    /**
     * Counts statuses per criticality for requirement ids, covering both ordinary and high-level
     * requirements. An empty id collection renders the IN predicate as false in jOOQ, so the
     * result is an empty list.
     */
    static List<Object[]> fetchValidationStatisticsByRequirementIds(
            DSLContext dsl,
            Collection<Long> requirementIds) {
        return fetchStatistics(dsl, validationStatusesByRequirementIds(requirementIds));
    }

    /**
     * The same counts keyed by requirement version ids. Only ids that are some requirement's
     * current version can match, because every branch reaches the version through
     * CURRENT_VERSION_ID.
     */
    static List<Object[]> fetchValidationStatisticsByVersionIds(
            DSLContext dsl,
            Collection<Long> requirementVersionIds) {
        return fetchStatistics(dsl, validationStatusesByVersionIds(requirementVersionIds));
    }

    /**
     * Returns requirement ids whose computed status is in validationStatuses and whose current
     * version has the given criticality. RLN_ID names the id column of the status table.
     */
    static List<Long> fetchRequirementIdsFromValidation(
            DSLContext dsl,
            Collection<Long> requirementIds,
            String criticality,
            Collection<String> validationStatuses) {
        return fetchIdsFromValidation(
                dsl,
                validationStatusesByRequirementIds(requirementIds),
                RLN_ID,
                criticality,
                validationStatuses);
    }

    /**
     * Version-id counterpart; it passes RES_ID because the version branches expose the version id
     * under that name.
     */
    static List<Long> fetchRequirementVersionIdsFromValidation(
            DSLContext dsl,
            Collection<Long> requirementVersionIds,
            String criticality,
            Collection<String> validationStatuses) {
        return fetchIdsFromValidation(
                dsl,
                validationStatusesByVersionIds(requirementVersionIds),
                RES_ID,
                criticality,
                validationStatuses);
    }

    /**
     * Counts rows of the status table per (criticality, status) pair. All rows of a partition
     * share one status, and the callers' UNION drops repeated identical rows, so each id adds one
     * row and the count is of ids, not of test cases. Example: three MAJOR requirements, two
     * FAILURE and one SUCCESS, give {MAJOR, FAILURE, 2L} and {MAJOR, SUCCESS, 1L}; count() is
     * coerced so the third element is a Long.
     */
    private static List<Object[]> fetchStatistics(
            DSLContext dsl,
            Select<Record3<Long, String, String>> validationStatuses) {
        Table<?> statuses = validationStatuses.asTable("validation_status");
        Field<String> criticality = statuses.field(CRITICALITY, String.class);
        Field<String> status = statuses.field(STATUS, String.class);
        return dsl.select(criticality, status, count().coerce(Long.class))
                .from(statuses)
                .groupBy(criticality, status)
                .fetch(record -> new Object[] {record.value1(), record.value2(), record.value3()});
    }

    /**
     * Filters the status table on one criticality and a set of statuses. An empty
     * validationStatusFilter makes the IN predicate false, which returns no ids.
     */
    private static List<Long> fetchIdsFromValidation(
            DSLContext dsl,
            Select<Record3<Long, String, String>> validationStatuses,
            String idField,
            String criticality,
            Collection<String> validationStatusFilter) {
        Table<?> statuses = validationStatuses.asTable("validation_status");
        Field<Long> id = statuses.field(idField, Long.class);
        return dsl
                .selectDistinct(id)
                .from(statuses)
                .where(statuses.field(CRITICALITY, String.class).eq(criticality))
                .and(statuses.field(STATUS, String.class).in(validationStatusFilter))
                .fetch(id);
    }

    /**
     * Uses UNION, not UNION ALL: besides merging the branches, it collapses the several rows per
     * id that selectValidationStatus emits into one row per (id, criticality, status). The guard
     * join makes the two branches disjoint.
     */
    private static Select<Record3<Long, String, String>> validationStatusesByRequirementIds(
            Collection<Long> requirementIds) {
        return standardRequirementStatuses(requirementIds)
                .union(highLevelRequirementStatuses(requirementIds));
    }

    /**
     * Ordinary requirements only. The left join to the high-level guard, plus the IS NULL filter,
     * drops any requirement that has a HIGH_LEVEL_REQUIREMENT row with its id.
     */
    private static Select<Record3<Long, String, String>> standardRequirementStatuses(
            Collection<Long> requirementIds) {
        Requirement requirement = REQUIREMENT.as(REQUIREMENT_ALIAS);
        RequirementVersion currentVersion = REQUIREMENT_VERSION.as(CURRENT_VERSION_ALIAS);
        HighLevelRequirement highLevelRequirementGuard = HIGH_LEVEL_REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_GUARD_ALIAS);
        RequirementVersionCoverage coverage = REQUIREMENT_VERSION_COVERAGE.as(COVERAGE_ALIAS);
        TestCaseLibraryNode testCase = TEST_CASE_LIBRARY_NODE.as(TEST_CASE_ALIAS);
        TestPlanItem testPlanItem = TEST_PLAN_ITEM.as(TEST_PLAN_ITEM_ALIAS);

        // Maps null dataset ids to 0, so items without a dataset group together.
        // selectValidationStatus applies the same coalesce, so these items can be matched again by
        // equality.
        Field<Long> datasetId = coalesce(testPlanItem.DATASET_ID, inline(0L));
        // Produces one row per requirement, covering test case and dataset, with the latest
        // execution time among that test case's plan items. The left joins keep a requirement
        // without coverage as one row: TCLN_ID null, dataset 0, LAST_EXEC the sentinel. A deleted
        // test case fails its join condition, so it acts like no test case. Example: test case 7
        // with items on a null dataset run at T1 and T2 > T1, and one never-run item on dataset 5,
        // yields (…,7,0,T2) and (…,7,5,sentinel).
        Table<?> perTestCase = select(
                requirement.RLN_ID.as(RLN_ID),
                currentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                max(coalesce(testPlanItem.LAST_EXECUTED_ON, inline(NO_EXECUTION_DATE))).as(LAST_EXEC))
                .from(requirement)
                .join(currentVersion).on(requirement.CURRENT_VERSION_ID.eq(currentVersion.RES_ID))
                .leftJoin(highLevelRequirementGuard).on(requirement.RLN_ID.eq(highLevelRequirementGuard.RLN_ID))
                .leftJoin(coverage).on(currentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .where(requirement.RLN_ID.in(requirementIds)
                        .and(highLevelRequirementGuard.RLN_ID.isNull()))
                .groupBy(
                        requirement.RLN_ID,
                        requirement.HIGH_LEVEL_REQUIREMENT_ID,
                        currentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId)
                .asTable(PER_TEST_CASE_ALIAS);

        // Both id and partition are RLN_ID, so the worst status is taken across all test cases and
        // datasets of one requirement.
        return selectValidationStatus(perTestCase, RLN_ID, RLN_ID);
    }

    /**
     * High-level requirements only: the inner join to the guard keeps exactly those with a
     * HIGH_LEVEL_REQUIREMENT row, the complement of standardRequirementStatuses. Their status
     * combines the coverage of their own current version with that of their linked low-level
     * requirements.
     */
    private static Select<Record3<Long, String, String>> highLevelRequirementStatuses(
            Collection<Long> requirementIds) {
        Requirement highLevelRequirement = REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_ALIAS);
        RequirementVersion highLevelCurrentVersion = REQUIREMENT_VERSION.as(HIGH_LEVEL_CURRENT_VERSION_ALIAS);
        Requirement lowLevelRequirement = REQUIREMENT.as(LOW_LEVEL_REQUIREMENT_ALIAS);
        RequirementVersion lowLevelCurrentVersion = REQUIREMENT_VERSION.as(LOW_LEVEL_CURRENT_VERSION_ALIAS);
        RequirementVersionCoverage coverage = REQUIREMENT_VERSION_COVERAGE.as(COVERAGE_ALIAS);
        TestCaseLibraryNode testCase = TEST_CASE_LIBRARY_NODE.as(TEST_CASE_ALIAS);
        TestPlanItem testPlanItem = TEST_PLAN_ITEM.as(TEST_PLAN_ITEM_ALIAS);
        HighLevelRequirement highLevelRequirementGuard = HIGH_LEVEL_REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_GUARD_ALIAS);

        Field<Long> datasetId = coalesce(testPlanItem.DATASET_ID, inline(0L));
        // One MAX expression serves both branches; each select applies its own GROUP BY, so the
        // expression is evaluated separately per branch.
        Field<Timestamp> lastExec = max(coalesce(testPlanItem.LAST_EXECUTED_ON, inline(NO_EXECUTION_DATE)));

        // Selects the parent's own coverage, grouped like the ordinary branch. Coverage, test case
        // and plan item are left joins, so a parent with no direct coverage still yields one row
        // with a null TCLN_ID. That row later ranks 2 (READY) in the parent's partition.
        SelectHavingStep<Record5<Long, String, Long, Long, Timestamp>> ownCoverage = select(
                highLevelRequirement.RLN_ID.as(RLN_ID),
                highLevelCurrentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                lastExec.as(LAST_EXEC))
                .from(highLevelRequirement)
                .join(highLevelCurrentVersion).on(highLevelRequirement.CURRENT_VERSION_ID.eq(highLevelCurrentVersion.RES_ID))
                .leftJoin(coverage).on(highLevelCurrentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .join(highLevelRequirementGuard).on(highLevelRequirement.RLN_ID.eq(highLevelRequirementGuard.RLN_ID))
                .where(highLevelRequirement.RLN_ID.in(requirementIds))
                .groupBy(
                        highLevelRequirement.RLN_ID,
                        highLevelCurrentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId);

        // Coverage reached through linked low-level requirements, reported under the parent's id
        // and the parent's criticality. The filter is on the parent's id, so every linked child
        // contributes.
        SelectHavingStep<Record5<Long, String, Long, Long, Timestamp>> linkedCoverage = select(
                lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.as(RLN_ID),
                highLevelCurrentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                lastExec.as(LAST_EXEC))
                .from(highLevelRequirement)
                .join(lowLevelRequirement).on(lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirement.RLN_ID))
                .join(highLevelCurrentVersion).on(highLevelRequirement.CURRENT_VERSION_ID.eq(highLevelCurrentVersion.RES_ID))
                .join(lowLevelCurrentVersion).on(lowLevelRequirement.CURRENT_VERSION_ID.eq(lowLevelCurrentVersion.RES_ID))
                .leftJoin(coverage).on(lowLevelCurrentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .join(highLevelRequirementGuard).on(lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirementGuard.RLN_ID))
                .where(highLevelRequirement.RLN_ID.in(requirementIds))
                .groupBy(
                        lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID,
                        highLevelCurrentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId);

        // UNION matches columns by position, so both branches must keep the same order. It also
        // removes duplicates: a test case covering both the parent and a child on the same dataset
        // gives identical rows, since MAX is taken over the same plan items, and the test case is
        // counted once.
        Table<?> perTestCase = ownCoverage.union(linkedCoverage).asTable(PER_TEST_CASE_ALIAS);
        // Partitioning by RLN_ID merges own and linked rows into one worst status per high-level
        // requirement.
        return selectValidationStatus(perTestCase, RLN_ID, RLN_ID);
    }

    /**
     * Version-keyed counterpart of validationStatusesByRequirementIds; UNION again collapses the
     * repeated per-item rows.
     */
    private static Select<Record3<Long, String, String>> validationStatusesByVersionIds(
            Collection<Long> requirementVersionIds) {
        return standardVersionStatuses(requirementVersionIds)
                .union(highLevelVersionStatuses(requirementVersionIds));
    }

    /**
     * Works like standardRequirementStatuses but filters on CURRENT_VERSION_ID and exposes RES_ID
     * as the id. The id of a non-current version matches no requirement and is absent from the
     * result.
     */
    private static Select<Record3<Long, String, String>> standardVersionStatuses(
            Collection<Long> requirementVersionIds) {
        Requirement requirement = REQUIREMENT.as(REQUIREMENT_ALIAS);
        RequirementVersion currentVersion = REQUIREMENT_VERSION.as(CURRENT_VERSION_ALIAS);
        HighLevelRequirement highLevelRequirementGuard = HIGH_LEVEL_REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_GUARD_ALIAS);
        RequirementVersionCoverage coverage = REQUIREMENT_VERSION_COVERAGE.as(COVERAGE_ALIAS);
        TestCaseLibraryNode testCase = TEST_CASE_LIBRARY_NODE.as(TEST_CASE_ALIAS);
        TestPlanItem testPlanItem = TEST_PLAN_ITEM.as(TEST_PLAN_ITEM_ALIAS);

        Field<Long> datasetId = coalesce(testPlanItem.DATASET_ID, inline(0L));
        Table<?> perTestCase = select(
                currentVersion.RES_ID.as(RES_ID),
                currentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                max(coalesce(testPlanItem.LAST_EXECUTED_ON, inline(NO_EXECUTION_DATE))).as(LAST_EXEC))
                .from(requirement)
                .join(currentVersion).on(requirement.CURRENT_VERSION_ID.eq(currentVersion.RES_ID))
                .leftJoin(highLevelRequirementGuard).on(requirement.RLN_ID.eq(highLevelRequirementGuard.RLN_ID))
                .leftJoin(coverage).on(currentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .where(requirement.CURRENT_VERSION_ID.in(requirementVersionIds)
                        .and(highLevelRequirementGuard.RLN_ID.isNull()))
                .groupBy(
                        requirement.RLN_ID,
                        requirement.HIGH_LEVEL_REQUIREMENT_ID,
                        currentVersion.RES_ID,
                        currentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId)
                .asTable(PER_TEST_CASE_ALIAS);

        // Partitions by the version id, so the worst status is taken over all test cases and
        // datasets of one current version.
        return selectValidationStatus(perTestCase, RES_ID, RES_ID);
    }

    /**
     * High-level counterpart keyed by version ids. Rows carry both RES_ID, the reported id, and
     * RLN_ID, the partition key, and each branch groups by both.
     */
    private static Select<Record3<Long, String, String>> highLevelVersionStatuses(
            Collection<Long> requirementVersionIds) {
        Requirement highLevelRequirement = REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_ALIAS);
        RequirementVersion highLevelCurrentVersion = REQUIREMENT_VERSION.as(HIGH_LEVEL_CURRENT_VERSION_ALIAS);
        Requirement lowLevelRequirement = REQUIREMENT.as(LOW_LEVEL_REQUIREMENT_ALIAS);
        RequirementVersion lowLevelCurrentVersion = REQUIREMENT_VERSION.as(LOW_LEVEL_CURRENT_VERSION_ALIAS);
        RequirementVersionCoverage coverage = REQUIREMENT_VERSION_COVERAGE.as(COVERAGE_ALIAS);
        TestCaseLibraryNode testCase = TEST_CASE_LIBRARY_NODE.as(TEST_CASE_ALIAS);
        TestPlanItem testPlanItem = TEST_PLAN_ITEM.as(TEST_PLAN_ITEM_ALIAS);
        HighLevelRequirement highLevelRequirementGuard = HIGH_LEVEL_REQUIREMENT.as(HIGH_LEVEL_REQUIREMENT_GUARD_ALIAS);

        Field<Long> datasetId = coalesce(testPlanItem.DATASET_ID, inline(0L));
        Field<Timestamp> lastExec = max(coalesce(testPlanItem.LAST_EXECUTED_ON, inline(NO_EXECUTION_DATE)));

        // Selects the parent's own coverage. The WHERE on highLevelCurrentVersion.RES_ID, together
        // with the join on CURRENT_VERSION_ID, limits it to current versions.
        SelectHavingStep<Record6<Long, Long, String, Long, Long, Timestamp>> ownCoverage = select(
                highLevelCurrentVersion.RES_ID.as(RES_ID),
                highLevelRequirement.RLN_ID.as(RLN_ID),
                highLevelCurrentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                lastExec.as(LAST_EXEC))
                .from(highLevelRequirement)
                .join(highLevelCurrentVersion).on(highLevelRequirement.CURRENT_VERSION_ID.eq(highLevelCurrentVersion.RES_ID))
                .leftJoin(coverage).on(highLevelCurrentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .join(highLevelRequirementGuard).on(highLevelRequirement.RLN_ID.eq(highLevelRequirementGuard.RLN_ID))
                .where(highLevelCurrentVersion.RES_ID.in(requirementVersionIds))
                .groupBy(
                        highLevelCurrentVersion.RES_ID,
                        highLevelRequirement.RLN_ID,
                        highLevelCurrentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId);

        // Like the requirement-id variant, this filters on the parent, here by version id. Every
        // linked child therefore contributes coverage.
        SelectHavingStep<Record6<Long, Long, String, Long, Long, Timestamp>> linkedCoverage = select(
                highLevelCurrentVersion.RES_ID.as(RES_ID),
                lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.as(RLN_ID),
                highLevelCurrentVersion.CRITICALITY.as(CRITICALITY),
                testCase.TCLN_ID.as(TCLN_ID),
                datasetId.as(DATASET_ID),
                lastExec.as(LAST_EXEC))
                .from(highLevelRequirement)
                .join(lowLevelRequirement).on(lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirement.RLN_ID))
                .join(highLevelCurrentVersion).on(highLevelRequirement.CURRENT_VERSION_ID.eq(highLevelCurrentVersion.RES_ID))
                .join(lowLevelCurrentVersion).on(lowLevelRequirement.CURRENT_VERSION_ID.eq(lowLevelCurrentVersion.RES_ID))
                .leftJoin(coverage).on(lowLevelCurrentVersion.RES_ID.eq(coverage.VERIFIED_REQ_VERSION_ID))
                .leftJoin(testCase).on(coverage.VERIFYING_TEST_CASE_ID.eq(testCase.TCLN_ID)
                        .and(testCase.DELETED_ON.isNull()))
                .leftJoin(testPlanItem).on(testCase.TCLN_ID.eq(testPlanItem.TCLN_ID))
                .join(highLevelRequirementGuard).on(lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID.eq(highLevelRequirementGuard.RLN_ID))
                .where(highLevelCurrentVersion.RES_ID.in(requirementVersionIds))
                .groupBy(
                        highLevelCurrentVersion.RES_ID,
                        lowLevelRequirement.HIGH_LEVEL_REQUIREMENT_ID,
                        highLevelCurrentVersion.CRITICALITY,
                        testCase.TCLN_ID,
                        datasetId);

        // Both branches list RES_ID, RLN_ID, CRITICALITY, TCLN_ID, DATASET_ID, LAST_EXEC in that
        // order, as the positional UNION requires.
        Table<?> perTestCase = ownCoverage.union(linkedCoverage).asTable(PER_TEST_CASE_ALIAS);
        // Reports the version id but ranks over the parent requirement id, so the own and linked
        // rows of one high-level requirement share one status.
        return selectValidationStatus(perTestCase, RES_ID, RLN_ID);
    }

    /**
     * Turns per-test-case rows into (id, criticality, status) rows. It left-joins the plan items
     * whose test case, coalesced dataset and coalesced execution time equal the row's, which are
     * the latest executions for that test case and dataset. It then ranks their statuses over
     * partitionField. Because this is a window, not a GROUP BY, one output row per matched item
     * remains; the callers' UNION removes the repeats. Several items tied at the same latest time,
     * or several never-run items, all match. A row with a null TCLN_ID, or whose test case has no
     * plan item, matches nothing and gets a null EXECUTION_STATUS.
     */
    @SuppressWarnings("unchecked")
    private static Select<Record3<Long, String, String>> selectValidationStatus(
            Table<?> perTestCase,
            String idField,
            String partitionField) {
        // This alias is separate from the test_plan_item alias inside the derived table, so the
        // outer join refers to its own copy of the table.
        TestPlanItem latestExecution = TEST_PLAN_ITEM.as("latest_execution");
        Field<Long> id = perTestCase.field(idField, Long.class);
        Field<String> criticality = perTestCase.field(CRITICALITY, String.class);

        return select(
                id,
                criticality,
                aggregatedValidationStatus(latestExecution, perTestCase.field(partitionField, Long.class)))
                .from(perTestCase)
                .leftJoin(latestExecution).on(perTestCase.field(TCLN_ID, Long.class).eq(latestExecution.TCLN_ID)
                        .and(perTestCase.field(DATASET_ID, Long.class)
                                .eq(coalesce(latestExecution.DATASET_ID, inline(0L))))
                        .and(perTestCase.field(LAST_EXEC, Timestamp.class)
                                .eq(coalesce(latestExecution.LAST_EXECUTED_ON, inline(NO_EXECUTION_DATE)))));
    }

    /**
     * Example: a partition whose latest executions are SUCCESS, BLOCKED and null ranks 1, 3 and 2;
     * MAX is 3, decoded as FAILURE. A null status, which includes rows with no matching execution,
     * ranks 2 and reads READY; any status not listed ranks 0.
     */
    @SuppressWarnings("unchecked")
    private static Field<String> aggregatedValidationStatus(
            TestPlanItem tpi,
            Field<Long> partitionField) {
        // Compute a rank per row, take the MAX rank over each partition, then decode
        // that rank to its status label. UNTESTABLE ranks with the failing group.
        Field<Integer> worstRank = max(DSL
                .when(tpi.EXECUTION_STATUS.in("FAILURE", "BLOCKED", "UNTESTABLE"), inline(3))
                .when(tpi.EXECUTION_STATUS.in("READY", "RUNNING").or(tpi.EXECUTION_STATUS.isNull()), inline(2))
                .when(tpi.EXECUTION_STATUS.eq("SUCCESS"), inline(1))
                .otherwise(inline(0)))
                .over(partitionBy(partitionField));

        // The result reads SETTLED only when every row of the partition ranks 0, and a single
        // SUCCESS lifts it to SUCCESS. The CASE takes the window value as input, so the label is
        // computed per row but is the same across a partition. The column is named STATUS, which
        // the fetch methods look up by name.
        return DSL.choose(worstRank)
                .when(inline(3), inline("FAILURE"))
                .when(inline(2), inline("READY"))
                .when(inline(1), inline("SUCCESS"))
                .when(inline(0), inline("SETTLED"))
                .as(STATUS);
    }
}
