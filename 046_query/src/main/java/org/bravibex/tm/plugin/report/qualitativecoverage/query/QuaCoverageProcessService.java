/*
 * Runs the read-only jOOQ queries behind a qualitative coverage report: the campaigns of a project
 * (optionally narrowed to milestones), the iterations of a campaign, the test suites of an
 * iteration, project and milestone lookups, and per-requirement execution counts at campaign,
 * iteration or test-suite scope. Each requirement query builds seven grouped subqueries, one per
 * status group, that count test plan items per verified requirement version inside that scope. It
 * then left-joins them onto the requirement versions reachable from the scope, so a version with
 * no item in a group shows 0 rather than dropping out. The injected DSLContext is the only shared
 * state, and no call order is required.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.DISABLED_EXECUTION_STATUS;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.MILESTONE_CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.tables.TestCaseLibraryNode.TEST_CASE_LIBRARY_NODE;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.ResultQuery;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.ExecutionStatus;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageIterationBean;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageProjectBean;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageRequirementBean;
import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageTestSuiteBean;
import org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants;

/**
 * Each public method executes at most one SQL statement; the subquery builders only assemble
 * derived tables that run as part of the requirement queries.
 */
@Service
public class QuaCoverageProcessService {
  /**
   * COUNTS and ID must equal the aliases "counts" and "id" hard-coded in the three subquery
   * builders, because the outer queries look those columns up by name; renaming one side alone
   * leaves the lookup without a field.
   */
  public static final String COUNTS = "counts";
  /**
   * RES_ID and NAME are looked up by name on the aliased RESOURCE table, so they must match its
   * real column names.
   */
  public static final String RES_ID = "RES_ID";
  /**
   * Compared with PROJECT.PROJECT_TYPE in getProject and getProjectIds; projects of any other type
   * are excluded from both.
   */
  public static final String PROJECT_TYPE = "P";
  public static final String ID = "id";
  public static final String NAME = "NAME";
  /**
   * These aliases name the seven derived tables joined into one statement, so each must stay
   * distinct within a query.
   */
  public static final String SUCCESS = "success";
  public static final String FAILURE = "failure";
  public static final String UNTESTABLE = "untestable";
  public static final String BLOCKED = "blocked";
  public static final String SETTLED = "settled";
  public static final String RUNNING = "running";
  public static final String READY = "ready";
  /**
   * fetchInto maps result columns onto the bean by name, so these aliases and the ExecutionStatus
   * names used for the count columns must line up with the bean's properties.
   */
  public static final String REQUIREMENT_ID = "REQUIREMENT_ID";
  public static final String REQUIREMENT_NAME = "REQUIREMENT_NAME";
  public static final String REQUIREMENT_REF = "REQUIREMENT_REF";
  public static final String REQUIREMENT_VERSION_NUMBER = "REQUIREMENT_VERSION_NUMBER";
  public static final String CRITICALITY = "CRITICALITY";

  /**
   * Only field; the service holds no per-request state.
   */
  private final DSLContext dsl;

  @Inject
  protected QuaCoverageProcessService(DSLContext dsl) {
    this.dsl = dsl;
  }

