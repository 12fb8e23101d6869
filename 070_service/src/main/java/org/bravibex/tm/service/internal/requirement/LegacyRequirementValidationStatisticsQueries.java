/*
 * Computes, for requirements or requirement versions, how many covering test cases fall into each
 * (criticality, execution status) pair, and which requirements have a given criticality and
 * status. Each entry point builds two derived tables with jOOQ. One lists every covering test case
 * with its test plan item status, dataset and execution date. The other holds the latest execution
 * date per (owner, criticality, test case, dataset). Joining them through matchesLastExecution
 * keeps only the latest execution of each test case and dataset. Coverage comes both from the
 * owner's own version and from requirements whose high-level requirement is the owner.
 */
package org.bravibex.tm.service.internal.requirement;

import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.HIGH_LEVEL_REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Record5;
import org.jooq.Record6;
import org.jooq.Select;
import org.jooq.SelectConditionStep;
import org.jooq.SelectHavingStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.jooq.domain.tables.Dataset;
import org.bravibex.tm.jooq.domain.tables.HighLevelRequirement;
import org.bravibex.tm.jooq.domain.tables.Requirement;
import org.bravibex.tm.jooq.domain.tables.RequirementVersion;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode;
import org.bravibex.tm.jooq.domain.tables.TestPlanItem;

/**
 * Package-private class with only static members, so only code in this package can call the three
 * fetch methods. Each fetch method runs its query at once on the DSLContext it is given.
 */
final class LegacyRequirementValidationStatisticsQueries {

	/**
	 * Column aliases shared by the subquery builders and the outer joins, which look columns up by
	 * these strings. A subquery and the query that reads it must use the same constant, or the
	 * lookups no longer find the column. The id column is named REQUIREMENT_FIELD or VERSION_FIELD
	 * depending on the entry point, and that name is passed on as idField.
	 */
	private static final String REQUIREMENT_FIELD = "requirement";
	private static final String VERSION_FIELD = "requirement_version";
	private static final String CRITICALITY = "criticality";
	private static final String TEST_CASE = "test_case";
	private static final String DATASET_FIELD = "dataset";
	private static final String STATUS = "status";
	/**
	 * EXEC_DATE is the raw date of each execution row, while LAST_DATE is the per-group maximum;
	 * matchesLastExecution compares the two.
	 */
	private static final String EXEC_DATE = "exec_date";
	private static final String LAST_DATE = "last_date";
	private static final String EXECUTIONS_ALIAS = "selection1";
	private static final String LAST_EXECUTIONS_ALIAS = "last_execution";
	/**
	 * These three name tables inside each subquery. Every builder is its own scope, so reusing
	 * them across builders does not clash. DATASET_ALIAS has the same text as the DATASET_FIELD
	 * column alias, but one names a table and the other a column.
	 */
	private static final String REQ_VER_ALIAS = "req_ver";
	private static final String LINKED_REQ_ALIAS = "linked";
	private static final String DATASET_ALIAS = "dataset";

	/**
	 * No instances; everything is static.
	 */
	private LegacyRequirementValidationStatisticsQueries() {
	}

	/**
	 * Statistics keyed by requirement id, with criticality taken from each requirement's current
	 * version. Returns one Object[] per (criticality, status) pair, holding the count as a Long.
	 */
	static List<Object[]> fetchValidationStatisticsByRequirementIds(DSLContext dsl,
			Collection<Long> requirementIds) {
		// Both derived tables are built from the same id collection and keyed by the same id
		// column. Otherwise the join in matchesLastExecution would pair nothing.
		return fetchStatistics(dsl, requirementExecutions(requirementIds).asTable(EXECUTIONS_ALIAS),
				requirementLastExecutions(requirementIds).asTable(LAST_EXECUTIONS_ALIAS),
				REQUIREMENT_FIELD);
	}

