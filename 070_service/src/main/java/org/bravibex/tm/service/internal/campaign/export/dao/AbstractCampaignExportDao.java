package org.bravibex.tm.service.internal.campaign.export.dao;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_ISSUES_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;
import static org.jooq.impl.DSL.coalesce;
import static org.jooq.impl.DSL.count;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.groupConcat;
import static org.jooq.impl.DSL.max;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.nullif;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.when;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.CommonTableExpression;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.impl.SQLDataType;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.jooq.domain.tables.CoreUser;
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.service.internal.dto.export.CufProcessing.CufTable;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;

/**
 * The parts that the campaign exports share: the last execution of each test plan item, the counts and labels
 * joined to each row, and the custom field values of each entity kind.
 */
public abstract class AbstractCampaignExportDao {

	protected static final int BATCH_SIZE = 50;

	/**
	 * Aliases let the user and info list item tables be joined more than once in one query, as
	 * assignee, nature and type.
	 */
	protected static final CoreUser CORE_USER_ASSIGNEE = CORE_USER.as("CORE_USER_ASSIGNEE");
	protected static final InfoListItem TC_NATURE_TABLE = INFO_LIST_ITEM.as("TC_NATURE");
	protected static final InfoListItem TC_TYPE_TABLE = INFO_LIST_ITEM.as("TC_TYPE");

	protected static final String TPI_ASSIGNEE_LOGIN = "TPI_ASSIGNEE_LOGIN";
	/**
	 * Names of derived columns. The tables below alias their columns with them, and the outer
	 * queries read them back by the same name.
	 */
	protected static final Field<String> CG_MILESTONE_LABELS = field(name("CG_MILESTONE_LABELS"), String.class);
	protected static final Field<String> SUITE_NAMES = field(name("SUITE_NAMES"), String.class);
	protected static final Field<Integer> TC_COVERAGE_COUNT = field(name("TC_COVERAGE_COUNT"), Integer.class);
	protected static final Field<String> TC_MILESTONE_LABELS = field(name("TC_MILESTONE_LABELS"), String.class);
	protected static final Field<Integer> TS_COVERAGE_COUNT = field(name("TS_COVERAGE_COUNT"), Integer.class);
	protected static final Field<Integer> EXECUTION_RATE = field(name("EXECUTION_RATE"), Integer.class);
	protected static final Field<Long> EXECUTION_COUNT = field(name("EXECUTION_COUNT"), Long.class);
	protected static final Field<Integer> EXECUTION_ISSUE_COUNT = field(name("EXECUTION_ISSUE_COUNT"), Integer.class);
	protected static final Field<Integer> EXECUTION_STEP_ISSUE_COUNT = field(name("EXECUTION_STEP_ISSUE_COUNT"), Integer.class);

	/**
	 * Used only inside the per-item subquery, to pick out the last execution.
	 */
	private static final Field<Integer> LAST_ORDER = field(name("LAST_ORDER"), Integer.class);

	protected final DSLContext dsl;

	protected AbstractCampaignExportDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * The custom field kinds that the export's query shows.
	 */
	protected abstract List<BindableEntity> getSupportedCufEntities();

	protected abstract Table<Record2<Long, Integer>> getTestCaseCoverageCountsTable(CommonTableExpression<? extends Record> testCaseIdsCte);

	protected abstract Table<Record2<Long, String>> getTestCaseMilestone(CommonTableExpression<? extends Record> testCaseIdsCte);

