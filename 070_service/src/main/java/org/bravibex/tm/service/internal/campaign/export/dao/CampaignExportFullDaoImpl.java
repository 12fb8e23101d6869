/*
 * Builds the query behind the full campaign export, which yields one row per step of each test
 * plan item in the campaign. Each row carries campaign, iteration, item, test case, execution and
 * execution step columns, plus custom field values. Items that have an execution contribute the
 * steps of their last execution. Items never executed contribute their test case's steps, with
 * call steps expanded recursively into the called test cases' steps. getQuery declares the CTEs in
 * dependency order, derives count and label tables from them, then joins everything and sorts the
 * rows so they can be streamed in batches.
 */
package org.bravibex.tm.service.internal.campaign.export.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jooq.CommonTableExpression;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Record7;
import org.jooq.ResultQuery;
import org.jooq.SelectOnConditionStep;
import org.jooq.Table;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.campaign.export.dao.CampaignExportDao;
import org.bravibex.tm.service.internal.dto.export.CufProcessing;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;

import static org.jooq.impl.DSL.*;
import static org.jooq.impl.SQLDataType.VARCHAR;
import static org.bravibex.tm.jooq.domain.Tables.*;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_NOT_IN_BIN;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.fieldFilterBin;

/**
 * Dao used to fetch data for an export of the "Full" type.
 */
@Repository("bravibex.tm.service.CampaignExportFullDao")
public class CampaignExportFullDaoImpl extends AbstractCampaignExportDao implements CampaignExportDao {

	public CampaignExportFullDaoImpl(DSLContext dsl) {
		super(dsl);
	}

	/**
	 * Column of the recursive step table that holds the test plan item's own test case id, which
	 * stays the same while call steps are expanded into deeper test cases.
	 */
	private static final Field<Long> TC_HOLDER_ID = field(name("test_case_holder_id"), Long.class);
	/**
	 * Built from plain SQL with no qualifier, so it binds to whatever step_path column is in
	 * scope: the recursive CTE's own column inside its recursive part, and the main CTE's column
	 * when ordering.
	 */
	private static final Field<String> STEP_PATH = field("step_path", String.class);


	/**
	 * Entity kinds whose custom fields this export handles: five of them, from campaign down to
	 * execution step.
	 */
	@Override
	protected List<BindableEntity> getSupportedCufEntities() {
		return List.of(
			BindableEntity.CAMPAIGN,
			BindableEntity.ITERATION,
			BindableEntity.TEST_CASE,
			BindableEntity.EXECUTION,
			BindableEntity.EXECUTION_STEP
		);
	}

	@Override
	public Map<BindableEntity, List<ExportCufDto>> getCufHeaderQuery(Long campaignId) {
		return super.getCufHeaderQuery(campaignId);
	}

