package org.bravibex.tm.plugin.report.campaignassessment.data;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Records;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.plugin.report.campaignassessment.dto.AbstractTupleTemplate;
import org.bravibex.tm.plugin.report.campaignassessment.dto.GeneratedDates;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;
import org.bravibex.tm.plugin.report.campaignassessment.dto.IterationInfo;
import org.bravibex.tm.plugin.report.campaignassessment.dto.IterationTupleTemplate;
import org.bravibex.tm.plugin.report.campaignassessment.form.IterationFormParameter;
import org.bravibex.tm.plugin.report.campaignassessment.form.MultiSelectionConfig;

/**
 * The model of the iteration assessment report: for each chosen iteration, its header, the statistics of its test plan
 * (items per execution status, progress, success), the requirements that it verifies with theirs, and as the form asks
 * the statistics and items of its test suites, the anomalies declared on its executions and the annex of its test
 * cases. The campaign report builds its iterations with the same pieces.
 */
@Component
public class IterationReportDataBuilder {

	/**
	 * The statuses of an item that has not been executed yet.
	 */
	private static final List<String> NOT_RUN = List.of("READY", "RUNNING");

	private static final List<String> SUCCESSFUL = List.of("SUCCESS", "WARNING");

	private final DSLContext dsl;

	private final I18nHelper i18nHelper;

	public IterationReportDataBuilder(DSLContext dsl, I18nHelper i18nHelper) {
		this.dsl = dsl;
		this.i18nHelper = i18nHelper;
	}

	public Map<String, Object> build(Map<String, Criteria> criteria, Map<String, Object> result) {
		List<Long> iterationIds = ids(criteria.get(IterationFormParameter.ITERATION_IDS.getKey()));
		boolean suiteDetails = checked(criteria.get(IterationFormParameter.INCLUDE_TEST_SUITE_DETAIL.getKey()));
		boolean anomalies = checked(criteria.get("includeAnomaliesDetails"));
		boolean annex = checked(criteria.get(IterationFormParameter.INCLUDE_ANNEX.getKey()));

		List<Map<String, Object>> iterations = iterationInfos(ITERATION.ITERATION_ID.in(iterationIds)).stream()
			.map(info -> {
				List<IterationTupleTemplate> rows = iterationRows(info.getId());
				Map<String, Object> iteration = iteration(info, rows, anomalies, annex);
				if (suiteDetails) {
					iteration.put("testSuites", testSuites(rows));
				}
				return iteration;
			}).toList();

		Map<String, Object> data = header(i18nHelper.translate("report.iteration.report.label"), anomalies, annex);
		data.put("includeTestSuiteDetail", suiteDetails);
		data.put(MultiSelectionConfig.ITERATIONS.getSelectionInnerKey(), iterations);
		return data;
	}

	/**
	 * What the models of both reports hold beside their campaigns or iterations: the generation dates, the file name,
	 * the options.
	 */
	Map<String, Object> header(String label, boolean anomalies, boolean annex) {
		GeneratedDates dates = i18nHelper.buildGeneratedDates();
		Map<String, Object> data = new HashMap<>();
		data.put("generatedFileName", label + "_" + dates.fileNameFormat());
		data.put("generatedDateFirstPage", dates.firstPageFormat());
		data.put("generatedDateBottomPage", dates.bottomPageFormat());
		data.put("includeAnomaliesDetails", anomalies);
		data.put("includeAnnex", annex);
		return data;
	}

	/**
	 * The iterations that meet the condition, in their campaigns' order.
	 */
	List<IterationInfo> iterationInfos(Condition condition) {
		return dsl.select(ITERATION.ITERATION_ID, ITERATION.REFERENCE, ITERATION.NAME, ITERATION.DESCRIPTION,
				ITERATION.SCHEDULED_START_DATE, ITERATION.SCHEDULED_END_DATE, ITERATION.ACTUAL_START_DATE,
				ITERATION.ACTUAL_END_DATE, CAMPAIGN_ITERATION.CAMPAIGN_ID, PROJECT.PROJECT_ID, PROJECT.NAME,
				PROJECT.BUGTRACKER_ID)
			.from(ITERATION)
			.join(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(CAMPAIGN_LIBRARY_NODE.PROJECT_ID))
			.where(condition)
			.orderBy(CAMPAIGN_ITERATION.CAMPAIGN_ID, CAMPAIGN_ITERATION.ITERATION_ORDER)
			.fetch(Records.mapping(IterationInfo::new));
	}

