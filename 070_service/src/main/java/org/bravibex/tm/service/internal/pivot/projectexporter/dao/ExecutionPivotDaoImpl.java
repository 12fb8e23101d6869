/*
 * Exports a project's executions as ExecutionPivot objects and writes their attachment files.
 * getExecutionByProjectId gives the inherited exportSlices four things: an id query, a spine query
 * with one row per execution step plus custom field columns, ten child queries each tagged with a
 * SpillKey, and a handler. Executions with an AUTOMATED_EXECUTION_EXTENDER row are left out.
 * getExecution builds each pivot from that execution's spine rows and takes each child list from
 * its spill by execution id, and by step or note id where needed. Every query sorts by test plan
 * item id, then execution id, so spine rows and child rows run through executions in the same
 * sequence. The three write methods select attachment list ids and pass them to
 * writeAttachmentToPivot.
 */
package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import static org.jooq.impl.DSL.groupConcat;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.when;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXPLORATORY_EXECUTION_EVENT;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SCRIPTED_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.SESSION_NOTE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.fieldFilterBin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.jooq.CommonTableExpression;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Record;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.ResultQuery;
import org.jooq.SelectOnConditionStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.service.internal.attachment.AttachmentRepository;
import org.bravibex.tm.service.internal.dto.export.CufProcessing;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.export.ExportCufTableDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.ExecutionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.IssuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SessionEventPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.SessionNotePivot;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.Spill;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillBundle;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillKey;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillPlan;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillRow;
import org.bravibex.tm.service.pivot.converters.AdminPivotConverterService;
import org.bravibex.tm.service.pivot.converters.ExecutionWorkspaceConverterService;
import org.bravibex.tm.service.pivot.projectexporter.ExecutionPivotDao;