	/**
	 * Same statistics keyed by requirement version id. Criticality is that of each given version
	 * rather than the current one, and linked coverage is reached through the version's
	 * requirement.
	 */
	static List<Object[]> fetchValidationStatisticsByVersionIds(DSLContext dsl,
			Collection<Long> requirementVersionIds) {
		return fetchStatistics(dsl, versionExecutions(requirementVersionIds).asTable(EXECUTIONS_ALIAS),
				versionLastExecutions(requirementVersionIds).asTable(LAST_EXECUTIONS_ALIAS),
				VERSION_FIELD);
	}

	/**
	 * Drill-down: returns the distinct ids of requirements that have at least one covering test
	 * case whose latest execution has the given criticality and one of the given statuses. The
	 * drill-down tables have no de-duplication step, so a test case shared by several requirements
	 * counts for each of them. A missing status is reported as "NOT_FOUND", which covers test
	 * cases with no test plan item.
	 */
	static List<Long> fetchRequirementIdsFromValidation(DSLContext dsl,
			Collection<Long> requirementIds,
			String criticality,
			Collection<String> validationStatuses) {
		// Both tables come from the drill-down builders, where linked coverage is attributed to
		// the high-level requirement itself.
		Table<?> executions = drillDownExecutions(requirementIds).asTable(EXECUTIONS_ALIAS);
		Table<?> lastExecutions = drillDownLastExecutions(requirementIds).asTable(LAST_EXECUTIONS_ALIAS);
		// Held in a variable so the select list and fetch(...) use the same field.
		Field<Long> requirement = executions.field(REQUIREMENT_FIELD, Long.class);

		// Distinct because a requirement appears once per matching test case and dataset.
		return dsl.selectDistinct(requirement)
				.from(executions)
				.join(lastExecutions).on(matchesLastExecution(executions, lastExecutions, REQUIREMENT_FIELD))
				.where(executions.field(CRITICALITY, String.class).eq(criticality),
						executions.field(STATUS, String.class).in(validationStatuses))
				.fetch(requirement);
	}

	/**
	 * Groups the surviving rows by criticality and status and counts them. Example: requirement 7
	 * has criticality c and is covered by test cases 30 and 31. Test case 30 has two plan items
	 * without dataset, dated d1 < d2, and the d2 item has status S. Test case 31 has no plan item.
	 * The last-execution rows are (7,c,30,null,d2) and (7,c,31,null,null). The join keeps 30@d2
	 * and the all-null row of 31, giving (c,S,1) and (c,null,1).
	 */
	private static List<Object[]> fetchStatistics(DSLContext dsl, Table<?> executions, Table<?> lastExecutions, String idField) {
		Field<String> criticality = executions.field(CRITICALITY, String.class);
		Field<String> status = executions.field(STATUS, String.class);

		// count() is typed Integer; coerce only changes the Java type to Long and adds no SQL
		// cast.
		return dsl.select(criticality, status, DSL.count().coerce(Long.class))
				.from(executions)
				.join(lastExecutions).on(matchesLastExecution(executions, lastExecutions, idField))
				.groupBy(criticality, status)
				.fetch(r -> new Object[] { r.value1(), r.value2(), r.value3() });
	}

	// Date and dataset are matched null-safely: a missing execution or dataset still pairs with its last-execution row.
	private static Condition matchesLastExecution(Table<?> executions, Table<?> lastExecutions, String idField) {
		// Columns are resolved by alias on each derived table; idField chooses the requirement or
		// the version id column.
		Field<Long> executionId = executions.field(idField, Long.class);
		Field<Long> lastExecutionId = lastExecutions.field(idField, Long.class);
		Field<Long> executionTestCase = executions.field(TEST_CASE, Long.class);
		Field<Long> lastExecutionTestCase = lastExecutions.field(TEST_CASE, Long.class);
		Field<Timestamp> executionDate = executions.field(EXEC_DATE, Timestamp.class);
		Field<Timestamp> lastExecutionDate = lastExecutions.field(LAST_DATE, Timestamp.class);
		Field<Long> executionDataset = executions.field(DATASET_FIELD, Long.class);
		Field<Long> lastExecutionDataset = lastExecutions.field(DATASET_FIELD, Long.class);

		// Id and test case use plain equality because both come from inner-joined, non-null
		// columns. An execution row survives only when its date equals the maximum for its group,
		// so older plan items drop out. MAX ignores nulls: in a group that mixes dated and undated
		// items, the undated rows do not pair. Two plan items that share the latest date but have
		// different statuses both survive and are both counted.
		return executionId.eq(lastExecutionId)
				.and(executionTestCase.eq(lastExecutionTestCase))
				.and(executionDate.eq(lastExecutionDate).or(executionDate.isNull().and(lastExecutionDate.isNull())))
				.and(executionDataset.eq(lastExecutionDataset)
						.or(executionDataset.isNull().and(lastExecutionDataset.isNull())));
	}