	/**
	 * The custom fields bound to the campaign's project, for the supported entity kinds, in their binding order.
	 */
	public Map<BindableEntity, List<ExportCufDto>> getCufHeaderQuery(Long campaignId) {
		// Kinds are passed as their enum names, as BOUND_ENTITY holds them. Only these names pass
		// the filter, so the valueOf below always finds a constant.
		List<String> entities = getSupportedCufEntities().stream().map(Enum::name).toList();
		// Ordered by position, with binding id breaking ties, so the column order is stable.
		// Grouping keeps that order within each kind, and kinds with no field are absent from the
		// map.
		return dsl.select(CUSTOM_FIELD.CF_ID, CUSTOM_FIELD.LABEL, CUSTOM_FIELD_BINDING.BOUND_ENTITY)
			.from(CAMPAIGN_LIBRARY_NODE)
			.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(CAMPAIGN_LIBRARY_NODE.PROJECT_ID))
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(campaignId))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.in(entities))
			.orderBy(CUSTOM_FIELD_BINDING.POSITION, CUSTOM_FIELD_BINDING.CFB_ID)
			.fetch(row -> new ExportCufDto(row.value1(), row.value2(), BindableEntity.valueOf(row.value3())))
			.stream()
			.collect(Collectors.groupingBy(ExportCufDto::entity, () -> new EnumMap<>(BindableEntity.class), Collectors.toList()));
	}

	/**
	 * The last execution (highest order) of each test plan item of the campaign, with the item's number of
	 * executions and [extraFields] of the execution.
	 */
	protected CommonTableExpression<Record> getLastExecutionQueryCte(Long campaignId, List<? extends Field<?>> extraFields) {
		// Per item: the highest execution order and the number of executions. The campaign is
		// applied by the outer query's joins.
		Table<?> perItem = select(
			EXECUTION.TEST_PLAN_ITEM_ID,
			max(EXECUTION.EXECUTION_ORDER).as(LAST_ORDER),
			count().cast(SQLDataType.BIGINT).as(EXECUTION_COUNT)
		).from(EXECUTION)
			.groupBy(EXECUTION.TEST_PLAN_ITEM_ID)
			.asTable("EXECUTIONS_PER_ITEM");

		// Item, execution and count always come first; the extra fields follow in the order given.
		List<Field<?>> fields = new ArrayList<>(List.of(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID, perItem.field(EXECUTION_COUNT)));
		fields.addAll(extraFields);
		// Joining on the highest order keeps only the last execution. Items with no execution have
		// no row here.
		return name("LAST_EXECUTION_CTE").as(
			select(fields)
				.from(CAMPAIGN_ITERATION)
				.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
				.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID))
				.join(EXECUTION).on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
				.join(perItem).on(perItem.field(EXECUTION.TEST_PLAN_ITEM_ID).eq(EXECUTION.TEST_PLAN_ITEM_ID)
					.and(perItem.field(LAST_ORDER).eq(EXECUTION.EXECUTION_ORDER)))
				.where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
		);
	}

	/**
	 * The share (in percent) of the steps of each last execution that succeeded.
	 */
	protected Table<Record2<Long, Integer>> getExecutionSuccessRateTable(CommonTableExpression<Record> lastExecutionCte) {
		Field<Long> executionId = lastExecutionCte.field(EXECUTION.EXECUTION_ID);
		// Succeeded steps times 100 over all steps: 3 of 4 gives 75. Executions without steps have
		// no row, so their rate is null once joined.
		return select(
			executionId.as(EXECUTION.EXECUTION_ID),
			count(when(EXECUTION_STEP.EXECUTION_STATUS.eq("SUCCESS"), 1)).mul(100).div(nullif(count(), 0)).as(EXECUTION_RATE)
		).from(lastExecutionCte)
			.join(EXECUTION_EXECUTION_STEPS).on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(executionId))
			.join(EXECUTION_STEP).on(EXECUTION_STEP.EXECUTION_STEP_ID.eq(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID))
			.groupBy(executionId)
			.asTable("EXECUTION_SUCCESS_RATES");
	}

	/**
	 * The number of issues of each last execution, its steps' included.
	 */
	protected Table<Record2<Long, Integer>> getExecutionIssueCountsTable(CommonTableExpression<Record> lastExecutionCte) {
		Field<Long> executionId = lastExecutionCte.field(EXECUTION.EXECUTION_ID);
		// Executions with no issue have no row, so the joined count is null rather than 0.
		return select(executionId.as(EXECUTION.EXECUTION_ID), count(EXECUTION_ISSUES_CLOSURE.ISSUE_ID).as(EXECUTION_ISSUE_COUNT))
			.from(lastExecutionCte)
			.join(EXECUTION_ISSUES_CLOSURE).on(EXECUTION_ISSUES_CLOSURE.EXECUTION_ID.eq(executionId))
			.groupBy(executionId)
			.asTable("EXECUTION_ISSUE_COUNTS");
	}

	/**
	 * The number of issues of each step of the last executions.
	 */
	protected Table<Record2<Long, Integer>> getExecutionStepIssueCountsTable(CommonTableExpression<Record> lastExecutionCte) {
		// Grouped by step, not by execution: one row for each step of a last execution that has at
		// least one issue.
		return select(EXECUTION_STEP.EXECUTION_STEP_ID, count(ISSUE.ISSUE_ID).as(EXECUTION_STEP_ISSUE_COUNT))
			.from(lastExecutionCte)
			.join(EXECUTION_EXECUTION_STEPS).on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(lastExecutionCte.field(EXECUTION.EXECUTION_ID)))
			.join(EXECUTION_STEP).on(EXECUTION_STEP.EXECUTION_STEP_ID.eq(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID))
			.join(ISSUE).on(ISSUE.ISSUE_LIST_ID.eq(EXECUTION_STEP.ISSUE_LIST_ID))
			.groupBy(EXECUTION_STEP.EXECUTION_STEP_ID)
			.asTable("EXECUTION_STEP_ISSUE_COUNTS");
	}

	/**
	 * The names of the test suites of each test plan item of the campaign, comma separated.
	 */
	protected Table<Record2<Long, String>> getTestSuiteNames(Long campaignId) {
		// Items in no suite have no row. The query sets no order for the names within the list.
		return select(
			TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
			groupConcat(TEST_SUITE.NAME).separator(", ").as(SUITE_NAMES)
		).from(CAMPAIGN_ITERATION)
			.join(ITERATION).on(ITERATION.ITERATION_ID.eq(CAMPAIGN_ITERATION.ITERATION_ID))
			.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID))
			.join(TEST_SUITE_TEST_PLAN_ITEM).on(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
			.join(TEST_SUITE).on(TEST_SUITE.ID.eq(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID))
			.where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
			.groupBy(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID)
			.asTable("TEST_SUITE_NAMES");
	}

	/**
	 * The labels of the milestones of the campaign, separated by "|".
	 */
	protected Table<Record2<Long, String>> getCampaignMilestones(Long campaignId) {
		// Aliased to the name CAMPAIGN_ID so the outer query can join on it. A campaign without
		// milestones gives no row.
		return select(
			MILESTONE_CAMPAIGN.CAMPAIGN_ID.as(CAMPAIGN_ITERATION.CAMPAIGN_ID),
			groupConcat(MILESTONE.LABEL).separator("|").as(CG_MILESTONE_LABELS)
		).from(MILESTONE_CAMPAIGN)
			.join(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_CAMPAIGN.MILESTONE_ID))
			.where(MILESTONE_CAMPAIGN.CAMPAIGN_ID.eq(campaignId))
			.groupBy(MILESTONE_CAMPAIGN.CAMPAIGN_ID)
			.asTable("CAMPAIGN_MILESTONES");
	}

	protected CufTable getCampaignCufQuery(Long campaignId, Map<BindableEntity, List<ExportCufDto>> cufsByEntity) {
		// The scope is only the campaign itself, joined on the outer query's campaign id.
		return cufTable(BindableEntity.CAMPAIGN, cufsByEntity, select(org.jooq.impl.DSL.val(campaignId)), org.bravibex.tm.jooq.domain.Tables.CAMPAIGN.CLN_ID);
	}

	protected CufTable getIterationCufQuery(Long campaignId, Field<Long> iterationId, Map<BindableEntity, List<ExportCufDto>> cufsByEntity) {
		// All iterations of the campaign, joined on the outer iteration column given.
		return cufTable(BindableEntity.ITERATION, cufsByEntity,
			select(CAMPAIGN_ITERATION.ITERATION_ID).from(CAMPAIGN_ITERATION).where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId)),
			iterationId);
	}

	protected CufTable getTestCaseCufQuery(CommonTableExpression<? extends Record> testCaseIdsCte, Map<BindableEntity, List<ExportCufDto>> cufsByEntity) {
		return cufTable(BindableEntity.TEST_CASE, cufsByEntity,
			select(testCaseIdsCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)).from(testCaseIdsCte),
			TEST_CASE_LIBRARY_NODE.TCLN_ID);
	}

	protected CufTable getExecutionCufQuery(CommonTableExpression<Record> lastExecutionCte, Field<Long> executionId, Map<BindableEntity, List<ExportCufDto>> cufsByEntity) {
		return cufTable(BindableEntity.EXECUTION, cufsByEntity,
			select(lastExecutionCte.field(EXECUTION.EXECUTION_ID)).from(lastExecutionCte),
			executionId);
	}

	protected CufTable getExecutionStepCufQuery(CommonTableExpression<Record> lastExecutionCte, Field<Long> executionStepId, Map<BindableEntity, List<ExportCufDto>> cufsByEntity) {
		// Only the steps of the last executions.
		return cufTable(BindableEntity.EXECUTION_STEP, cufsByEntity,
			select(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID).from(lastExecutionCte)
				.join(EXECUTION_EXECUTION_STEPS).on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(lastExecutionCte.field(EXECUTION.EXECUTION_ID))),
			executionStepId);
	}

	/**
	 * One row per entity of [entity]'s kind among [scope], with a column per custom field; null when the kind
	 * shows none.
	 */
	private static CufTable cufTable(BindableEntity entity, Map<BindableEntity, List<ExportCufDto>> cufsByEntity,
									 Select<? extends Record1<Long>> scope, Field<Long> joinKey) {
		// A kind without fields yields null, and callers must then leave its join out.
		List<ExportCufDto> cufs = cufsByEntity.getOrDefault(entity, List.of());
		if (cufs.isEmpty()) {
			return null;
		}
		List<Field<?>> columns = new ArrayList<>();
		columns.add(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID);
		// Pivot, one column per field: max over the CASE keeps the field's value for each entity
		// and ignores the nulls of other fields. The large value wins over the short one when set.
		// Entity 7 with two fields gives one row (7, v1, v2).
		cufs.forEach(cuf -> columns.add(
			max(when(CUSTOM_FIELD_BINDING.CF_ID.eq(cuf.cufId()), coalesce(CUSTOM_FIELD_VALUE.LARGE_VALUE, CUSTOM_FIELD_VALUE.VALUE)))
				.as(cuf.columnName())));
		Table<?> table = select(columns)
			.from(CUSTOM_FIELD_VALUE)
			.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(entity.name()))
			.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.in(scope))
			.groupBy(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID)
			.asTable("CUF_" + entity.name());
		// Join condition and value columns, in the header's order.
		return new CufTable(
			table,
			table.field(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID).eq(joinKey),
			cufs.stream().<Field<?>>map(cuf -> table.field(cuf.columnName())).toList());
	}
}