@Repository
public class ExecutionPivotDaoImpl extends AbstractSlicedPivotDao<ExecutionPivot>
		implements ExecutionPivotDao {

	/**
	 * Name the WITH clause gives to the slice's execution ids and issue list ids; the spine, the
	 * step CTE and the execution custom field table all read from it.
	 */
	private static final String CTE_EXECUTION = "CTE_EXECUTION";
	/**
	 * Name of the second WITH table, holding the step ids and step issue list ids of the
	 * executions in CTE_EXECUTION.
	 */
	private static final String CTE_EXECUTION_STEP = "CTE_EXECUTION_STEP";
	/**
	 * One separator shared by TAG_VALUES and both custom field value tables, so concatenated
	 * option labels are joined with the same character wherever they come from.
	 */
	private static final String TAG_VALUE_SEPARATOR = "|";
	/**
	 * Concatenates a denormalized value's option labels in POSITION order: option B at position 1
	 * and option A at position 0 give "A|B". It is an aggregate, so each query selecting it must
	 * group by all its other selected columns. The same field object is passed to
	 * toDenormalizedValuePivot to read the result back.
	 */
	private static final Field<String> TAG_VALUES =
			groupConcat(DENORMALIZED_FIELD_VALUE_OPTION.LABEL)
					.orderBy(DENORMALIZED_FIELD_VALUE_OPTION.POSITION)
					.separator(TAG_VALUE_SEPARATOR)
					.as("TAG_VALUES");

	// Spill keys: one per child type. Spill key2 is the step id for step children, the note id
	// for note children, and absent for execution-level children.
	private static final SpillKey<IssuePivot> EXECUTION_ISSUES = new SpillKey<>("execution-issues");
	private static final SpillKey<IssuePivot> STEP_ISSUES = new SpillKey<>("step-issues");
	private static final SpillKey<IssuePivot> NOTE_ISSUES = new SpillKey<>("note-issues");
	private static final SpillKey<AttachmentPivot> EXECUTION_ATTACHMENTS =
			new SpillKey<>("execution-attachments");
	private static final SpillKey<AttachmentPivot> STEP_ATTACHMENTS =
			new SpillKey<>("step-attachments");
	private static final SpillKey<AttachmentPivot> NOTE_ATTACHMENTS =
			new SpillKey<>("note-attachments");
	private static final SpillKey<SessionEventPivot> SESSION_EVENTS =
			new SpillKey<>("session-events");
	private static final SpillKey<SessionNotePivot> SESSION_NOTES = new SpillKey<>("session-notes");
	private static final SpillKey<DenormalizedValuePivot> EXECUTION_DENORMALIZED_VALUES =
			new SpillKey<>("execution-denormalized-values");
	private static final SpillKey<DenormalizedValuePivot> STEP_DENORMALIZED_VALUES =
			new SpillKey<>("step-denormalized-values");

	/**
	 * Converts spine, issue, session event and session note records into pivots; attachment and
	 * denormalized value records go through the inherited adminPivotConverterService instead.
	 */
	private final ExecutionWorkspaceConverterService executionWorkspaceConverterService;

	/**
	 * dsl, adminPivotConverterService and attachmentRepository are handed to the superclass; dsl
	 * and adminPivotConverterService are then used here as inherited fields.
	 */
	public ExecutionPivotDaoImpl(
			DSLContext dsl,
			AdminPivotConverterService adminPivotConverterService,
			AttachmentRepository attachmentRepository,
			ExecutionWorkspaceConverterService executionWorkspaceConverterService) {
		super(dsl, adminPivotConverterService, attachmentRepository);
		this.executionWorkspaceConverterService = executionWorkspaceConverterService;
	}

	/**
	 * One EXISTS query using the same filter as executionIdQuery: executions reached from the
	 * projects through test plans and plan items, with any execution that is MASTER_EXECUTION_ID
	 * of an AUTOMATED_EXECUTION_EXTENDER row dropped by the left join and the IS NULL test.
	 */
	@Override
	public boolean hasExecutionByProjectId(Collection<Long> projectIds) {
		return dsl.fetchExists(
				dsl.selectOne()
						.from(PROJECT)
						.join(TEST_PLAN)
						.on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
						.join(TEST_PLAN_ITEM)
						.on(TEST_PLAN.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
						.join(EXECUTION)
						.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
						.leftJoin(AUTOMATED_EXECUTION_EXTENDER)
						.on(EXECUTION.EXECUTION_ID.eq(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID))
						.where(PROJECT.PROJECT_ID.in(projectIds))
						.and(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.isNull()));
	}

	/**
	 * Sends the projects' executions to writingToJsonConsumer, one ExecutionPivot each.
	 * exportSlices gets the ordered id query and its id column, plus callbacks that build the
	 * spill plans and the spine query for a list of slice ids. The last callback turns one
	 * execution's spine rows and the loaded spills into a pivot. exportCufDtoByEntity decides
	 * which custom field columns the spine selects and how getExecution reads them back, so the
	 * same map must reach both callbacks.
	 */
	@Override
	public void getExecutionByProjectId(
			Collection<Long> projectIds,
			Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
			Consumer<ExecutionPivot> writingToJsonConsumer) {
		exportSlices(
				executionIdQuery(projectIds),
				EXECUTION.EXECUTION_ID,
				this::spillPlans,
				sliceIds -> spineQuery(sliceIds, exportCufDtoByEntity),
				(entityRows, spills) ->
						getExecution(entityRows, spills, exportCufDtoByEntity, writingToJsonConsumer));
	}

	// All non-automated execution ids for the projects, ordered by plan item and execution id.
	private ResultQuery<Record1<Long>> executionIdQuery(Collection<Long> projectIds) {
		// Sorting by test plan item id, then execution id, is repeated by the spine and every
		// child query below. That keeps the id slices, the spine rows and each spill moving
		// through executions in the same sequence. fetchSize(50) hints to the JDBC driver to fetch
		// rows in batches of 50.
		return dsl.select(EXECUTION.EXECUTION_ID)
				.from(EXECUTION)
				.join(TEST_PLAN_ITEM)
				.on(EXECUTION.TEST_PLAN_ITEM_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
				.join(TEST_PLAN)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
				.join(PROJECT)
				.on(TEST_PLAN.CL_ID.eq(PROJECT.CL_ID))
				.leftJoin(AUTOMATED_EXECUTION_EXTENDER)
				.on(EXECUTION.EXECUTION_ID.eq(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID))
				.where(PROJECT.PROJECT_ID.in(projectIds))
				.and(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.isNull())
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID)
				.fetchSize(50);
	}

	// Execution-level issues of the project's bugtracker.
	private ResultQuery<? extends Record> executionIssueQuery(List<Long> executionIds) {
		// The joins through plan item, plan and project exist only to compare each issue's
		// BUGTRACKER_ID with the project's. Issues from another bugtracker are left out. When the
		// project's BUGTRACKER_ID is null the SQL comparison is never true, so no issues come
		// back.
		return dsl.select(
						EXECUTION.EXECUTION_ID,
						ISSUE.ISSUE_ID,
						ISSUE.REMOTE_ISSUE_ID,
						ISSUE.BUGTRACKER_ID,
						ISSUE.ADDITIONAL_DATA)
				.from(EXECUTION)
				.join(ISSUE)
				.on(ISSUE.ISSUE_LIST_ID.eq(EXECUTION.ISSUE_LIST_ID))
				.join(TEST_PLAN_ITEM)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
				.join(TEST_PLAN)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
				.join(PROJECT)
				.on(TEST_PLAN.CL_ID.eq(PROJECT.CL_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.and(ISSUE.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID, ISSUE.ISSUE_ID)
				.fetchSize(50);
	}

	// Step-level issues, ordered by step order (the spill key2 is the step id).
	private ResultQuery<? extends Record> stepIssueQuery(List<Long> executionIds) {
		// Step issues are reached through the execution-to-step link table, which also supplies
		// EXECUTION_STEP_ORDER for sorting, the order toExecutionSteps visits steps in. Same
		// bugtracker filter as executionIssueQuery.
		return dsl.select(
						EXECUTION.EXECUTION_ID,
						EXECUTION_STEP.EXECUTION_STEP_ID,
						ISSUE.ISSUE_ID,
						ISSUE.REMOTE_ISSUE_ID,
						ISSUE.BUGTRACKER_ID,
						ISSUE.ADDITIONAL_DATA)
				.from(EXECUTION)
				.join(EXECUTION_EXECUTION_STEPS)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.join(EXECUTION_STEP)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.join(ISSUE)
				.on(ISSUE.ISSUE_LIST_ID.eq(EXECUTION_STEP.ISSUE_LIST_ID))
				.join(TEST_PLAN_ITEM)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
				.join(TEST_PLAN)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
				.join(PROJECT)
				.on(TEST_PLAN.CL_ID.eq(PROJECT.CL_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.and(ISSUE.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER,
						ISSUE.ISSUE_ID)
				.fetchSize(50);
	}

	// Session note issues, ordered by note order (key2 is the note id).
	private ResultQuery<? extends Record> noteIssueQuery(List<Long> executionIds) {
		// Sorted by NOTE_ORDER within each execution, like sessionNoteQuery, so toSessionNotes
		// meets the notes in the order these issue rows are grouped in.
		return dsl.select(
						EXECUTION.EXECUTION_ID,
						SESSION_NOTE.NOTE_ID,
						ISSUE.ISSUE_ID,
						ISSUE.REMOTE_ISSUE_ID,
						ISSUE.BUGTRACKER_ID,
						ISSUE.ADDITIONAL_DATA)
				.from(EXECUTION)
				.join(SESSION_NOTE)
				.on(SESSION_NOTE.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.join(ISSUE)
				.on(ISSUE.ISSUE_LIST_ID.eq(SESSION_NOTE.ISSUE_LIST_ID))
				.join(TEST_PLAN_ITEM)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
				.join(TEST_PLAN)
				.on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
				.join(PROJECT)
				.on(TEST_PLAN.CL_ID.eq(PROJECT.CL_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.and(ISSUE.BUGTRACKER_ID.eq(PROJECT.BUGTRACKER_ID))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						SESSION_NOTE.NOTE_ORDER,
						ISSUE.ISSUE_ID)
				.fetchSize(50);
	}

	// Execution-level attachments.
	private ResultQuery<? extends Record> executionAttachmentQuery(List<Long> executionIds) {
		// The execution id goes first to serve as the spill row's key, followed by the inherited
		// attachment columns. The execution ids passed in are the only filter, with no project or
		// bugtracker test.
		List<Field<?>> selectFields = new ArrayList<>(List.of(EXECUTION.EXECUTION_ID));
		selectFields.addAll(getAttachmentFields());

		return dsl.select(selectFields)
				.from(EXECUTION)
				.join(ATTACHMENT)
				.on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(EXECUTION.ATTACHMENT_LIST_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID, ATTACHMENT.ATTACHMENT_ID)
				.fetchSize(50);
	}

	// Step-level attachments, ordered by step order (key2 is the step id).
	private ResultQuery<? extends Record> stepAttachmentQuery(List<Long> executionIds) {
		// The step id is selected as the spill row's second key. Attachments are sorted by step
		// order, matching the order toExecutionSteps uses.
		List<Field<?>> selectFields =
				new ArrayList<>(List.of(EXECUTION.EXECUTION_ID, EXECUTION_STEP.EXECUTION_STEP_ID));
		selectFields.addAll(getAttachmentFields());

		return dsl.select(selectFields)
				.from(EXECUTION)
				.join(EXECUTION_EXECUTION_STEPS)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.join(EXECUTION_STEP)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.join(ATTACHMENT)
				.on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(EXECUTION_STEP.ATTACHMENT_LIST_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER,
						ATTACHMENT.ATTACHMENT_ID)
				.fetchSize(50);
	}

	// Session note attachments, ordered by note order (key2 is the note id).
	private ResultQuery<? extends Record> noteAttachmentQuery(List<Long> executionIds) {
		// The note id is the second key. Sorting by NOTE_ORDER keeps attachments in the sequence
		// toSessionNotes reads notes.
		List<Field<?>> selectFields =
				new ArrayList<>(List.of(EXECUTION.EXECUTION_ID, SESSION_NOTE.NOTE_ID));
		selectFields.addAll(getAttachmentFields());

		return dsl.select(selectFields)
				.from(EXECUTION)
				.join(SESSION_NOTE)
				.on(SESSION_NOTE.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.join(ATTACHMENT)
				.on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(SESSION_NOTE.ATTACHMENT_LIST_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						SESSION_NOTE.NOTE_ORDER,
						ATTACHMENT.ATTACHMENT_ID)
				.fetchSize(50);
	}

	// Exploratory session events.
	private ResultQuery<? extends Record> sessionEventQuery(List<Long> executionIds) {
		// Events hang off the execution directly, so there is no second key; within an execution
		// they are sorted by EVENT_ID, and executions without events yield no rows.
		return dsl.select(
						EXECUTION.EXECUTION_ID,
						EXPLORATORY_EXECUTION_EVENT.EVENT_ID,
						EXPLORATORY_EXECUTION_EVENT.EVENT_DATE,
						EXPLORATORY_EXECUTION_EVENT.AUTHOR,
						EXPLORATORY_EXECUTION_EVENT.EVENT_TYPE)
				.from(EXECUTION)
				.join(EXPLORATORY_EXECUTION_EVENT)
				.on(EXPLORATORY_EXECUTION_EVENT.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID, EXPLORATORY_EXECUTION_EVENT.EVENT_ID)
				.fetchSize(50);
	}

	// Exploratory session notes.
	private ResultQuery<? extends Record> sessionNoteQuery(List<Long> executionIds) {
		// Selects the note columns passed to sessionNoteRecordToSessionNotePivot, plus NOTE_ID.
		// NOTE_ID becomes the spill row's second key and later picks out the note's issues and
		// attachments.
		return dsl.select(
						EXECUTION.EXECUTION_ID,
						SESSION_NOTE.NOTE_ID,
						SESSION_NOTE.NOTE_ORDER,
						SESSION_NOTE.CONTENT,
						SESSION_NOTE.KIND,
						SESSION_NOTE.CREATED_BY,
						SESSION_NOTE.CREATED_ON,
						SESSION_NOTE.LAST_MODIFIED_BY,
						SESSION_NOTE.LAST_MODIFIED_ON)
				.from(EXECUTION)
				.join(SESSION_NOTE)
				.on(SESSION_NOTE.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID, SESSION_NOTE.NOTE_ORDER)
				.fetchSize(50);
	}

	// Execution-level denormalized field values.
	private ResultQuery<? extends Record> executionDenormalizedValueQuery(List<Long> executionIds) {
		// The inner join on holder id keeps only executions that have values. The holder id is
		// filtered together with the holder type, so a step value whose holder id happens to equal
		// an execution id is kept out. The three left joins keep values that have no custom field
		// value, binding or option; such a value still gives one row, with CF_ID null.
		return dsl.select(denormalizedValueFields(EXECUTION.EXECUTION_ID))
				.from(EXECUTION)
				.join(DENORMALIZED_FIELD_VALUE)
				.on(DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID.eq(EXECUTION.EXECUTION_ID))
				.leftJoin(CUSTOM_FIELD_VALUE)
				.on(DENORMALIZED_FIELD_VALUE.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
				.leftJoin(CUSTOM_FIELD_BINDING)
				.on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
				.leftJoin(DENORMALIZED_FIELD_VALUE_OPTION)
				.on(DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID.eq(DENORMALIZED_FIELD_VALUE.DFV_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.and(
						DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE.eq(
								BindableEntity.EXECUTION.name()))
				.groupBy(
						denormalizedValueGroupBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						DENORMALIZED_FIELD_VALUE.POSITION,
						DENORMALIZED_FIELD_VALUE.DFV_ID)
				.fetchSize(50);
	}

	// Step-level denormalized field values, ordered by step order (key2 is the step id).
	private ResultQuery<? extends Record> stepDenormalizedValueQuery(List<Long> executionIds) {
		// Same shape as executionDenormalizedValueQuery, but joined through the step link table
		// with holder type EXECUTION_STEP. EXECUTION_STEP_ORDER and TEST_PLAN_ITEM_ID are grouped
		// on but not selected, because the query also sorts on them.
		return dsl.select(denormalizedValueFields(EXECUTION.EXECUTION_ID, EXECUTION_STEP.EXECUTION_STEP_ID))
				.from(EXECUTION)
				.join(EXECUTION_EXECUTION_STEPS)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
				.join(EXECUTION_STEP)
				.on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.join(DENORMALIZED_FIELD_VALUE)
				.on(DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.leftJoin(CUSTOM_FIELD_VALUE)
				.on(DENORMALIZED_FIELD_VALUE.CFV_ID.eq(CUSTOM_FIELD_VALUE.CFV_ID))
				.leftJoin(CUSTOM_FIELD_BINDING)
				.on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
				.leftJoin(DENORMALIZED_FIELD_VALUE_OPTION)
				.on(DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID.eq(DENORMALIZED_FIELD_VALUE.DFV_ID))
				.where(EXECUTION.EXECUTION_ID.in(executionIds))
				.and(
						DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE.eq(
								BindableEntity.EXECUTION_STEP.name()))
				.groupBy(
						denormalizedValueGroupBy(
								EXECUTION.TEST_PLAN_ITEM_ID,
								EXECUTION.EXECUTION_ID,
								EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER,
								EXECUTION_STEP.EXECUTION_STEP_ID))
				.orderBy(
						EXECUTION.TEST_PLAN_ITEM_ID,
						EXECUTION.EXECUTION_ID,
						EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER,
						DENORMALIZED_FIELD_VALUE.POSITION,
						DENORMALIZED_FIELD_VALUE.DFV_ID)
				.fetchSize(50);
	}

	/**
	 * Builds the select list: the given key columns, then the denormalized value columns, then
	 * TAG_VALUES. Keep it in step with denormalizedValueGroupBy: each non-aggregated column added
	 * here must also be added there.
	 */
	private List<Field<?>> denormalizedValueFields(Field<?>... keyFields) {
		List<Field<?>> selectFields = new ArrayList<>(List.of(keyFields));
		selectFields.addAll(
				List.of(
						DENORMALIZED_FIELD_VALUE.DFV_ID,
						CUSTOM_FIELD_BINDING.CF_ID,
						DENORMALIZED_FIELD_VALUE.INPUT_TYPE,
						DENORMALIZED_FIELD_VALUE.LABEL,
						DENORMALIZED_FIELD_VALUE.CODE,
						DENORMALIZED_FIELD_VALUE.VALUE,
						DENORMALIZED_FIELD_VALUE.LARGE_VALUE,
						DENORMALIZED_FIELD_VALUE.POSITION,
						TAG_VALUES));
		return selectFields;
	}

	/**
	 * The same columns as denormalizedValueFields without TAG_VALUES, so all option rows of one
	 * value collapse into a single row. Callers may pass extra key columns that are grouped on but
	 * not selected.
	 */
	private List<Field<?>> denormalizedValueGroupBy(Field<?>... keyFields) {
		List<Field<?>> groupByFields = new ArrayList<>(List.of(keyFields));
		groupByFields.addAll(
				List.of(
						DENORMALIZED_FIELD_VALUE.DFV_ID,
						CUSTOM_FIELD_BINDING.CF_ID,
						DENORMALIZED_FIELD_VALUE.INPUT_TYPE,
						DENORMALIZED_FIELD_VALUE.LABEL,
						DENORMALIZED_FIELD_VALUE.CODE,
						DENORMALIZED_FIELD_VALUE.VALUE,
						DENORMALIZED_FIELD_VALUE.LARGE_VALUE,
						DENORMALIZED_FIELD_VALUE.POSITION));
		return groupByFields;
	}

	// The execution spine: one row per execution step of the slice (or a single step-less row for a
	// step-less execution).
	private ResultQuery<? extends Record> spineQuery(
			List<Long> executionIds, Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {

		// The step CTE is built from the execution CTE, so both stay limited to the slice's ids.
		// Both go into one WITH clause and are handed to the custom field tables.
		CommonTableExpression<Record2<Long, Long>> executionCte = getExecutionCte(executionIds);
		CommonTableExpression<Record2<Long, Long>> executionStepCte = getExecutionStepCte(executionCte);

		// Execution columns repeat on every step row of the same execution. Step columns are null
		// on the single row of a step-less execution, because of the left joins below. TC_KIND
		// takes the first matching branch: an execution with both a scripted and a keyword row is
		// reported as GHERKIN, and one with none of the three as STANDARD.
		List<Field<?>> selectFields =
				new ArrayList<>(
						List.of(
								EXECUTION.EXECUTION_ID,
								EXECUTION.TEST_PLAN_ITEM_ID,
								EXECUTION.EXECUTION_ORDER,
								EXECUTION.EXECUTION_STATUS,
								EXECUTION.DESCRIPTION,
								EXECUTION.CREATED_BY,
								EXECUTION.CREATED_ON,
								EXECUTION.LAST_MODIFIED_BY,
								EXECUTION.LAST_MODIFIED_ON,
								EXECUTION.LAST_EXECUTED_BY,
								EXECUTION.LAST_EXECUTED_ON,
								fieldFilterBin(TEST_PLAN_ITEM.TCLN_ID),
								EXECUTION.REFERENCE,
								EXECUTION.NAME,
								EXECUTION.TC_DESCRIPTION,
								EXECUTION.TC_STATUS,
								EXECUTION.IMPORTANCE,
								EXECUTION.DATASET_LABEL,
								EXECUTION.PREREQUISITE,
								EXECUTION.TC_NAT_CODE,
								EXECUTION.TC_NAT_LABEL,
								EXECUTION.TC_NAT_ICON_NAME,
								EXECUTION.TC_TYP_CODE,
								EXECUTION.TC_TYP_LABEL,
								EXECUTION.TC_TYP_ICON_NAME,
								SCRIPTED_EXECUTION.SCRIPT_NAME,
								EXPLORATORY_EXECUTION.TASK_DIVISION,
								EXPLORATORY_EXECUTION.REVIEWED,
								when(SCRIPTED_EXECUTION.EXECUTION_ID.isNotNull(), TestCaseKind.GHERKIN.name())
										.when(KEYWORD_EXECUTION.EXECUTION_ID.isNotNull(), TestCaseKind.KEYWORD.name())
										.when(
												EXPLORATORY_EXECUTION.EXECUTION_ID.isNotNull(),
												TestCaseKind.EXPLORATORY.name())
										.otherwise(TestCaseKind.STANDARD.name())
										.as(AliasFieldPivot.TC_KIND),
								EXECUTION_STEP.EXECUTION_STEP_ID,
								EXECUTION_STEP.EXECUTION_STATUS,
								EXECUTION_STEP.COMMENT,
								EXECUTION_STEP.CREATED_BY,
								EXECUTION_STEP.CREATED_ON,
								EXECUTION_STEP.LAST_MODIFIED_BY,
								EXECUTION_STEP.LAST_MODIFIED_ON,
								EXECUTION_STEP.LAST_EXECUTED_BY,
								EXECUTION_STEP.LAST_EXECUTED_ON,
								fieldFilterBin(EXECUTION_STEP.TEST_STEP_ID),
								EXECUTION_STEP.ACTION,
								EXECUTION_STEP.EXPECTED_RESULT,
								EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER));
		// Builds one optional custom field value table per bindable entity from exportCufByEntity.
		// Its select fields are added now; its joins are added once the base query exists.
		CufProcessing cufProcessing =
				new CufProcessing(
						getExecutionCufTable(executionCte, exportCufByEntity),
						getExecutionStepCufTable(executionStepCte, exportCufByEntity));
		selectFields.addAll(cufProcessing.getSelectFields());

		// FROM starts at the execution CTE, so only the slice's executions appear. Steps, the
		// scripted, keyword and exploratory tables and the test case node are left joined, so an
		// execution lacking any of them still yields a row.
		SelectOnConditionStep<Record> query =
				dsl.with(executionCte, executionStepCte)
						.select(selectFields)
						.from(executionCte)
						.join(EXECUTION)
						.on(EXECUTION.EXECUTION_ID.eq(executionCte.field(EXECUTION.EXECUTION_ID)))
						.join(TEST_PLAN_ITEM)
						.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
						.leftJoin(EXECUTION_EXECUTION_STEPS)
						.on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
						.leftJoin(EXECUTION_STEP)
						.on(
								EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
						.leftJoin(SCRIPTED_EXECUTION)
						.on(SCRIPTED_EXECUTION.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
						.leftJoin(KEYWORD_EXECUTION)
						.on(KEYWORD_EXECUTION.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
						.leftJoin(EXPLORATORY_EXECUTION)
						.on(EXPLORATORY_EXECUTION.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
						.leftJoin(TEST_CASE_LIBRARY_NODE)
						.on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID));

		// Must follow the base joins, since it extends the SelectOnConditionStep that ends with
		// them. It pairs with the select fields added from the same CufProcessing.
		cufProcessing.applyLeftJoin(query);

		// Step order is not sorted here, so a multi-step execution's rows arrive in no set step
		// order and toExecutionSteps sorts them itself.
		return query
				.orderBy(EXECUTION.TEST_PLAN_ITEM_ID, EXECUTION.EXECUTION_ID)
				.fetchSize(50);
	}

	/**
	 * Holds the slice's execution ids and issue list ids. It serves as the FROM of the spine, the
	 * source of the step CTE and the key table for execution custom field values.
	 */
	private CommonTableExpression<Record2<Long, Long>> getExecutionCte(List<Long> executionIds) {
		return name(CTE_EXECUTION)
				.as(
						DSL.select(EXECUTION.EXECUTION_ID, EXECUTION.ISSUE_LIST_ID)
								.from(EXECUTION)
								.where(EXECUTION.EXECUTION_ID.in(executionIds)));
	}

	/**
	 * Inner joins keep only executions that have steps; a step-less execution adds nothing here.
	 */
	private CommonTableExpression<Record2<Long, Long>> getExecutionStepCte(
			CommonTableExpression<Record2<Long, Long>> executionCte) {
		return name(CTE_EXECUTION_STEP)
				.as(
						DSL.select(EXECUTION_STEP.EXECUTION_STEP_ID, EXECUTION_STEP.ISSUE_LIST_ID)
								.from(executionCte)
								.join(EXECUTION_EXECUTION_STEPS)
								.on(
										EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(
												executionCte.field(EXECUTION.EXECUTION_ID)))
								.join(EXECUTION_STEP)
								.on(
										EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(
												EXECUTION_STEP.EXECUTION_STEP_ID)));
	}

	/**
	 * Builds the BindableEntity.EXECUTION custom field table keyed by the execution CTE's
	 * execution id column.
	 */
	private Optional<ExportCufTableDto> getExecutionCufTable(
			CommonTableExpression<Record2<Long, Long>> executionCte,
			Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {
		return ExportCufTableDto.toExportCufValueTableDto(
				executionCte,
				executionCte.field(EXECUTION.EXECUTION_ID),
				exportCufByEntity,
				BindableEntity.EXECUTION,
				TAG_VALUE_SEPARATOR);
	}

	/**
	 * Uses the overload that also takes the spine's EXECUTION_STEP.EXECUTION_STEP_ID alongside the
	 * step CTE's own step id column.
	 */
	private Optional<ExportCufTableDto> getExecutionStepCufTable(
			CommonTableExpression<Record2<Long, Long>> executionStepCte,
			Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {
		return ExportCufTableDto.toExportCufValueTableDto(
				executionStepCte,
				executionStepCte.field(EXECUTION_STEP.EXECUTION_STEP_ID),
				EXECUTION_STEP.EXECUTION_STEP_ID,
				exportCufByEntity,
				BindableEntity.EXECUTION_STEP,
				TAG_VALUE_SEPARATOR);
	}

	/**
	 * Collects, in one unsliced query, the attachment list id of every matching execution, using
	 * the same automation filter as executionIdQuery. The derived table then goes to the inherited
	 * writeAttachmentToPivot together with writingAttachmentConsumer.
	 */
	@Override
	public void writeExecutionAttachments(
			Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer) {
		// The column is aliased to the name of ATTACHMENT_LIST.ATTACHMENT_LIST_ID, so all three
		// write methods give writeAttachmentToPivot a table with the same column.
		Table<Record1<Long>> executionTable =
				DSL.select(EXECUTION.ATTACHMENT_LIST_ID.as(ATTACHMENT_LIST.ATTACHMENT_LIST_ID))
						.from(PROJECT)
						.join(TEST_PLAN)
						.on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
						.join(TEST_PLAN_ITEM)
						.on(TEST_PLAN.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
						.join(EXECUTION)
						.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
						.leftJoin(AUTOMATED_EXECUTION_EXTENDER)
						.on(EXECUTION.EXECUTION_ID.eq(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID))
						.where(PROJECT.PROJECT_ID.in(projectIds))
						.and(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.isNull())
						.asTable();

		writeAttachmentToPivot(executionTable, writingAttachmentConsumer);
	}

	/**
	 * Like writeExecutionAttachments, but joined through the step link table: only executions with
	 * steps contribute, and each step adds its own attachment list id.
	 */
	@Override
	public void writeExecutionStepAttachments(
			Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer) {
		Table<Record1<Long>> stepTable =
				DSL.select(EXECUTION_STEP.ATTACHMENT_LIST_ID.as(ATTACHMENT_LIST.ATTACHMENT_LIST_ID))
						.from(PROJECT)
						.join(TEST_PLAN)
						.on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
						.join(TEST_PLAN_ITEM)
						.on(TEST_PLAN.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
						.join(EXECUTION)
						.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
						.join(EXECUTION_EXECUTION_STEPS)
						.on(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.eq(EXECUTION.EXECUTION_ID))
						.join(EXECUTION_STEP)
						.on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
						.leftJoin(AUTOMATED_EXECUTION_EXTENDER)
						.on(EXECUTION.EXECUTION_ID.eq(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID))
						.where(PROJECT.PROJECT_ID.in(projectIds))
						.and(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.isNull())
						.asTable();

		writeAttachmentToPivot(stepTable, writingAttachmentConsumer);
	}

	/**
	 * The inner join on SESSION_NOTE limits this to executions with notes; each note adds its own
	 * attachment list id.
	 */
	@Override
	public void writeSessionNoteAttachments(
			Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer) {
		Table<Record1<Long>> sessionNoteTable =
				DSL.select(SESSION_NOTE.ATTACHMENT_LIST_ID.as(ATTACHMENT_LIST.ATTACHMENT_LIST_ID))
						.from(PROJECT)
						.join(TEST_PLAN)
						.on(PROJECT.CL_ID.eq(TEST_PLAN.CL_ID))
						.join(TEST_PLAN_ITEM)
						.on(TEST_PLAN.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
						.join(EXECUTION)
						.on(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
						.join(SESSION_NOTE)
						.on(EXECUTION.EXECUTION_ID.eq(SESSION_NOTE.EXECUTION_ID))
						.leftJoin(AUTOMATED_EXECUTION_EXTENDER)
						.on(EXECUTION.EXECUTION_ID.eq(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID))
						.where(PROJECT.PROJECT_ID.in(projectIds))
						.and(AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID.isNull())
						.asTable();

		writeAttachmentToPivot(sessionNoteTable, writingAttachmentConsumer);
	}

	/**
	 * Ten plans, one per spill key. Each pairs the key and payload class with a child query over
	 * the slice ids and a mapper to SpillRow(execution id, second key, payload). The second key is
	 * null for execution-level children and is the step or note id otherwise. getExecution and its
	 * helpers call drainFor with one or two ids to match.
	 */
	private List<SpillPlan<?>> spillPlans(List<Long> sliceIds) {
		return List.of(
				new SpillPlan<>(
						EXECUTION_ISSUES,
						IssuePivot.class,
						executionIssueQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										null,
										executionWorkspaceConverterService.issueRecordToIssuePivot(record))),
				new SpillPlan<>(
						STEP_ISSUES,
						IssuePivot.class,
						stepIssueQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(EXECUTION_STEP.EXECUTION_STEP_ID),
										executionWorkspaceConverterService.issueRecordToIssuePivot(record))),
				new SpillPlan<>(
						NOTE_ISSUES,
						IssuePivot.class,
						noteIssueQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(SESSION_NOTE.NOTE_ID),
										executionWorkspaceConverterService.issueRecordToIssuePivot(record))),
				new SpillPlan<>(
						EXECUTION_ATTACHMENTS,
						AttachmentPivot.class,
						executionAttachmentQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										null,
										adminPivotConverterService.recordToAttachmentPivot(record))),
				new SpillPlan<>(
						STEP_ATTACHMENTS,
						AttachmentPivot.class,
						stepAttachmentQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(EXECUTION_STEP.EXECUTION_STEP_ID),
										adminPivotConverterService.recordToAttachmentPivot(record))),
				new SpillPlan<>(
						NOTE_ATTACHMENTS,
						AttachmentPivot.class,
						noteAttachmentQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(SESSION_NOTE.NOTE_ID),
										adminPivotConverterService.recordToAttachmentPivot(record))),
				new SpillPlan<>(
						SESSION_EVENTS,
						SessionEventPivot.class,
						sessionEventQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										null,
										executionWorkspaceConverterService
												.exploratoryEventRecordToSessionEventPivot(record))),
				new SpillPlan<>(
						SESSION_NOTES,
						SessionNotePivot.class,
						sessionNoteQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(SESSION_NOTE.NOTE_ID),
										executionWorkspaceConverterService.sessionNoteRecordToSessionNotePivot(
												record))),
				new SpillPlan<>(
						EXECUTION_DENORMALIZED_VALUES,
						DenormalizedValuePivot.class,
						executionDenormalizedValueQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										null,
										adminPivotConverterService.toDenormalizedValuePivot(record, TAG_VALUES))),
				new SpillPlan<>(
						STEP_DENORMALIZED_VALUES,
						DenormalizedValuePivot.class,
						stepDenormalizedValueQuery(sliceIds),
						record ->
								new SpillRow<>(
										record.get(EXECUTION.EXECUTION_ID),
										record.get(EXECUTION_STEP.EXECUTION_STEP_ID),
										adminPivotConverterService.toDenormalizedValuePivot(
												record, TAG_VALUES))));
	}

	/**
	 * Builds and emits one execution from its spine rows. Execution columns are read from the
	 * first row only, since every row of an execution repeats them. getFirst throws on an empty
	 * list, so entityRows must hold at least one row.
	 */
	private void getExecution(
			List<Record> entityRows,
			SpillBundle spills,
			Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
			Consumer<ExecutionPivot> writingToJsonConsumer) {
		Record first = entityRows.getFirst();
		Long executionId = first.get(EXECUTION.EXECUTION_ID);
		ExecutionPivot executionPivot = executionWorkspaceConverterService.executionRecordToExecutionPivot(first);
		// The execution's custom field columns are also repeated on every row, so the first row is
		// enough.
		appendCustomFieldValues(first, executionPivot, BindableEntity.EXECUTION, exportCufDtoByEntity);

		// Each execution-level child list is taken from its spill by execution id alone, matching
		// the null second key its SpillPlan gave those rows.
		executionPivot.setIssues(spills.get(EXECUTION_ISSUES).drainFor(executionId));
		executionPivot.setAttachments(spills.get(EXECUTION_ATTACHMENTS).drainFor(executionId));
		executionPivot.setSessionEventPivots(spills.get(SESSION_EVENTS).drainFor(executionId));
		executionPivot.setDenormalizedValues(spills.get(EXECUTION_DENORMALIZED_VALUES).drainFor(executionId));
		// Steps come from the spine rows already in hand; only their issues, attachments and
		// values come from spills.
		executionPivot.setExecutionSteps(toExecutionSteps(entityRows, executionId, spills, exportCufDtoByEntity));
		executionPivot.setSessionNotePivots(toSessionNotes(executionId, spills));

		// The pivot goes to the consumer as soon as it is complete; nothing is kept in this DAO
		// between executions.
		writingToJsonConsumer.accept(executionPivot);
	}

	// A step-less execution yields a single row with a null step id, which is skipped here.
	private List<ExecutionStepPivot> toExecutionSteps(
			List<Record> entityRows,
			Long executionId,
			SpillBundle spills,
			Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity) {
		// Copied into an ArrayList because Stream.toList returns an unmodifiable list, which sort
		// would reject.
		List<Record> stepRecords =
				new ArrayList<>(
						entityRows.stream()
								.filter(record -> record.get(EXECUTION_STEP.EXECUTION_STEP_ID) != null)
								.toList());
		// Restores step order, which the spine does not sort by. The step-level child queries sort
		// by the same EXECUTION_STEP_ORDER, so steps ask for their children in the order those
		// rows were fetched. Rows with orders 2, 0, 1 are visited as 0, 1, 2.
		stepRecords.sort(
				Comparator.comparing(
						record -> record.get(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER)));

		List<ExecutionStepPivot> steps = new ArrayList<>(stepRecords.size());
		for (Record stepRecord : stepRecords) {
			steps.add(toExecutionStep(stepRecord, executionId, spills, exportCufDtoByEntity));
		}
		return steps;
	}

	private ExecutionStepPivot toExecutionStep(
			Record record,
			Long executionId,
			SpillBundle spills,
			Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity) {
		// Builds one step from its spine row and reads the step custom field columns from that
		// same row.
		ExecutionStepPivot executionStepPivot =
				executionWorkspaceConverterService.executionStepRecordToExecutionStepPivot(record);
		appendCustomFieldValues(record, executionStepPivot, BindableEntity.EXECUTION_STEP, exportCufDtoByEntity);

		// Step children are looked up by execution id and step id, the two keys their SpillPlans
		// set.
		Long stepId = record.get(EXECUTION_STEP.EXECUTION_STEP_ID);
		executionStepPivot.setIssues(spills.get(STEP_ISSUES).drainFor(executionId, stepId));
		executionStepPivot.setAttachments(spills.get(STEP_ATTACHMENTS).drainFor(executionId, stepId));
		executionStepPivot.setDenormalizedValues(spills.get(STEP_DENORMALIZED_VALUES).drainFor(executionId, stepId));
		return executionStepPivot;
	}

	// Reads the execution's session notes and attaches their issues and attachments.
	private List<SessionNotePivot> toSessionNotes(Long executionId, SpillBundle spills) {
		List<SessionNotePivot> sessionNotes = new ArrayList<>();
		Spill<SessionNotePivot> noteSpill = spills.get(SESSION_NOTES);
		// Loops while the note spill still has a row for this execution. The loop ends only
		// because each readRow moves past the row it returns; an execution without notes gets an
		// empty list.
		while (noteSpill.hasRowFor(executionId)) {
			SpillRow<SessionNotePivot> row = noteSpill.readRow();
			SessionNotePivot sessionNotePivot = row.payload();
			// The note id carried as the row's second key picks out this note's issues and
			// attachments. Notes arrive by NOTE_ORDER, the order noteIssueQuery and
			// noteAttachmentQuery also use.
			sessionNotePivot.setIssues(spills.get(NOTE_ISSUES).drainFor(executionId, row.key2()));
			sessionNotePivot.setAttachments(spills.get(NOTE_ATTACHMENTS).drainFor(executionId, row.key2()));
			sessionNotes.add(sessionNotePivot);
		}
		return sessionNotes;
	}
}