	/**
	 * The query is only built here and then returned; it fetches BATCH_SIZE rows at a time once
	 * run. The CTEs go into the with clause as lastExecutionCte, mainCte, testCaseIdsCte because
	 * each is defined from the one before it (mainCte reads lastExecutionCte, testCaseIdsCte reads
	 * mainCte), so reordering them would leave a CTE referencing one not yet declared.
	 */
	@Override
	public ResultQuery<Record> getQuery(Long campaignId, Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity) {
		// The last execution of each item, with its mode and status; mainCte also reads its
		// execution id and EXECUTION_COUNT columns.
		CommonTableExpression<Record> lastExecutionCte = getLastExecutionQueryCte(campaignId,
			List.of(EXECUTION.EXECUTION_MODE, EXECUTION.EXECUTION_STATUS));
		CommonTableExpression<?> mainCte = getCampaignExportCte(campaignId, lastExecutionCte);

		// Reduces the main rows to one id per test case, so coverage counts, milestone labels and
		// test case custom fields are computed once per test case rather than once per exported
		// step.
		var testCaseIdsCte = getTestCaseIdsCte(mainCte);

		var executionSuccessRateTable = getExecutionSuccessRateTable(lastExecutionCte);
		// Like the other count tables, this one only has rows for ids with at least one match; the
		// coalesce calls in getBaseFields turn the missing rows into 0 after the left joins.
		var testCaseCoverageCountsTable = getTestCaseCoverageCountsTable(testCaseIdsCte);
		var testStepCoverageCountsTable = getTestStepCoverageCountsTable(mainCte);
		var executionIssueCountsTable = getExecutionIssueCountsTable(lastExecutionCte);
		var executionStepIssueCountsTable = getExecutionStepIssueCountsTable(lastExecutionCte);
		var testCaseMilestoneTable = getTestCaseMilestone(testCaseIdsCte);
		var testSuiteTable = getTestSuiteNames(campaignId);
		var campaignMilestoneTable = getCampaignMilestones(campaignId);


		// CUF related tables/queries
		CufProcessing cufProcessing = new CufProcessing(
			getCampaignCufQuery(campaignId, exportCufDtoByEntity),
			getIterationCufQuery(campaignId, ITERATION.ITERATION_ID, exportCufDtoByEntity),
			getTestCaseCufQuery(testCaseIdsCte, exportCufDtoByEntity),
			getExecutionCufQuery(lastExecutionCte, mainCte.field(EXECUTION.EXECUTION_ID), exportCufDtoByEntity),
			getExecutionStepCufQuery(lastExecutionCte, EXECUTION_STEP.EXECUTION_STEP_ID, exportCufDtoByEntity)
		);


		// -----------------------------------------------------------------------------------------------------------
		// Main query
		// -----------------------------------------------------------------------------------------------------------

		List<Field<?>> selectFields = getBaseFields(mainCte);
		// Add CUF fields to the main query
		selectFields.addAll(cufProcessing.getSelectFields());

		// Only campaign, iteration and test plan item are inner-joined, since every main CTE row
		// carries their ids; all other tables are left-joined so a row without test case, step,
		// dataset, user, count or milestone still appears. The dataset join also requires the
		// dataset to belong to the row's test case.
		SelectOnConditionStep<Record> query = dsl
			.with(lastExecutionCte, mainCte, testCaseIdsCte)
			.select(selectFields)
			.from(mainCte)
			.join(CAMPAIGN).on(CAMPAIGN.CLN_ID.eq(mainCte.field(CAMPAIGN_ITERATION.CAMPAIGN_ID)))
			.join(ITERATION).on(ITERATION.ITERATION_ID.eq(mainCte.field(ITERATION.ITERATION_ID)))
			.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(mainCte.field(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)))
			.leftJoin(DATASET).on(DATASET.DATASET_ID.eq(TEST_PLAN_ITEM.DATASET_ID).and(DATASET.TEST_CASE_ID.eq(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))))
			.leftJoin(CORE_USER).on(CORE_USER.LOGIN.eq(TEST_PLAN_ITEM.LAST_EXECUTED_BY))
			.leftJoin(CORE_USER_ASSIGNEE).on(CORE_USER_ASSIGNEE.PARTY_ID.eq(TEST_PLAN_ITEM.ASSIGNEE_ID))
			.leftJoin(campaignMilestoneTable).on(CAMPAIGN.CLN_ID.eq(campaignMilestoneTable.field(CAMPAIGN_ITERATION.CAMPAIGN_ID)))
			.leftJoin(testSuiteTable).on(testSuiteTable.field(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).eq(mainCte.field(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)))
			.leftJoin(executionIssueCountsTable).on(executionIssueCountsTable.field(EXECUTION.EXECUTION_ID).eq(mainCte.field(EXECUTION.EXECUTION_ID)))
			.leftJoin(executionSuccessRateTable).on(executionSuccessRateTable.field(EXECUTION.EXECUTION_ID).eq(mainCte.field(EXECUTION.EXECUTION_ID)))
			.leftJoin(EXECUTION_STEP).on(EXECUTION_STEP.EXECUTION_STEP_ID.eq(mainCte.field(EXECUTION_STEP.EXECUTION_STEP_ID)))
			.leftJoin(executionStepIssueCountsTable).on(executionStepIssueCountsTable.field(EXECUTION_STEP.EXECUTION_STEP_ID).eq(mainCte.field(EXECUTION_STEP.EXECUTION_STEP_ID)))
			.leftJoin(testStepCoverageCountsTable).on(testStepCoverageCountsTable.field(TEST_CASE_STEPS.STEP_ID).eq(mainCte.field(TEST_CASE_STEPS.STEP_ID)))
			.leftJoin(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.leftJoin(TC_NATURE_TABLE).on(TC_NATURE_TABLE.ITEM_ID.eq(TEST_CASE.TC_NATURE))
			.leftJoin(TC_TYPE_TABLE).on(TC_TYPE_TABLE.ITEM_ID.eq(TEST_CASE.TC_TYPE))
			.leftJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.leftJoin(testCaseMilestoneTable).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(testCaseMilestoneTable.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.leftJoin(testCaseCoverageCountsTable).on(testCaseCoverageCountsTable.field(TEST_CASE_LIBRARY_NODE.TCLN_ID).eq(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.leftJoin(PROJECT).on(PROJECT.PROJECT_ID.eq(TEST_CASE_LIBRARY_NODE.PROJECT_ID));

		//Add respective CUF joins
		query = cufProcessing.applyLeftJoin(query);

		// An item's rows come from one branch of the main CTE, so within the item only one of the
		// last two keys is set: executed items sort by execution step order, unexecuted items by
		// step path (the other key is null). Step paths compare as strings, so "03" < "03.01" <
		// "03.02" < "04" puts a called test case's steps where its call step was.
		return query
			.orderBy(
				mainCte.field(CAMPAIGN_ITERATION.ITERATION_ORDER),
				TEST_PLAN_ITEM.ITEM_ORDER,
				mainCte.field(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER),
				mainCte.field(STEP_PATH))
			.fetchSize(BATCH_SIZE);
	}

	// Build the list of base columns to select
	private List<Field<?>> getBaseFields(CommonTableExpression<? extends Record> mainCte) {
		// Returned as an ArrayList because getQuery appends the custom field columns; the list
		// from List.of alone is immutable and addAll would throw UnsupportedOperationException.
		// Counts default to 0 and test case milestone labels to an empty string when their
		// left-joined table has no row.
		return new ArrayList<>(List.of(

			CAMPAIGN.CLN_ID,
			CAMPAIGN.SCHEDULED_START_DATE,
			CAMPAIGN.SCHEDULED_END_DATE,
			CAMPAIGN.ACTUAL_START_DATE,
			CAMPAIGN.ACTUAL_END_DATE,
			CG_MILESTONE_LABELS,

			ITERATION.ITERATION_ID,
			mainCte.field(CAMPAIGN_ITERATION.ITERATION_ORDER),
			ITERATION.NAME,
			ITERATION.SCHEDULED_START_DATE,
			ITERATION.SCHEDULED_END_DATE,
			ITERATION.ACTUAL_START_DATE,
			ITERATION.ACTUAL_END_DATE,
			SUITE_NAMES,

			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
			TEST_PLAN_ITEM.ITEM_ORDER,
			TEST_PLAN_ITEM.EXECUTION_STATUS,
			TEST_PLAN_ITEM.LAST_EXECUTED_ON,
			CORE_USER.LOGIN,
			CORE_USER_ASSIGNEE.LOGIN.as(TPI_ASSIGNEE_LOGIN),

			TEST_CASE_LIBRARY_NODE.TCLN_ID,
			TEST_CASE_LIBRARY_NODE.NAME,
			TEST_CASE_LIBRARY_NODE.DESCRIPTION,
			TEST_CASE_LIBRARY_NODE.PROJECT_ID,
			TEST_CASE.REFERENCE,
			TEST_CASE.TC_STATUS,
			TEST_CASE.IMPORTANCE,
			TEST_CASE.PREREQUISITE,
			TC_NATURE_TABLE.CODE,
			TC_TYPE_TABLE.CODE,
			DATASET.NAME,
			coalesce(TC_COVERAGE_COUNT, 0).as(TC_COVERAGE_COUNT),
			coalesce(TC_MILESTONE_LABELS, "").as(TC_MILESTONE_LABELS),
			mainCte.field(TEST_CASE_STEPS.STEP_ID).as(TEST_CASE_STEPS.STEP_ID),

			PROJECT.NAME,

			mainCte.field(EXECUTION.EXECUTION_ID).as(EXECUTION.EXECUTION_ID),
			EXECUTION_RATE.as(EXECUTION_RATE),
			coalesce(EXECUTION_COUNT, 0).as(EXECUTION_COUNT),
			coalesce(EXECUTION_ISSUE_COUNT, 0).as(EXECUTION_ISSUE_COUNT),

			EXECUTION_STEP.EXECUTION_STEP_ID,
			EXECUTION_STEP.EXECUTION_STATUS,
			EXECUTION_STEP.LAST_EXECUTED_ON,
			EXECUTION_STEP.LAST_EXECUTED_BY,
			coalesce(TS_COVERAGE_COUNT, 0).as(TS_COVERAGE_COUNT),
			coalesce(EXECUTION_STEP_ISSUE_COUNT, 0).as(EXECUTION_STEP_ISSUE_COUNT),
			EXECUTION_STEP.COMMENT
		));
	}


	// Build a CTE selecting the distinct test case ids found in the main CTE
	private CommonTableExpression<Record1<Long>> getTestCaseIdsCte(CommonTableExpression<? extends Record> mainCte) {
		String cteName = "test_case_ids_cte";
		// The where clause drops rows with no test case, and the distinct and the group by leave
		// one row per id.
		return name(cteName)
			.as(
				selectDistinct(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))
					.from(mainCte)
					.where(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID).isNotNull())
					.groupBy(mainCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			);
	}

	// Recursively resolves the steps of the test cases of unexecuted test plan items, following call steps
	private Table<? extends Record> getTestCaseWithStep(Long campaignId) {
		// The same name is used inside the recursive part to read back the rows already produced.
		String cteName = "test_case_cte";
		// Fields qualified with the CTE name, so the recursive part reads the CTE's columns rather
		// than those of the joined tables.
		Field<Long> holderIdField = field(name(cteName, "holder_id"), Long.class);
		Field<Long> calledTcField = field(name(cteName, "called_tc"), Long.class);
		// Set to 0 in the anchor and raised by 1 at each call level; the recursive part only runs
		// from rows with depth below 50, so expansion stops at depth 50 even if test cases call
		// each other in a loop.
		Field<Integer> depthField = field(name(cteName, "depth"), Integer.class);
		// Non-null only when the step is a call step; it decides both which rows the recursive
		// part expands and which rows the final select drops.
		Field<Long> callTestStepId = field(name(cteName, "call_test_step_id"), Long.class);
		// The anchor yields one row per direct step of each unexecuted item's test case, or one
		// row with a null step for a test case without steps. Its step path is the step order
		// padded to two digits, e.g. order 3 gives "03". For a call step, the recursive part joins
		// every step of the called test case and appends its padded order, so step 1 of a test
		// case called at order 3 gets "03.01". The left join to CALL_TEST_STEP marks nested call
		// steps for the next level.
		CommonTableExpression<Record7<Long, Long, Long, String, Integer, Long, Long>> cte = name(cteName)
			.fields(
				TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.getName(),
				holderIdField.getName(),
				TEST_CASE_STEPS.STEP_ID.getName(),
				STEP_PATH.getName(),
				depthField.getName(),
				callTestStepId.getName(),
				calledTcField.getName()
			)
			.as(
				select(
					TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
					TEST_CASE_LIBRARY_NODE.TCLN_ID.as(holderIdField),
					TEST_CASE_STEPS.STEP_ID, // We will need the id of the test steps to join with execution and execution step to display "coverage count"
					lpad(coalesce(TEST_CASE_STEPS.STEP_ORDER, 0).cast(String.class), 2, '0')
						.cast(VARCHAR(128))
						.as(STEP_PATH),
					val(0).as(depthField),
					CALL_TEST_STEP.TEST_STEP_ID.as(callTestStepId),
					CALL_TEST_STEP.CALLED_TEST_CASE_ID.as(calledTcField)
				).from(CAMPAIGN_ITERATION)
					.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
					.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID))
					.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
					.leftJoin(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
					.leftJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
					// Keep only test plan items without any execution
					.leftJoin(EXECUTION).on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
					.where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
					.and(TCLN_NOT_IN_BIN)
					.and(EXECUTION.TEST_PLAN_ITEM_ID.isNull())

					// Recursive part: steps of the test cases called by call steps
					.unionAll(

						select(
							field(name(cteName, TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.getName()), Long.class),
							holderIdField,
							TEST_CASE_STEPS.STEP_ID,
							concat(
								STEP_PATH,
								val("."),
								lpad(coalesce(TEST_CASE_STEPS.STEP_ORDER, 0).cast(String.class), 2, '0'))
								.cast(VARCHAR(128))
								.as(STEP_PATH),
							depthField.add(1).as(depthField),
							CALL_TEST_STEP.TEST_STEP_ID,
							CALL_TEST_STEP.CALLED_TEST_CASE_ID.as(calledTcField)

						)
							.from(name(cteName))
							.join(TEST_CASE_STEPS).on(calledTcField.eq(TEST_CASE_STEPS.TEST_CASE_ID))
							// Left join to keep the steps that are not call steps
							.leftJoin(CALL_TEST_STEP).on(CALL_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
							.where(field(name(cteName, callTestStepId.getName()), Long.class).isNotNull())
							.and(depthField.lt(50))
					)
			);

		// A call step is dropped because its called steps replace it. A test case without steps
		// keeps its anchor row, whose call step id is null, so its item still appears once. The
		// recursive CTE lives inside this derived table, not in the outer with clause.
		return dsl
			.withRecursive(cte)
			.select(
				cte.field(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).as(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID),
				holderIdField.as(TC_HOLDER_ID),
				cte.field(TEST_CASE_STEPS.STEP_ID).as(TEST_CASE_STEPS.STEP_ID),
				STEP_PATH
			).from(cte)
			.where(callTestStepId.isNull()) // Keep only steps that are not call steps
			.asTable();
	}

	// This CTE contains one record for each step of testplan item linked to a given campaign ID
	// Testplan item with no steps are also included
	private CommonTableExpression<? extends Record> getCampaignExportCte(
		Long campaignId,
		CommonTableExpression<Record> lastExecutionCte
	) {
		// Built first because the second union branch joins it.
		Table<?> testCaseWithStepTable = getTestCaseWithStep(campaignId);
		// The first branch needs a row in lastExecutionCte and gives one row per step of that
		// execution, or one row if it has none; its step path is null. The second branch covers
		// unexecuted items through the recursive step table, with null execution columns and an
		// execution count of 0. The branches are matched by position, so both select the eleven
		// columns in the order named in fields, using typed nulls to keep column types consistent.
		return name("cte")
			.fields(
				CAMPAIGN_ITERATION.CAMPAIGN_ID.getName(),
				CAMPAIGN_ITERATION.ITERATION_ORDER.getName(),
				ITERATION.ITERATION_ID.getName(),
				TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.getName(),
				EXECUTION.EXECUTION_ID.getName(),
				EXECUTION_STEP.EXECUTION_STEP_ID.getName(),
				EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER.getName(),
				TEST_CASE_STEPS.STEP_ID.getName(),
				TEST_CASE_LIBRARY_NODE.TCLN_ID.getName(),
				STEP_PATH.getName(),
				EXECUTION_COUNT.getName()
			)
			.as(
				select(
					CAMPAIGN_ITERATION.CAMPAIGN_ID,
					CAMPAIGN_ITERATION.ITERATION_ORDER,
					ITERATION.ITERATION_ID,
					TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
					lastExecutionCte.field(EXECUTION.EXECUTION_ID),
					EXECUTION_STEP.EXECUTION_STEP_ID,
					EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER,
					fieldFilterBin(TEST_CASE_STEPS.STEP_ID),
					fieldFilterBin(TEST_PLAN_ITEM.TCLN_ID),
					val((String)null).as(STEP_PATH),
					lastExecutionCte.field(EXECUTION_COUNT)
				)
					.from(CAMPAIGN_ITERATION)
					.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
					.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID))
					.join(lastExecutionCte).on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(lastExecutionCte.field(EXECUTION.TEST_PLAN_ITEM_ID)))
					// Steps of the last execution and the test steps they come from
					.leftJoin(EXECUTION_EXECUTION_STEPS).on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(lastExecutionCte.field(EXECUTION.EXECUTION_ID)))
					.leftJoin(EXECUTION_STEP).on(EXECUTION_STEP.EXECUTION_STEP_ID.eq(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID))
					.leftJoin(TEST_CASE_STEPS).on(EXECUTION_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
					.leftJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
					.where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))

					// Test plan items without execution, with the steps of their test case
					.unionAll(
						select(
							CAMPAIGN_ITERATION.CAMPAIGN_ID,
							CAMPAIGN_ITERATION.ITERATION_ORDER,
							ITERATION.ITERATION_ID,
							TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
							val((Long)null).as(EXECUTION.EXECUTION_ID),
							val((Long)null).as(EXECUTION_STEP.EXECUTION_STEP_ID),
							val((Integer)null).as(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER),
							testCaseWithStepTable.field(TEST_CASE_STEPS.STEP_ID),
							TEST_PLAN_ITEM.TCLN_ID,
							testCaseWithStepTable.field(STEP_PATH),
							val(0L)
						)
							.from(CAMPAIGN_ITERATION)
							.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
							.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID))
							.join(testCaseWithStepTable).on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(testCaseWithStepTable.field(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)))

					)
			);
	}

	/**
	 * The inner join leaves out test cases with no requirement coverage. Counting the coverage id
	 * gives the number of coverage links per test case.
	 */
	@Override
	protected Table<Record2<Long, Integer>> getTestCaseCoverageCountsTable(CommonTableExpression<? extends Record> testCaseIdsCte) {
		return select(
			testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID).as(TEST_CASE_LIBRARY_NODE.TCLN_ID),
			count(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID).as(TC_COVERAGE_COUNT)
		).from(testCaseIdsCte)
			.join(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.groupBy(testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.asTable();
	}

	/**
	 * The step ids come from the main CTE, so both executed rows and unexecuted rows are covered.
	 * The grouped subquery lists each step once before the verifying steps are counted.
	 */
	private Table<Record2<Long, Integer>> getTestStepCoverageCountsTable(CommonTableExpression<? extends Record> cte) {
		var testStepTable = select(cte.field(TEST_CASE_STEPS.STEP_ID))
			.from(cte)
			.where(cte.field(TEST_CASE_STEPS.STEP_ID).isNotNull())
			.groupBy(cte.field(TEST_CASE_STEPS.STEP_ID));
		return dsl.select(
			testStepTable.field(TEST_CASE_STEPS.STEP_ID).as(TEST_CASE_STEPS.STEP_ID),
			count(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID).as(TS_COVERAGE_COUNT)
		).from(testStepTable)
			.join(VERIFYING_STEPS).on(VERIFYING_STEPS.TEST_STEP_ID.eq(testStepTable.field(TEST_CASE_STEPS.STEP_ID)))
			.groupBy(testStepTable.field(TEST_CASE_STEPS.STEP_ID))
			.asTable();
	}

	/**
	 * Joins labels with "|", e.g. two milestones give "M1|M2"; test cases without a milestone get
	 * no row here.
	 */
	@Override
	protected Table<Record2<Long, String>> getTestCaseMilestone(CommonTableExpression<? extends Record> testCaseIdsCte) {
		return dsl.select(
			testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID).as(TEST_CASE_LIBRARY_NODE.TCLN_ID),
			groupConcat(MILESTONE.LABEL).separator("|").as(TC_MILESTONE_LABELS)
		)
			.from(testCaseIdsCte)
			.join(MILESTONE_TEST_CASE).on(MILESTONE_TEST_CASE.TEST_CASE_ID.eq(testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
			.join(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_TEST_CASE.MILESTONE_ID))
			.groupBy(testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.asTable();
	}
}