	/**
	 * One row per test plan item of the iteration, test suite that holds it and requirement version that its test case
	 * verifies.
	 */
	private List<IterationTupleTemplate> iterationRows(long iterationId) {
		List<IterationTupleTemplate> rows = dsl.select(TEST_SUITE.ID, TEST_SUITE.NAME, TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID,
				TEST_PLAN_ITEM.EXECUTION_STATUS, TEST_PLAN_ITEM.LAST_EXECUTED_ON, TEST_CASE_LIBRARY_NODE.TCLN_ID,
				TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE.IMPORTANCE, TEST_CASE.REFERENCE,
				REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID,
				REQUIREMENT_VERSION.RES_ID, RESOURCE.NAME, REQUIREMENT_VERSION.CRITICALITY, REQUIREMENT_VERSION.REFERENCE)
			.from(ITERATION)
			.join(TEST_PLAN_ITEM).on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(ITERATION.TEST_PLAN_ID).and(TEST_PLAN_ITEM.DELETED.isFalse()))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.leftJoin(TEST_SUITE_TEST_PLAN_ITEM).on(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
			.leftJoin(TEST_SUITE).on(TEST_SUITE.ID.eq(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID))
			.leftJoin(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE.TCLN_ID))
			.leftJoin(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))
			.leftJoin(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.where(ITERATION.ITERATION_ID.eq(iterationId))
			.orderBy(TEST_PLAN_ITEM.ITEM_ORDER, TEST_SUITE_TEST_PLAN_ITEM.TEST_PLAN_ORDER)
			.fetch(Records.mapping(IterationTupleTemplate::new));
		rows.forEach(row -> row.setIterationId(iterationId));
		return rows;
	}

	/**
	 * An iteration: its header (texts that it lacks are empty, so that a template doesn't read those of the campaign
	 * around it), the statistics and requirements of the rows of its test plan, its anomalies and annex
	 * when asked.
	 */
	Map<String, Object> iteration(IterationInfo info, List<? extends AbstractTupleTemplate> rows, boolean anomalies,
								  boolean annex) {
		Map<String, Object> iteration = new HashMap<>();
		iteration.put("id", info.getId());
		iteration.put("reference", Objects.toString(info.getReference(), ""));
		iteration.put("name", info.getName());
		iteration.put("description", Objects.toString(info.getDescription(), ""));
		iteration.put("projectName", info.getProjectName());
		iteration.put("scheduledStartDate", i18nHelper.translateDateShort(info.getScheduledStartDate()));
		iteration.put("scheduledEndDate", i18nHelper.translateDateShort(info.getScheduledEndDate()));
		iteration.put("actualStartDate", i18nHelper.translateDateShort(info.getActualStartDate()));
		iteration.put("actualEndDate", i18nHelper.translateDateShort(info.getActualEndDate()));
		addDetails(iteration, rows, anomalies, annex);
		return iteration;
	}

	/**
	 * Puts the statistics, the requirements, and as asked the anomalies and the annex of the rows of a campaign or an
	 * iteration.
	 */
	void addDetails(Map<String, Object> node, List<? extends AbstractTupleTemplate> rows, boolean anomalies,
					boolean annex) {
		node.put("statistics", statistics(rows));
		node.put("requirements", requirements(rows));
		if (anomalies) {
			node.put("anomalies", anomalies(rows));
		}
		if (annex) {
			node.put("annex", annex(rows));
		}
	}

	/**
	 * The items of the rows, each once: their number, how many were executed and succeeded, the number per status.
	 */
	Map<String, Object> statistics(List<? extends AbstractTupleTemplate> rows) {
		Collection<String> statuses = byItem(rows).values().stream().map(AbstractTupleTemplate::getExecutionStatus).toList();
		long total = statuses.size();
		long executed = statuses.stream().filter(status -> !NOT_RUN.contains(status)).count();
		long success = statuses.stream().filter(SUCCESSFUL::contains).count();
		Map<String, Object> statistics = new HashMap<>();
		statistics.put("total", total);
		statistics.put("executed", executed);
		statistics.put("success", success);
		statistics.put("failure", statuses.stream().filter("FAILURE"::equals).count());
		statistics.put("blocked", statuses.stream().filter("BLOCKED"::equals).count());
		statistics.put("notRun", total - executed);
		statistics.put("progress", total == 0 ? 0 : executed * 100 / total);
		statistics.put("successRate", executed == 0 ? 0 : success * 100 / executed);
		statistics.put("statuses", statuses.stream().collect(Collectors.groupingBy(Function.identity(), LinkedHashMap::new,
				Collectors.counting()))
			.entrySet().stream().map(entry -> Map.of("status", entry.getKey(), "count", entry.getValue())).toList());
		return statistics;
	}

	/**
	 * The requirement versions that the test cases of the rows verify, each with the statistics of its items.
	 */
	List<Map<String, Object>> requirements(List<? extends AbstractTupleTemplate> rows) {
		return rows.stream().filter(row -> row.getReqVersionId() != null)
			.collect(Collectors.groupingBy(AbstractTupleTemplate::getReqVersionId, LinkedHashMap::new, Collectors.toList()))
			.values().stream().map(requirementRows -> {
				AbstractTupleTemplate first = requirementRows.getFirst();
				Map<String, Object> requirement = new HashMap<>();
				requirement.put("reference", Objects.toString(first.getReqVersionReference(), ""));
				requirement.put("name", first.getReqVersionName());
				requirement.put("criticality", first.getReqVersionCriticality());
				requirement.put("statistics", statistics(requirementRows));
				return requirement;
			}).toList();
	}

	/**
	 * The test suites of the rows, each with the statistics and the items of its rows.
	 */
	private List<Map<String, Object>> testSuites(List<IterationTupleTemplate> rows) {
		return rows.stream().filter(row -> row.getSuiteId() != null)
			.collect(Collectors.groupingBy(IterationTupleTemplate::getSuiteId, LinkedHashMap::new, Collectors.toList()))
			.values().stream().map(suiteRows -> {
				Map<String, Object> suite = new HashMap<>();
				suite.put("name", suiteRows.getFirst().getSuiteName());
				suite.put("statistics", statistics(suiteRows));
				suite.put("items", items(suiteRows));
				return suite;
			}).toList();
	}

	/**
	 * The items of the rows, each once: its test case, its status, its last execution date.
	 */
	List<Map<String, Object>> items(List<? extends AbstractTupleTemplate> rows) {
		return byItem(rows).values().stream().map(row -> {
			Map<String, Object> item = new HashMap<>();
			item.put("tcReference", row.getTcReference());
			item.put("tcName", row.getTcName());
			item.put("tcImportance", row.getTcImportance());
			item.put("executionStatus", row.getExecutionStatus());
			item.put("executionDate", i18nHelper.translateDateShort(row.getExecutionDate()));
			return item;
		}).toList();
	}

	/**
	 * The issues declared on the executions of the items of the rows: the bug tracker, the issue's key there, the
	 * execution.
	 */
	private List<Map<String, Object>> anomalies(List<? extends AbstractTupleTemplate> rows) {
		return dsl.select(THIRD_PARTY_SERVER.NAME, ISSUE.REMOTE_ISSUE_ID, EXECUTION.NAME)
			.from(ISSUE)
			.join(EXECUTION).on(EXECUTION.ISSUE_LIST_ID.eq(ISSUE.ISSUE_LIST_ID))
			.join(THIRD_PARTY_SERVER).on(THIRD_PARTY_SERVER.SERVER_ID.eq(ISSUE.BUGTRACKER_ID))
			.where(EXECUTION.TEST_PLAN_ITEM_ID.in(byItem(rows).keySet()))
			.orderBy(ISSUE.ISSUE_ID)
			.fetch(record -> Map.<String, Object>of("bugtracker", record.value1(), "remoteIssueId", record.value2(),
				"execution", record.value3()));
	}

	/**
	 * The test cases of the rows, each once, with the requirement versions that it verifies.
	 */
	private List<Map<String, Object>> annex(List<? extends AbstractTupleTemplate> rows) {
		return rows.stream()
			.collect(Collectors.groupingBy(AbstractTupleTemplate::getTcId, LinkedHashMap::new, Collectors.toList()))
			.values().stream().map(testCaseRows -> {
				AbstractTupleTemplate first = testCaseRows.getFirst();
				Map<String, Object> testCase = new HashMap<>();
				testCase.put("tcReference", first.getTcReference());
				testCase.put("tcName", first.getTcName());
				testCase.put("tcImportance", first.getTcImportance());
				testCase.put("requirements", testCaseRows.stream().filter(row -> row.getReqVersionId() != null)
					.collect(Collectors.toMap(AbstractTupleTemplate::getReqVersionId,
						row -> Map.of("reference", Objects.toString(row.getReqVersionReference(), ""),
							"name", row.getReqVersionName()), (one, other) -> one, LinkedHashMap::new))
					.values());
				return testCase;
			}).toList();
	}

	private static Map<Long, AbstractTupleTemplate> byItem(List<? extends AbstractTupleTemplate> rows) {
		return rows.stream().collect(Collectors.toMap(AbstractTupleTemplate::getItpiId, Function.identity(),
			(one, other) -> one, LinkedHashMap::new));
	}

	/**
	 * The ids that a tree picker gives, as numbers or as their text.
	 */
	static List<Long> ids(Criteria criteria) {
		return ((Collection<?>) criteria.getValue()).stream().map(id -> Long.valueOf(id.toString())).toList();
	}

	/**
	 * Whether a check box is checked, its value given as a boolean or as its text.
	 */
	static boolean checked(Criteria criteria) {
		return criteria != null && Boolean.parseBoolean(String.valueOf(criteria.getValue()));
	}
}
