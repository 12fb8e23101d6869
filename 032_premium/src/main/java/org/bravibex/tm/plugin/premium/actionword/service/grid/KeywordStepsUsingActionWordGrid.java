package org.bravibex.tm.plugin.premium.actionword.service.grid;

import static org.jooq.impl.DSL.ifnull;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_AUTOMATION_REQUEST_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_IN_BIN;

import java.util.Arrays;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.SortField;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;
import org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants;

/**
 * Lists every keyword step that calls the given action word, with its test case, project, deduced
 * keyword type and automation status.
 */
public class KeywordStepsUsingActionWordGrid extends AbstractGrid {

	private static final String AUTOMATION_STATUS = "AUTOMATION_STATUS";
	private static final String REMOTE_STATUS = "REMOTE_STATUS";
	private static final String DEDUCED_KEYWORD_TYPE = "KEYWORD_TYPE";
	private static final String GIVEN = "GIVEN";
	private static final String WHEN = "WHEN";
	private static final String THEN = "THEN";
	private static final String AND = "AND";
	private static final String BUT = "BUT";
	private static final String UNDEFINED = "UNDEFINED";
	private static final String PREVIOUS_STEP = "previous_step";
	private static final String PREVIOUS_KEYWORD_STEP = "previous_keyword_step";

	private final long actionWordId;

	public KeywordStepsUsingActionWordGrid(long actionWordId) {
		this.actionWordId = actionWordId;
	}

	@Override
	protected List<GridColumn> getColumns() {
		return Arrays.asList(
			new GridColumn(KEYWORD_TEST_STEP.TEST_STEP_ID.as("ID")),
			new GridColumn(TEST_CASE.TCLN_ID.as("TEST_CASE_ID")),
			new GridColumn(TEST_CASE_LIBRARY_NODE.NAME.as("TEST_CASE_NAME")),
			new GridColumn(PROJECT.NAME.as("PROJECT_NAME")),
			new GridColumn(TEST_CASE.REFERENCE),
			new GridColumn(TEST_CASE.TC_STATUS.as("STATUS")),
			new GridColumn(TEST_CASE.IMPORTANCE),
			new GridColumn(TEST_CASE_STEPS.STEP_ORDER),
			new GridColumn(getResolvedKeywordType().as(DEDUCED_KEYWORD_TYPE)),
			new GridColumn(getAutomationStatus().as(AUTOMATION_STATUS)),
			new GridColumn(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_STATUS.as(REMOTE_STATUS)),
			new GridColumn(PROJECT.ALLOW_AUTOMATION_WORKFLOW),
			new GridColumn(TEST_CASE.AUTOMATABLE),
			new GridColumn(TCLN_IN_BIN.as("DELETED")));
	}

	@Override
	protected Table<?> getTable() {
		return TEST_CASE
			.innerJoin(TEST_CASE_STEPS).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID))
			.innerJoin(KEYWORD_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(KEYWORD_TEST_STEP.TEST_STEP_ID))
			.innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.innerJoin(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.leftJoin(AUTOMATION_REQUEST).on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID))
			.leftJoin(REMOTE_AUTOMATION_REQUEST_EXTENDER).on(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID.eq(REMOTE_AUTOMATION_REQUEST_EXTENDER.AUTOMATION_REQUEST_ID))
			.asTable();
	}

	/**
	 * Deduce the keyword type from the keyword value and the context of the keyword step
	 * <ul>
	 *	 <li>If the keyword is GIVEN WHEN THEN, return the keyword value directly</li>
	 *	 <li>If the keyword is AND BUT, search for the previous keyword step to inherit the keyword type</li>
	 * </ul>
	 *
	 * @return resolved keyword type
	 */
	private Field<String> getResolvedKeywordType() {
		// Keywords other than the five known values fall through to UNDEFINED instead of being
		// shown raw.
		return DSL.choose()
			.when(isDirectKeyword(), KEYWORD_TEST_STEP.KEYWORD)
			.when(isConnectingKeyword(), getInheritedKeywordType())
			.otherwise(UNDEFINED);
	}

	private Condition isDirectKeyword() {
		return KEYWORD_TEST_STEP.KEYWORD.in(GIVEN, WHEN, THEN);
	}

	private Condition isConnectingKeyword() {
		return KEYWORD_TEST_STEP.KEYWORD.in(AND, BUT);
	}

	/**
	 * Inherit keyword type from the last KEYWORD_TEST_STEP that isn't AND or BUT for AND or BUT KEYWORD_TEST_STEP in a test case
	 * @return inherited keyword type or UNDEFINED
	 */
	private Field<String> getInheritedKeywordType() {
		// Correlated subquery: for an AND or BUT step, picks the nearest earlier non-connecting
		// keyword in the same test case; when there is none (the connecting step comes first),
		// coalesce yields UNDEFINED.
		return DSL.coalesce(DSL.select(KEYWORD_TEST_STEP.as(PREVIOUS_KEYWORD_STEP).KEYWORD)
				.from(TEST_CASE_STEPS.as(PREVIOUS_STEP))
				.join(KEYWORD_TEST_STEP.as(PREVIOUS_KEYWORD_STEP)).on(TEST_CASE_STEPS.as(PREVIOUS_STEP).STEP_ID.eq(KEYWORD_TEST_STEP.as(PREVIOUS_KEYWORD_STEP).TEST_STEP_ID))
				.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID))
				.where(getPreviousStepConditions())
				.and(ConditionsConstants.TCLN_NOT_IN_BIN)
				.orderBy(TEST_CASE_STEPS.as(PREVIOUS_STEP).STEP_ORDER.desc())
				.limit(1)
				.asField(),
			UNDEFINED);
	}

	/**
	 * This builds the set of conditions needed to extract the previous KEYWORD_TEST_STEP that isn't AND or BUT in the same test case
	 * @return conditions needed to find the previous KEYWORD_TEST_STEP
	 */
	private Condition getPreviousStepConditions() {
		// The aliases keep the inner TEST_CASE_STEPS and KEYWORD_TEST_STEP distinct from the outer
		// row; without them the comparison would be against the step itself.
		return TEST_CASE_STEPS.as(PREVIOUS_STEP).TEST_CASE_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID)
			.and(TEST_CASE_STEPS.as(PREVIOUS_STEP).STEP_ORDER.lt(TEST_CASE_STEPS.STEP_ORDER))
			.and(KEYWORD_TEST_STEP.as(PREVIOUS_KEYWORD_STEP).KEYWORD.notIn(AND, BUT));
	}

	/**
	 * get the remote status of the automation request if it exists, otherwise get the request status
	 * @return current defined automation request status
	 */
	private Field<?> getAutomationStatus() {
		// A remote status takes precedence; the request status is used only when no remote
		// extender row exists, and both are null without an automation request.
		return ifnull(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_STATUS, AUTOMATION_REQUEST.REQUEST_STATUS);
	}

	@Override
	protected Field<?> getIdentifier() {
		// Refers to the "ID" alias declared in getColumns, so renaming that alias breaks the
		// identifier.
		return DSL.field("ID");
	}

	@Override
	protected Field<?> getProjectIdentifier() {
		return null;
	}

	@Override
	protected SortField<?> getDefaultOrder() {
		// Sorts by the project name, case-insensitively.
		return DSL.upper(PROJECT.NAME).asc();
	}

	@Override
	protected Condition craftInvariantFilter() {
		return KEYWORD_TEST_STEP.ACTION_WORD_ID.eq(actionWordId);
	}
}