	/**
	 * Lists every covering test case for the requested requirements. The first branch takes test
	 * cases covering the requirement's current version. The second takes test cases covering the
	 * current versions of requirements whose HIGH_LEVEL_REQUIREMENT_ID is the requested id, still
	 * using the requested requirement's criticality. The left joins keep a test case with no plan
	 * item as one row with null status, date and dataset. Test cases with DELETED_ON set are
	 * excluded.
	 */
	private static Select<Record6<Long, String, Long, Long, String, Timestamp>> requirementExecutions(
			Collection<Long> requirementIds) {
		Requirement req = REQUIREMENT.as("req");
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as("dataset");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> ownCoverage = DSL
				.selectDistinct(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						itpi.EXECUTION_STATUS.as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(req.RLN_ID.in(requirementIds));

		// The left join to linked is followed by an inner join on linked.CURRENT_VERSION_ID. A
		// requirement with no linked requirements therefore yields no rows from this branch.
		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> linkedCoverage = DSL
				.selectDistinct(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						itpi.EXECUTION_STATUS.as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.leftJoin(linked).on(req.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(req.RLN_ID.in(requirementIds));

		// UNION removes rows that both branches produce for the same requirement, test case and
		// plan item.
		return ownCoverage.union(linkedCoverage);
	}

	/**
	 * One row per (requirement, criticality, test case, dataset) with the latest LAST_EXECUTED_ON.
	 * Own and linked coverage are joined in one pass through the OR. When linked is null, that
	 * side of the OR is null and only own coverage matches. Several linked requirements multiply
	 * rows, but MAX per group absorbs the duplicates. The inner join to noDuplicate drops pairs
	 * that were given to another requirement, so matchesLastExecution then drops the matching
	 * execution rows too.
	 */
	private static Select<Record5<Long, String, Long, Long, Timestamp>> requirementLastExecutions(
			Collection<Long> requirementIds) {
		Requirement req = REQUIREMENT.as("req");
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as(DATASET_ALIAS);
		// Built from the same ids and the same coverage paths as requirementExecutions, without
		// status and dataset.
		Table<?> noDuplicate = requirementNoDuplicateTestCases(requirementIds).asTable("no_duplicate");

		return DSL.select(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.max(itpi.LAST_EXECUTED_ON).as(LAST_DATE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.leftJoin(linked).on(req.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID)
						.or(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID)))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.join(noDuplicate).on(noDuplicate.field(REQUIREMENT_FIELD, Long.class).eq(req.RLN_ID)
						.and(noDuplicate.field(CRITICALITY, String.class).eq(reqVer.CRITICALITY))
						.and(noDuplicate.field(TEST_CASE, Long.class).eq(tc.TCLN_ID)))
				.where(req.RLN_ID.in(requirementIds))
				.groupBy(req.RLN_ID, reqVer.CRITICALITY, tc.TCLN_ID, dataset.DATASET_ID);
	}

	/**
	 * Keeps a single owner, the highest requirement id, for each (criticality, test case) pair.
	 * Example: requirements 5 and 9 with equal criticality, both covered by test case 30, give
	 * (5,c,30) and (9,c,30). Grouping keeps only (9,c,30), so test case 30 is counted once, under
	 * requirement 9. With different criticalities both pairs stay, and the test case counts once
	 * in each criticality.
	 */
	private static Select<Record3<Long, String, Long>> requirementNoDuplicateTestCases(
			Collection<Long> requirementIds) {
		Requirement req = REQUIREMENT.as("req");
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		SelectConditionStep<Record3<Long, String, Long>> ownCoverage = DSL
				.select(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.where(req.RLN_ID.in(requirementIds));

		SelectConditionStep<Record3<Long, String, Long>> linkedCoverage = DSL
				.select(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.leftJoin(linked).on(req.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.where(req.RLN_ID.in(requirementIds));

		// UNION collapses identical rows from the two branches before grouping.
		Table<?> stat = ownCoverage.union(linkedCoverage).asTable("stat");
		Field<String> criticality = stat.field(CRITICALITY, String.class);
		Field<Long> testCase = stat.field(TEST_CASE, Long.class);

		// MAX over the id only picks one id per group; the id itself is not a grouping key.
		return DSL.select(
						DSL.max(stat.field(REQUIREMENT_FIELD, Long.class)).as(REQUIREMENT_FIELD),
						criticality,
						testCase)
				.from(stat)
				.groupBy(criticality, testCase);
	}

	/**
	 * Version-keyed counterpart of requirementExecutions. The own branch starts from the version
	 * itself, not the current version, so a non-current version can be queried too. The linked
	 * branch goes from the version to its requirement, then to requirements whose
	 * HIGH_LEVEL_REQUIREMENT_ID is that requirement. It takes their current versions' coverage
	 * with the given version's criticality.
	 */
	private static Select<Record6<Long, String, Long, Long, String, Timestamp>> versionExecutions(
			Collection<Long> requirementVersionIds) {
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as(DATASET_ALIAS);
		Requirement req = REQUIREMENT.as("req");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> ownCoverage = DSL
				.selectDistinct(
						reqVer.RES_ID.as(VERSION_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						itpi.EXECUTION_STATUS.as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(reqVer)
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(reqVer.RES_ID.in(requirementVersionIds));

		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> linkedCoverage = DSL
				.selectDistinct(
						reqVer.RES_ID.as(VERSION_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						itpi.EXECUTION_STATUS.as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(reqVer)
				.join(req).on(reqVer.REQUIREMENT_ID.eq(req.RLN_ID))
				.leftJoin(linked).on(req.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(reqVer.RES_ID.in(requirementVersionIds));

		// UNION removes rows that both branches produce.
		return ownCoverage.union(linkedCoverage);
	}

	/**
	 * Version-keyed last executions. Linked requirements are reached straight from
	 * reqVer.REQUIREMENT_ID rather than through the requirement table. The OR join and the null
	 * handling of linked work as in requirementLastExecutions.
	 */
	private static Select<Record5<Long, String, Long, Long, Timestamp>> versionLastExecutions(
			Collection<Long> requirementVersionIds) {
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as(DATASET_ALIAS);
		// Joined on VERSION_FIELD, so the single-owner rule picks the highest version id.
		Table<?> noDuplicate = versionNoDuplicateTestCases(requirementVersionIds).asTable("no_duplicate");

		return DSL.select(
						reqVer.RES_ID.as(VERSION_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.max(itpi.LAST_EXECUTED_ON).as(LAST_DATE))
				.from(reqVer)
				.leftJoin(linked).on(reqVer.REQUIREMENT_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID)
						.or(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID)))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.join(noDuplicate).on(noDuplicate.field(VERSION_FIELD, Long.class).eq(reqVer.RES_ID)
						.and(noDuplicate.field(CRITICALITY, String.class).eq(reqVer.CRITICALITY))
						.and(noDuplicate.field(TEST_CASE, Long.class).eq(tc.TCLN_ID)))
				.where(reqVer.RES_ID.in(requirementVersionIds))
				.groupBy(reqVer.RES_ID, reqVer.CRITICALITY, tc.TCLN_ID, dataset.DATASET_ID);
	}

	/**
	 * Same de-duplication as requirementNoDuplicateTestCases, keyed by version id. Two requested
	 * versions with equal criticality that share a test case keep only the higher version id.
	 */
	private static Select<Record3<Long, String, Long>> versionNoDuplicateTestCases(
			Collection<Long> requirementVersionIds) {
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		Requirement req = REQUIREMENT.as("req");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		SelectConditionStep<Record3<Long, String, Long>> ownCoverage = DSL
				.select(
						reqVer.RES_ID.as(VERSION_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE))
				.from(reqVer)
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.where(reqVer.RES_ID.in(requirementVersionIds));

		SelectConditionStep<Record3<Long, String, Long>> linkedCoverage = DSL
				.select(
						reqVer.RES_ID.as(VERSION_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE))
				.from(reqVer)
				.join(req).on(req.RLN_ID.eq(reqVer.REQUIREMENT_ID))
				.leftJoin(linked).on(req.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(linked.CURRENT_VERSION_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.where(reqVer.RES_ID.in(requirementVersionIds));

		Table<?> stat = ownCoverage.union(linkedCoverage).asTable("stat");
		Field<String> criticality = stat.field(CRITICALITY, String.class);
		Field<Long> testCase = stat.field(TEST_CASE, Long.class);

		return DSL.select(
						DSL.max(stat.field(VERSION_FIELD, Long.class)).as(VERSION_FIELD),
						criticality,
						testCase)
				.from(stat)
				.groupBy(criticality, testCase);
	}

	/**
	 * Drill-down variant of requirementExecutions. The own branch is the same except that a null
	 * status becomes "NOT_FOUND". The linked branch starts only from requirements present in
	 * HIGH_LEVEL_REQUIREMENT. It reports rows under that high-level requirement with its
	 * current-version criticality, so the drill-down finds it through its linked requirements'
	 * tests.
	 */
	private static Select<Record6<Long, String, Long, Long, String, Timestamp>> drillDownExecutions(
			Collection<Long> requirementIds) {
		Requirement req = REQUIREMENT.as("req");
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as(DATASET_ALIAS);

		// Coalesced here but not in requirementExecutions, so drill-down status filters see
		// NOT_FOUND where the statistics see null.
		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> ownCoverage = DSL
				.selectDistinct(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.coalesce(itpi.EXECUTION_STATUS, DSL.inline("NOT_FOUND")).as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(req.RLN_ID.in(requirementIds));

		// Aliases for the linked branch: high_req is the requested requirement, linked its child
		// requirements, and req_ver is reused for linked's current version.
		Requirement highReq = REQUIREMENT.as("high_req");
		RequirementVersion highReqVer = REQUIREMENT_VERSION.as("high_req_ver");
		HighLevelRequirement hlr = HIGH_LEVEL_REQUIREMENT.as("hlr");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		// The inner join on reqVer after the left join to linked makes linked effectively
		// required. A high-level requirement without linked requirements contributes no rows here.
		SelectConditionStep<Record6<Long, String, Long, Long, String, Timestamp>> linkedCoverage = DSL
				.selectDistinct(
						highReq.RLN_ID.as(REQUIREMENT_FIELD),
						highReqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.coalesce(itpi.EXECUTION_STATUS, DSL.inline("NOT_FOUND")).as(STATUS),
						itpi.LAST_EXECUTED_ON.as(EXEC_DATE))
				.from(highReq)
				.join(highReqVer).on(highReq.CURRENT_VERSION_ID.eq(highReqVer.RES_ID))
				.join(hlr).on(highReq.RLN_ID.eq(hlr.RLN_ID))
				.leftJoin(linked).on(hlr.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(reqVer).on(linked.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(highReq.RLN_ID.in(requirementIds));

		// UNION removes rows that both branches produce.
		return ownCoverage.union(linkedCoverage);
	}

	/**
	 * Latest date per (requirement, criticality, test case, dataset) for the drill-down. Each
	 * branch aggregates on its own, then the outer select regroups their union.
	 */
	private static Select<Record5<Long, String, Long, Long, Timestamp>> drillDownLastExecutions(
			Collection<Long> requirementIds) {
		Requirement req = REQUIREMENT.as("req");
		RequirementVersion reqVer = REQUIREMENT_VERSION.as(REQ_VER_ALIAS);
		RequirementVersionCoverage cov = REQUIREMENT_VERSION_COVERAGE.as("cov");
		TestCaseLibraryNode tc = TEST_CASE_LIBRARY_NODE.as("tc");
		TestPlanItem itpi = TEST_PLAN_ITEM.as("itpi");
		Dataset dataset = DATASET.as(DATASET_ALIAS);

		SelectHavingStep<Record5<Long, String, Long, Long, Timestamp>> ownCoverage = DSL
				.select(
						req.RLN_ID.as(REQUIREMENT_FIELD),
						reqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.max(itpi.LAST_EXECUTED_ON).as(LAST_DATE))
				.from(req)
				.join(reqVer).on(req.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(req.RLN_ID.in(requirementIds))
				.groupBy(req.RLN_ID, reqVer.CRITICALITY, tc.TCLN_ID, dataset.DATASET_ID);

		Requirement highReq = REQUIREMENT.as("high_req");
		RequirementVersion highReqVer = REQUIREMENT_VERSION.as("high_req_ver");
		HighLevelRequirement hlr = HIGH_LEVEL_REQUIREMENT.as("hlr");
		Requirement linked = REQUIREMENT.as(LINKED_REQ_ALIAS);

		SelectHavingStep<Record5<Long, String, Long, Long, Timestamp>> linkedCoverage = DSL
				.select(
						highReq.RLN_ID.as(REQUIREMENT_FIELD),
						highReqVer.CRITICALITY.as(CRITICALITY),
						tc.TCLN_ID.as(TEST_CASE),
						dataset.DATASET_ID.as(DATASET_FIELD),
						DSL.max(itpi.LAST_EXECUTED_ON).as(LAST_DATE))
				.from(highReq)
				.join(highReqVer).on(highReq.CURRENT_VERSION_ID.eq(highReqVer.RES_ID))
				.join(hlr).on(highReq.RLN_ID.eq(hlr.RLN_ID))
				.leftJoin(linked).on(hlr.RLN_ID.eq(linked.HIGH_LEVEL_REQUIREMENT_ID))
				.join(reqVer).on(linked.CURRENT_VERSION_ID.eq(reqVer.RES_ID))
				.join(cov).on(cov.VERIFIED_REQ_VERSION_ID.eq(reqVer.RES_ID))
				.join(tc).on(tc.TCLN_ID.eq(cov.VERIFYING_TEST_CASE_ID).and(tc.DELETED_ON.isNull()))
				.leftJoin(itpi).on(itpi.TCLN_ID.eq(tc.TCLN_ID))
				.leftJoin(dataset).on(dataset.DATASET_ID.eq(itpi.DATASET_ID))
				.where(highReq.RLN_ID.in(requirementIds))
				.groupBy(highReq.RLN_ID, highReqVer.CRITICALITY, tc.TCLN_ID, dataset.DATASET_ID);

		// Regrouping with MAX guarantees one row per key, so each drill-down execution row pairs
		// with at most one last-execution row. No single-owner step is applied here.
		Table<?> lastExecutionSub = ownCoverage.union(linkedCoverage).asTable("last_execution_sub");
		Field<Long> requirement = lastExecutionSub.field(REQUIREMENT_FIELD, Long.class);
		Field<String> criticality = lastExecutionSub.field(CRITICALITY, String.class);
		Field<Long> testCase = lastExecutionSub.field(TEST_CASE, Long.class);
		Field<Long> datasetId = lastExecutionSub.field(DATASET_FIELD, Long.class);

		// The grouping keys match the columns matchesLastExecution compares, except the date,
		// which is the aggregated value.
		return DSL.select(
						requirement,
						criticality,
						testCase,
						datasetId,
						DSL.max(lastExecutionSub.field(LAST_DATE, Timestamp.class)).as(LAST_DATE))
				.from(lastExecutionSub)
				.groupBy(requirement, criticality, testCase, datasetId);
	}
}