  /**
   * Returns every library node of the project with its name, whether or not it has a CAMPAIGN row,
   * because the left join adds no filter. selectDistinct collapses rows repeated by the join, so
   * intoMap, which rejects repeated keys, sees each id once. An unknown project gives an empty
   * map.
   */
  public Map<Long, String> getCampaignsByProject(Long projectId) {
    return dsl.selectDistinct(
            CAMPAIGN_LIBRARY_NODE.CLN_ID,
            CAMPAIGN_LIBRARY_NODE.NAME)
          .from(CAMPAIGN_LIBRARY_NODE)
          .leftJoin(CAMPAIGN).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN.CLN_ID))
          .where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId))
          .fetch()
          .intoMap(
            CAMPAIGN_LIBRARY_NODE.CLN_ID,
            CAMPAIGN_LIBRARY_NODE.NAME);
  }

  /**
   * The WHERE test on MILESTONE_CAMPAIGN.MILESTONE_ID turns both left joins into inner ones: a
   * node with no campaign or no milestone link has a null id and fails the IN test. A campaign
   * linked to two requested milestones yields two join rows, which selectDistinct collapses. An
   * empty milestone collection renders a false IN condition in jOOQ and returns an empty map.
   */
  public Map<Long, String> getCampaignsByProjectAndMilestone(
    Long projectId,
    Collection<Integer> milestoneIds) {
    return dsl.selectDistinct(
            CAMPAIGN_LIBRARY_NODE.CLN_ID,
            CAMPAIGN_LIBRARY_NODE.NAME)
      .from(CAMPAIGN_LIBRARY_NODE)
      .leftJoin(CAMPAIGN)
      .on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN.CLN_ID))
      .leftJoin(MILESTONE_CAMPAIGN)
      .on(CAMPAIGN.CLN_ID.eq(MILESTONE_CAMPAIGN.CAMPAIGN_ID))
      .where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId))
      .and(MILESTONE_CAMPAIGN.MILESTONE_ID.in(milestoneIds))
      .fetch()
      .intoMap(
        CAMPAIGN_LIBRARY_NODE.CLN_ID,
        CAMPAIGN_LIBRARY_NODE.NAME);
  }

  /**
   * Walks requirement version, resource, coverage, test case, library node outside the bin, test
   * plan item, iteration and CAMPAIGN_ITERATION, keeping only versions covered by a test case
   * planned in an iteration of this campaign. Many join rows per version collapse under
   * selectDistinct because no plan-item column is selected. The seven status counts are then
   * attached by resource id and ordered by resource name.
   */
  public List<QuaCoverageRequirementBean> getRequirementsByCampaign(Long campaignId) {

    // The success group takes both SUCCESS and WARNING, so a WARNING item adds to the SUCCESS
    // column; there is no separate warning column.
    Table<?> success = campaignStatusSubquery(campaignId, SUCCESS, List.of(ExecutionStatus.SUCCESS, ExecutionStatus.WARNING));
    Table<?> failure = campaignStatusSubquery(campaignId, FAILURE, List.of(ExecutionStatus.FAILURE));
    Table<?> untestable = campaignStatusSubquery(campaignId, UNTESTABLE, List.of(ExecutionStatus.UNTESTABLE));
    Table<?> blocked = campaignStatusSubquery(campaignId, BLOCKED, List.of(ExecutionStatus.BLOCKED));
    Table<?> settled = campaignStatusSubquery(campaignId, SETTLED, List.of(ExecutionStatus.SETTLED));
    Table<?> running = campaignStatusSubquery(campaignId, RUNNING, List.of(ExecutionStatus.RUNNING));
    Table<?> ready = campaignStatusSubquery(campaignId, READY, List.of(ExecutionStatus.READY));

    // RESOURCE is used through the alias "rs", so its columns are reached by name through
    // field(NAME) and field(RES_ID) rather than as generated constants.
    Table<?> rs = RESOURCE.as("rs");

   // The coverage row and every subquery are matched on rs RES_ID, which equals
   // REQUIREMENT_VERSION.RES_ID, so the version's resource id is the key throughout. Example: one
   // test case covering a version, planned in two iterations of the campaign with one item SUCCESS
   // and one WARNING, gives a single row with SUCCESS 2 and every other count 0.
   @SuppressWarnings("unchecked")
   ResultQuery<?> query = (ResultQuery<?>)
          dsl.selectDistinct(
                REQUIREMENT_VERSION.REQUIREMENT_ID.as(REQUIREMENT_ID),
                rs.field(NAME).as(REQUIREMENT_NAME),
                REQUIREMENT_VERSION.REFERENCE.as(REQUIREMENT_REF),
                REQUIREMENT_VERSION.VERSION_NUMBER.as(REQUIREMENT_VERSION_NUMBER),
                REQUIREMENT_VERSION.CRITICALITY.as(CRITICALITY),
                DSL.coalesce(success.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SUCCESS.name()),
                DSL.coalesce(failure.field(COUNTS, Integer.class), 0).as(ExecutionStatus.FAILURE.name()),
                DSL.coalesce(untestable.field(COUNTS, Integer.class), 0).as(ExecutionStatus.UNTESTABLE.name()),
                DSL.coalesce(blocked.field(COUNTS, Integer.class), 0).as(ExecutionStatus.BLOCKED.name()),
                DSL.coalesce(running.field(COUNTS, Integer.class), 0).as(ExecutionStatus.RUNNING.name()),
                DSL.coalesce(ready.field(COUNTS, Integer.class), 0).as(ExecutionStatus.READY.name()),
                DSL.coalesce(settled.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SETTLED.name()))
            .from(REQUIREMENT_VERSION)
            .join(rs)
            .on(REQUIREMENT_VERSION.RES_ID.eq(rs.field(RES_ID, Long.class)))
            .join(REQUIREMENT_VERSION_COVERAGE)
            .on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(rs.field(RES_ID, Long.class)))
            .join(TEST_CASE)
            .on(TEST_CASE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
            .innerJoin(TEST_CASE_LIBRARY_NODE)
            .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
            .join(Tables.TEST_PLAN_ITEM)
            .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
            .join(Tables.ITERATION)
            .on(Tables.ITERATION.TEST_PLAN_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ID))
            .join(Tables.CAMPAIGN_ITERATION)
            .on(Tables.CAMPAIGN_ITERATION.ITERATION_ID.eq(Tables.ITERATION.ITERATION_ID))
            .leftJoin(success).on(success.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(failure).on(failure.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(untestable).on(untestable.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(blocked).on(blocked.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(settled).on(settled.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(running).on(running.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .leftJoin(ready).on(ready.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
            .where(Tables.CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
            .orderBy(rs.field(NAME));

    // Returns an empty list when no covered version is planned in the campaign.
    return query.fetchInto(QuaCoverageRequirementBean.class);
  }


  /**
   * Counts are per test plan item, not per test case: a test case planned in three iterations of
   * the campaign, all in the requested statuses, adds 3 to its version's count.
   */
  public Table<?> campaignStatusSubquery(Long campaignId, String alias, List<ExecutionStatus> execStatuses) {

    // The strings are whatever ExecutionStatus.toString yields and must match the text stored in
    // TEST_PLAN_ITEM.EXECUTION_STATUS. An empty list gives an IN condition that matches nothing,
    // so that column coalesces to 0 for every version.
    List<String> statuses = execStatuses.stream().map(Enum::toString).toList();
    Condition statusCondition = Tables.TEST_PLAN_ITEM.EXECUTION_STATUS.in(statuses);

    // The joins are left joins, but the WHERE tests on status and campaign reject the null rows
    // they would add, so the query behaves as an inner join. Because TCLN_NOT_IN_BIN sits in the
    // first ON clause, a binned test case leaves a null chain and is dropped from the counts as
    // well. Grouping by the verified version id gives one row per version.
    Table<?> query =
          dsl.selectDistinct(
                DSL.count().as("counts"),
                REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.as("id"))
            .from(REQUIREMENT_VERSION_COVERAGE)
            .leftJoin(TEST_CASE_LIBRARY_NODE)
            .on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
            .leftJoin(TEST_CASE)
            .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
            .leftJoin(Tables.TEST_PLAN_ITEM)
            .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
            .leftJoin(Tables.ITERATION)
            .on(Tables.ITERATION.TEST_PLAN_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ID))
            .leftJoin(Tables.CAMPAIGN_ITERATION)
            .on(Tables.CAMPAIGN_ITERATION.ITERATION_ID.eq(Tables.ITERATION.ITERATION_ID))
            .where(statusCondition.and(Tables.CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId)))
            .groupBy(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
            .asTable(alias);

    // Only a derived table is returned; nothing runs until the outer requirement query that joins
    // it executes.
    return query;
  }

  /**
   * Returns the campaign's iterations in ITERATION_ORDER. The left join keeps a CAMPAIGN_ITERATION
   * link even without a matching ITERATION row, in which case iterationName is null. The
   * iterationName alias is what the bean mapping reads.
   */
  public List<QuaCoverageIterationBean> getIterationsByCampaign(Long campaignId) {
    return dsl.selectDistinct(
                CAMPAIGN_ITERATION.ITERATION_ID,
                ITERATION.NAME.as("iterationName"),
                CAMPAIGN_ITERATION.ITERATION_ORDER)
              .from(CAMPAIGN_ITERATION)
              .leftJoin(ITERATION)
              .on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
              .where(CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId))
              .orderBy(CAMPAIGN_ITERATION.ITERATION_ORDER)
              .fetchInto(QuaCoverageIterationBean.class);
  }

  /**
   * Same shape as getRequirementsByCampaign, minus the CAMPAIGN_ITERATION join, with the scope
   * filter on ITERATION_ID. A version covered by test cases planned in this iteration appears
   * once, with per-item counts from iterationStatusSubquery.
   */
  public List<QuaCoverageRequirementBean> getRequirementsByIteration(Long iterationId) {

    Table<?> success = iterationStatusSubquery(iterationId, SUCCESS, List.of(ExecutionStatus.SUCCESS, ExecutionStatus.WARNING));
    Table<?> failure = iterationStatusSubquery(iterationId, FAILURE, List.of(ExecutionStatus.FAILURE));
    Table<?> untestable = iterationStatusSubquery(iterationId, UNTESTABLE, List.of(ExecutionStatus.UNTESTABLE));
    Table<?> blocked = iterationStatusSubquery(iterationId, BLOCKED, List.of(ExecutionStatus.BLOCKED));
    Table<?> settled = iterationStatusSubquery(iterationId, SETTLED, List.of(ExecutionStatus.SETTLED));
    Table<?> running = iterationStatusSubquery(iterationId, RUNNING, List.of(ExecutionStatus.RUNNING));
    Table<?> ready = iterationStatusSubquery(iterationId, READY, List.of(ExecutionStatus.READY));

    Table<?> rs = RESOURCE.as("rs");

    @SuppressWarnings("unchecked")
    ResultQuery<?> query = (ResultQuery<?>)
            dsl.selectDistinct(
                    REQUIREMENT_VERSION.REQUIREMENT_ID.as(REQUIREMENT_ID),
                    rs.field(NAME).as(REQUIREMENT_NAME),
                    REQUIREMENT_VERSION.REFERENCE.as(REQUIREMENT_REF),
                    REQUIREMENT_VERSION.VERSION_NUMBER.as(REQUIREMENT_VERSION_NUMBER),
                    REQUIREMENT_VERSION.CRITICALITY.as(CRITICALITY),
                    DSL.coalesce(success.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SUCCESS.name()),
                    DSL.coalesce(failure.field(COUNTS, Integer.class), 0).as(ExecutionStatus.FAILURE.name()),
                    DSL.coalesce(untestable.field(COUNTS, Integer.class), 0).as(ExecutionStatus.UNTESTABLE.name()),
                    DSL.coalesce(blocked.field(COUNTS, Integer.class), 0).as(ExecutionStatus.BLOCKED.name()),
                    DSL.coalesce(running.field(COUNTS, Integer.class), 0).as(ExecutionStatus.RUNNING.name()),
                    DSL.coalesce(ready.field(COUNTS, Integer.class), 0).as(ExecutionStatus.READY.name()),
                    DSL.coalesce(settled.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SETTLED.name()))
                    .from(REQUIREMENT_VERSION)
                    .join(rs)
                    .on(REQUIREMENT_VERSION.RES_ID.eq(rs.field(RES_ID, Long.class)))
                    .join(REQUIREMENT_VERSION_COVERAGE)
                    .on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(rs.field(RES_ID, Long.class)))
                    .join(TEST_CASE)
                    .on(TEST_CASE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
                    .innerJoin(TEST_CASE_LIBRARY_NODE)
                    .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
                    .join(Tables.TEST_PLAN_ITEM)
                    .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
                    .join(Tables.ITERATION)
                    .on(Tables.ITERATION.TEST_PLAN_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ID))
                    .leftJoin(success).on(success.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(failure).on(failure.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(untestable).on(untestable.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(blocked).on(blocked.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(settled).on(settled.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(running).on(running.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(ready).on(ready.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .where(Tables.ITERATION.ITERATION_ID.eq(iterationId))
                    .orderBy(rs.field(NAME));

    // Returns an empty list when no covered, non-binned test case is planned in the iteration.
    return query.fetchInto(QuaCoverageRequirementBean.class);
  }

  /**
   * Same counting rules as campaignStatusSubquery, but the CAMPAIGN_ITERATION join is dropped and
   * the filter is on the iteration. An item counts once for its version if its test plan belongs
   * to this iteration and its status is in the list.
   */
  public Table<?> iterationStatusSubquery(Long iterationId, String alias, List<ExecutionStatus> execStatuses) {

    List<String> statuses = execStatuses.stream().map(Enum::toString).toList();
    Condition statusCondition = Tables.TEST_PLAN_ITEM.EXECUTION_STATUS.in(statuses);

    Table<?> query =
            dsl.selectDistinct(
                            DSL.count().as("counts"),
                            REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.as("id"))
                    .from(REQUIREMENT_VERSION_COVERAGE)
                    .leftJoin(TEST_CASE_LIBRARY_NODE)
                    .on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
                    .leftJoin(TEST_CASE)
                    .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                    .leftJoin(Tables.TEST_PLAN_ITEM)
                    .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
                    .leftJoin(Tables.ITERATION)
                    .on(Tables.ITERATION.TEST_PLAN_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ID))
                    .where(statusCondition.and(Tables.ITERATION.ITERATION_ID.eq(iterationId)))
                    .groupBy(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
                    .asTable(alias);

    return query;
  }


  /**
   * Returns an empty list when the id does not exist or its PROJECT_TYPE differs from
   * PROJECT_TYPE.
   */
  public List<QuaCoverageProjectBean> getProject(Long projectId) {
    return dsl.selectDistinct(
            PROJECT.PROJECT_ID,
            PROJECT.NAME.as("projectName"))
        .from(PROJECT)
        .where(PROJECT.PROJECT_ID.eq(projectId))
        .and(PROJECT.PROJECT_TYPE.eq(PROJECT_TYPE))
        .fetchInto(QuaCoverageProjectBean.class);
  }

  /**
   * Returns the stored EXECUTION_STATUS strings whose CL_ID equals the given id. It does not
   * deduplicate, and it returns an empty list when nothing is stored.
   */
  public List<String> getDisabledExecutionStatus(Long projectId) {
    return dsl.select(DISABLED_EXECUTION_STATUS.EXECUTION_STATUS)
      .from(DISABLED_EXECUTION_STATUS)
      .where(DISABLED_EXECUTION_STATUS.CL_ID.eq(projectId))
      .fetch(DISABLED_EXECUTION_STATUS.EXECUTION_STATUS);
  }

  /**
   * The WHERE test on MILESTONE.MILESTONE_ID makes both left joins act as inner joins, so only
   * projects of the right type bound to at least one requested milestone come back. selectDistinct
   * keeps a project bound to several of them to a single id, and an empty collection gives an
   * empty list.
   */
  public List<Long> getProjectIds(Collection<Integer> milestoneIds) {
    return dsl.selectDistinct(
        PROJECT.PROJECT_ID)
      .from(PROJECT)
      .leftJoin(MILESTONE_BINDING).on(MILESTONE_BINDING.PROJECT_ID.eq(PROJECT.PROJECT_ID))
      .leftJoin(MILESTONE).on(MILESTONE.MILESTONE_ID.eq(MILESTONE_BINDING.MILESTONE_ID))
      .where(PROJECT.PROJECT_TYPE.eq(PROJECT_TYPE))
      .and(MILESTONE.MILESTONE_ID.in(milestoneIds))
      .fetch()
      .getValues(PROJECT.PROJECT_ID);
  }

  /**
   * The id is widened to long for the comparison, so a null argument throws from longValue().
   * fetchOne returns null when no milestone matches and throws in jOOQ if more than one row does.
   */
  public String getMilestoneLabel(Integer milestoneId) {
    return dsl.select(MILESTONE.LABEL)
      .from(MILESTONE)
      .where(MILESTONE.MILESTONE_ID.eq(milestoneId.longValue()))
      .fetchOne(MILESTONE.LABEL);
  }


  /**
   * Lists the suites linked to the iteration in no set order. The left join keeps a link whose
   * TEST_SUITE row is missing, giving a null testSuiteName.
   */
  public List<QuaCoverageTestSuiteBean> getTestSuites(Long iterationId) {
    return dsl.selectDistinct(
                    ITERATION_TEST_SUITE.TEST_SUITE_ID,
                    TEST_SUITE.NAME.as("testSuiteName"),
                    ITERATION_TEST_SUITE.ITERATION_ID)
              .from(ITERATION_TEST_SUITE)
              .leftJoin(TEST_SUITE)
              .on(TEST_SUITE.ID.eq(ITERATION_TEST_SUITE.TEST_SUITE_ID))
              .where(ITERATION_TEST_SUITE.ITERATION_ID.eq(iterationId))
              .fetchInto(QuaCoverageTestSuiteBean.class);
  }

  /**
   * Same shape as the other requirement queries, but the scope runs through
   * TEST_SUITE_TEST_PLAN_ITEM rather than iterations. A version appears if a covering test case
   * has a plan item placed in this suite, and it is filtered on SUITE_ID.
   */
  public List<QuaCoverageRequirementBean> getRequirementsByTestSuite(Long testSuiteId) {

    Table<?> success = testSuiteStatusSubquery(testSuiteId, SUCCESS, List.of(ExecutionStatus.SUCCESS, ExecutionStatus.WARNING));
    Table<?> failure = testSuiteStatusSubquery(testSuiteId, FAILURE, List.of(ExecutionStatus.FAILURE));
    Table<?> untestable = testSuiteStatusSubquery(testSuiteId, UNTESTABLE, List.of(ExecutionStatus.UNTESTABLE));
    Table<?> blocked = testSuiteStatusSubquery(testSuiteId, BLOCKED, List.of(ExecutionStatus.BLOCKED));
    Table<?> settled = testSuiteStatusSubquery(testSuiteId, SETTLED, List.of(ExecutionStatus.SETTLED));
    Table<?> running = testSuiteStatusSubquery(testSuiteId, RUNNING, List.of(ExecutionStatus.RUNNING));
    Table<?> ready = testSuiteStatusSubquery(testSuiteId, READY, List.of(ExecutionStatus.READY));

    Table<?> rs = RESOURCE.as("rs");

    @SuppressWarnings("unchecked")
    ResultQuery<?> query = (ResultQuery<?>)
            dsl.selectDistinct(
                            REQUIREMENT_VERSION.REQUIREMENT_ID.as(REQUIREMENT_ID),
                            rs.field(NAME).as(REQUIREMENT_NAME),
                            REQUIREMENT_VERSION.REFERENCE.as(REQUIREMENT_REF),
                            REQUIREMENT_VERSION.VERSION_NUMBER.as(REQUIREMENT_VERSION_NUMBER),
                            REQUIREMENT_VERSION.CRITICALITY.as(CRITICALITY),
                            DSL.coalesce(success.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SUCCESS.name()),
                            DSL.coalesce(failure.field(COUNTS, Integer.class), 0).as(ExecutionStatus.FAILURE.name()),
                            DSL.coalesce(untestable.field(COUNTS, Integer.class), 0).as(ExecutionStatus.UNTESTABLE.name()),
                            DSL.coalesce(blocked.field(COUNTS, Integer.class), 0).as(ExecutionStatus.BLOCKED.name()),
                            DSL.coalesce(running.field(COUNTS, Integer.class), 0).as(ExecutionStatus.RUNNING.name()),
                            DSL.coalesce(ready.field(COUNTS, Integer.class), 0).as(ExecutionStatus.READY.name()),
                            DSL.coalesce(settled.field(COUNTS, Integer.class), 0).as(ExecutionStatus.SETTLED.name()))
                    .from(REQUIREMENT_VERSION)
                    .join(rs)
                    .on(REQUIREMENT_VERSION.RES_ID.eq(rs.field(RES_ID, Long.class)))
                    .join(REQUIREMENT_VERSION_COVERAGE)
                    .on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(rs.field(RES_ID, Long.class)))
                    .join(TEST_CASE)
                    .on(TEST_CASE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
                    .innerJoin(TEST_CASE_LIBRARY_NODE)
                    .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
                    .join(Tables.TEST_PLAN_ITEM)
                    .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
                    .join(Tables.TEST_SUITE_TEST_PLAN_ITEM)
                    .on(Tables.TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
                    .leftJoin(success).on(success.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(failure).on(failure.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(untestable).on(untestable.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(blocked).on(blocked.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(settled).on(settled.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(running).on(running.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .leftJoin(ready).on(ready.field(ID, Integer.class).eq(rs.field(RES_ID, Integer.class)))
                    .where(Tables.TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID.eq(testSuiteId))
                    .orderBy(rs.field(NAME));

    // Returns an empty list when no covered, non-binned test case has an item in the suite.
    return query.fetchInto(QuaCoverageRequirementBean.class);
  }

  /**
   * Counts per version the plan items in the requested statuses that belong to the suite. As in
   * the other builders, the WHERE tests turn the left joins into inner ones, and a binned test
   * case is dropped.
   */
  public Table<?> testSuiteStatusSubquery(Long testSuiteId, String alias, List<ExecutionStatus> execStatuses) {

    List<String> statuses = execStatuses.stream().map(Enum::toString).toList();
    Condition statusCondition = Tables.TEST_PLAN_ITEM.EXECUTION_STATUS.in(statuses);

    Table<?> query =
            dsl.selectDistinct(
                            DSL.count().as("counts"),
                            REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.as("id"))
                    .from(REQUIREMENT_VERSION_COVERAGE)
                    .leftJoin(TEST_CASE_LIBRARY_NODE)
                    .on(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
                    .leftJoin(TEST_CASE)
                    .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                    .leftJoin(Tables.TEST_PLAN_ITEM)
                    .on(Tables.TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE.TCLN_ID))
                    .leftJoin(Tables.TEST_SUITE_TEST_PLAN_ITEM)
                    .on(Tables.TEST_SUITE_TEST_PLAN_ITEM.TPI_ID.eq(Tables.TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID))
                    .where(statusCondition.and(Tables.TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID.eq(testSuiteId)))
                    .groupBy(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
                    .asTable(alias);

    return query;
  }

}
