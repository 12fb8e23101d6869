/*
 * Exports test cases for a set of projects. The exported set holds the projects' own library nodes
 * that are not in the bin. It also holds test cases from other projects that the projects'
 * campaigns or test plans reference, and any test cases those reach through call steps, each with
 * one host project. getTestCaseByProjectId hands exportSlices an ordered id stream, a per-slice
 * spine query and per-slice spill queries, then writeTestCase builds one TestCasePivot from a test
 * case's spine rows and its drained spills. The same exported set also drives the existence checks
 * and the attachment-content writers.
 */
package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import static org.jooq.impl.DSL.min;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.with;
import static org.jooq.impl.DSL.withRecursive;
import static org.bravibex.tm.jooq.domain.Tables.*;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.HOST_PROJECT_ID;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.KEYWORD_STEP_VALUE;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.TC_KIND;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.TC_NATURE;
import static org.bravibex.tm.service.internal.pivot.projectexporter.dao.AliasFieldPivot.TC_TYPE;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_NOT_IN_BIN;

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
import org.bravibex.tm.jooq.domain.tables.InfoListItem;
import org.bravibex.tm.service.internal.attachment.AttachmentRepository;
import org.bravibex.tm.service.internal.dto.export.CufProcessing;
import org.bravibex.tm.service.internal.dto.export.ExportCufDto;
import org.bravibex.tm.service.internal.dto.export.ExportCufTableDto;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.TestCasePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.ActionStepPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetParamPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.DatasetPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.testcaseworkspace.testcasepart.KeywordPivot;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillBundle;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillKey;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillPlan;
import org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill.SpillRow;
import org.bravibex.tm.service.pivot.converters.AdminPivotConverterService;
import org.bravibex.tm.service.pivot.converters.TestCasePivotConverterService;
import org.bravibex.tm.service.pivot.projectexporter.dao.TestCasePivotDao;

@Repository
public class TestCasePivotDaoImpl
  extends AbstractSlicedPivotDao<TestCasePivot>
  implements TestCasePivotDao {

  /**
   * SQL names for the CTEs built below; queries refer to them by name, so each must stay distinct
   * within one statement.
   */
  private static final String TEST_CASE_CTE = "recursive_cte";
  private static final String BUILD_TC_CTE = "build_tc_cte";
  private static final String CALLED_TC_CTE = "called_tc_cte";
  private static final String TC_SLICE_CTE = "tc_slice_cte";
  private static final String STEP_CTE = "step_cte";

  /**
   * One key per one-to-many fragment: spillPlans registers a query under each key, and
   * writeTestCase, appendActionStep and appendKeywordStep read it back with drainFor. The type
   * argument is the element type drainFor returns.
   */
  private static final SpillKey<AttachmentPivot> TC_ATTACHMENTS = new SpillKey<>("test-case-attachments");
  private static final SpillKey<AttachmentPivot> STEP_ATTACHMENTS = new SpillKey<>("step-attachments");
  private static final SpillKey<Long> TC_MILESTONE_IDS = new SpillKey<>("test-case-milestones");
  private static final SpillKey<Long> TC_COVERAGE_IDS = new SpillKey<>("test-case-coverages");
  private static final SpillKey<Long> STEP_COVERAGE_IDS = new SpillKey<>("step-coverages");
  private static final SpillKey<DatasetParamPivot> TC_PARAMETERS = new SpillKey<>("test-case-parameters");
  /**
   * Flat rows, one per dataset and parameter value, regrouped into datasets by toDatasets.
   */
  private static final SpillKey<DatasetValueSpillDto> TC_DATASET_VALUES = new SpillKey<>("test-case-dataset-values");
  /**
   * One concatenated action-word string per keyword step, built by keywordActionWordQuery.
   */
  private static final SpillKey<String> KEYWORD_ACTION_WORDS = new SpillKey<>("keyword-action-words");

  private final TestCasePivotConverterService testCasePivotConverterService;

  /**
   * The dsl and adminPivotConverterService used in this class are the ones handed to the
   * superclass here.
   */
  public TestCasePivotDaoImpl(
    AdminPivotConverterService adminPivotConverterService,
    AttachmentRepository attachmentRepository,
    DSLContext dsl,
    TestCasePivotConverterService testCasePivotConverterService
  ) {
    super(dsl, adminPivotConverterService, attachmentRepository);
    this.testCasePivotConverterService = testCasePivotConverterService;

  }

  /**
   * Tries the cheap in-project check first and falls back to the recursive cross-project query
   * only when it finds nothing. The join on TEST_CASE means only nodes with a TEST_CASE row count
   * here.
   */
  @Override
  public boolean hasTestCase(Collection<Long> projectIds) {

    // First check if project has test cases.
    boolean hasTestCaseInsideProject =
      dsl.fetchExists(dsl.selectOne()
        .from(TEST_CASE_LIBRARY_NODE)
        .join(TEST_CASE)
        .on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
        .where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(projectIds)
          .and(TCLN_NOT_IN_BIN))
      );

    // Short-circuits so the recursive CTE query is not run when the projects already hold a test
    // case.
    if (hasTestCaseInsideProject) {
      return true;
    }

    // If no test case in projects, check test cases outside project
    return hasTestCaseOutsideProject(projectIds);
  }


  /**
   * Checks existence over the whole exported set from getAllExportedTestCaseTable. That set also
   * contains every non-binned library node of the projects themselves, not only test cases from
   * other projects.
   */
  @Override
  public boolean hasTestCaseOutsideProject(Collection<Long> projectIds) {
    return dsl.fetchExists(DSL
      .selectOne()
      .from(getAllExportedTestCaseTable(projectIds))
    );
  }

  /**
   * <h2> Build the CTE for export project isolation </h2>
   * This query build recursively all the test cases that the given projects contain and all the test cases
   * needed to export them.
   *
   * @return the table result from the CTE
   */
  @Override
  public Table<Record2<Long, Long>> getAllExportedTestCaseTable(Collection<Long> projectIds) {

    // tcCte reads buildTcCte, so both must be declared in the same WITH, with buildTcCte first.
    CommonTableExpression<Record2<Long, Long>> buildTcCte = getBuildTcCte(projectIds);
    CommonTableExpression<Record2<Long, Long>> tcCte = getTcCte(buildTcCte, projectIds);

    return with(buildTcCte, tcCte)
      .select(tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID),
        tcCte.field(HOST_PROJECT_ID))
      .from(tcCte)
      .asTable();
  }


  /**
   * Seeds the export with (test case id, host project id) pairs from three branches. The first
   * gives the projects' own non-binned nodes, hosted by their own project. The second gives test
   * cases of other projects referenced by campaign test plan items of the projects' campaigns. The
   * third gives those referenced by test plan items whose plan sits on the project's campaign
   * library (TEST_PLAN.CL_ID = PROJECT.CL_ID). UNION ALL with the first branch loses nothing,
   * because that branch keeps only PROJECT_ID in projectIds and the others only notIn, so their
   * ids never overlap.
   */
  private CommonTableExpression<Record2<Long, Long>> getBuildTcCte(Collection<Long> projectIds) {
    return DSL.name(BUILD_TC_CTE)
      .as(
        select(TEST_CASE_LIBRARY_NODE.TCLN_ID,
          TEST_CASE_LIBRARY_NODE.PROJECT_ID.as(HOST_PROJECT_ID))
          .from(TEST_CASE_LIBRARY_NODE)
          .where(TEST_CASE_LIBRARY_NODE.PROJECT_ID
            .in(projectIds)
            .and(TCLN_NOT_IN_BIN)
          )
          .unionAll(
            select(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID,
              CAMPAIGN_LIBRARY_NODE.PROJECT_ID.as(HOST_PROJECT_ID))
              .from(CAMPAIGN_LIBRARY_NODE)
              .join(CAMPAIGN_TEST_PLAN_ITEM)
              .on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID))
              .join(TEST_CASE_LIBRARY_NODE)
              .on(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
              .where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.in(projectIds))
              .and(TCLN_NOT_IN_BIN)
              .and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.notIn(projectIds))

              .union(
                select(TEST_PLAN_ITEM.TCLN_ID,
                  PROJECT.PROJECT_ID.as(HOST_PROJECT_ID))
                  .from(TEST_PLAN_ITEM)
                  .join(TEST_PLAN)
                  .on(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(TEST_PLAN.TEST_PLAN_ID))
                  .join(PROJECT)
                  .on(TEST_PLAN.CL_ID.eq(PROJECT.CL_ID))
                  .join(TEST_CASE_LIBRARY_NODE)
                  .on(TEST_PLAN_ITEM.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
                  .where(PROJECT.PROJECT_ID.in(projectIds))
                  .and(TCLN_NOT_IN_BIN)
                  .and(TEST_CASE_LIBRARY_NODE.PROJECT_ID.notIn(projectIds))
              )
          )
      );
  }

  /**
   * Adds test cases reached through call steps and keeps one host project per test case. The same
   * outside test case can arrive with several hosts, for example test case 42 referenced from
   * exported projects 3 and 5 gives (42,3) and (42,5); min keeps (42,3). The returned CTE refers
   * to buildTcCte by name, so it is only usable in a WITH that also declares buildTcCte.
   */
  private CommonTableExpression<Record2<Long, Long>> getTcCte(CommonTableExpression<Record2<Long, Long>> buildTcCte, Collection<Long> projectIds) {


    // Plain name-based fields for the recursive CTE's own columns, needed because the CTE object
    // does not exist yet while its body is being built.
    Field<Long> tclnIdCte = DSL.field(DSL.name(CALLED_TC_CTE, TEST_CASE_LIBRARY_NODE.TCLN_ID.getName()), Long.class);
    Field<Long> hostProjectIdCte = DSL.field(DSL.name(CALLED_TC_CTE, HOST_PROJECT_ID.getName()), Long.class);

    // recursive CTE; its column list is spelled out, as H2 requires for a recursive CTE
    CommonTableExpression<Record2<Long, Long>> calledTcCte = DSL.name(CALLED_TC_CTE)
      .fields(TEST_CASE_LIBRARY_NODE.TCLN_ID.getName(), HOST_PROJECT_ID.getName())
      .as(
        select(TEST_CASE_LIBRARY_NODE.TCLN_ID, buildTcCte.field(HOST_PROJECT_ID))
          .from(buildTcCte)
          .join(TEST_CASE_STEPS)
          .on(TEST_CASE_STEPS.TEST_CASE_ID.eq(buildTcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
          .join(CALL_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
          .join(TEST_CASE_LIBRARY_NODE)
          .on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
          .where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.notIn(projectIds))
          .and(TCLN_NOT_IN_BIN)
          .union(
            select(CALL_TEST_STEP.CALLED_TEST_CASE_ID, hostProjectIdCte)
              .from(DSL.name(CALLED_TC_CTE))
              .join(TEST_CASE_STEPS)
              .on(tclnIdCte.eq(TEST_CASE_STEPS.TEST_CASE_ID)) // tclnIdCte is the recursive CTE's own tcln_id column
              .join(CALL_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
              .join(TEST_CASE_LIBRARY_NODE)
              .on(CALL_TEST_STEP.CALLED_TEST_CASE_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
              .where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.notIn(projectIds))
              .and(TCLN_NOT_IN_BIN)
          )
      );

    // Merges seed and called pairs; UNION drops exact (id, host) duplicates, leaving only the
    // per-host duplicates that the grouping below collapses.
    Table<Record2<Long, Long>> exportedTestCases = select(buildTcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID), buildTcCte.field(HOST_PROJECT_ID))
      .from(buildTcCte)
      .union(
        select(calledTcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID), calledTcCte.field(HOST_PROJECT_ID))
          .from(calledTcCte)
      ).asTable("exported_test_case");
    Field<Long> exportedTclnId = exportedTestCases.field(TEST_CASE_LIBRARY_NODE.TCLN_ID);
    Field<Long> exportedHostProjectId = exportedTestCases.field(HOST_PROJECT_ID);

    // Nests the recursive WITH inside this CTE and groups by test case id, so each exported test
    // case appears exactly once with the smallest candidate host project id.
    return DSL.name(TEST_CASE_CTE)
      .as(
        withRecursive(calledTcCte)
          .select(
            exportedTclnId,
            min(exportedHostProjectId).as(HOST_PROJECT_ID))
          .from(exportedTestCases)
          .groupBy(exportedTclnId)
      );
  }

  /**
   * exportSlices (in the superclass) receives the ordered run-wide id query and its id column,
   * plus factories for each slice's spill plans and spine query. It also receives the writer,
   * which gets the spine rows, the loaded spills and a test-case-id to host-project-id map used by
   * writeTestCase.
   */
  @Override
  public void getTestCaseByProjectId(
    Collection<Long> projectIds,
    Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
    Consumer<TestCasePivot> writingToJsonConsumer
  ) {
    exportSlices(
      testCaseIdQuery(projectIds),
      TEST_CASE_LIBRARY_NODE.TCLN_ID,
      sliceIds -> spillPlans(projectIds, sliceIds),
      sliceIds -> spineQuery(sliceIds, exportCufDtoByEntity),
      (entityRows, spills, hostProjectIdByTestCaseId) ->
        writeTestCase(entityRows, spills, exportCufDtoByEntity, hostProjectIdByTestCaseId, writingToJsonConsumer)
    );

  }

  /**
   * Ordered run-wide stream of the test case IDs to export, with each case's host project id.
   */
  private ResultQuery<Record2<Long, Long>> testCaseIdQuery(Collection<Long> projectIds) {
    // Same CTE pair as getAllExportedTestCaseTable, but bound to dsl so it can be executed. It is
    // ordered by id so consecutive ids can form slices. fetchSize(50) is a JDBC hint to fetch rows
    // from the driver 50 at a time.
    CommonTableExpression<Record2<Long, Long>> buildTcCte = getBuildTcCte(projectIds);
    CommonTableExpression<Record2<Long, Long>> tcCte = getTcCte(buildTcCte, projectIds);

    return dsl.with(buildTcCte, tcCte)
      .select(tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID),
        tcCte.field(HOST_PROJECT_ID))
      .from(tcCte)
      .orderBy(tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))
      .fetchSize(50);
  }

  /**
   * All one-to-many fragments of the slice, each fetched apart and ordered by test case so the writer
   * can drain them per test case (and per step where relevant).
   */
  private List<SpillPlan<?>> spillPlans(Collection<Long> projectIds, List<Long> sliceIds) {
    // Each SpillRow carries the test case id, a step id (null for test-case-level fragments) and
    // the converted value. Every query sorts by test case and, for step fragments, by STEP_ORDER,
    // the same order appendSteps walks the steps in.
    return List.of(
      new SpillPlan<>(
        TC_ATTACHMENTS, AttachmentPivot.class,
        testCaseAttachmentQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(TEST_CASE_LIBRARY_NODE.TCLN_ID), null,
          adminPivotConverterService.recordToAttachmentPivot(record))),
      new SpillPlan<>(
        STEP_ATTACHMENTS, AttachmentPivot.class,
        stepAttachmentQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(TEST_CASE_STEPS.TEST_CASE_ID), record.get(TEST_CASE_STEPS.STEP_ID),
          adminPivotConverterService.recordToAttachmentPivot(record))),
      new SpillPlan<>(
        TC_MILESTONE_IDS, Long.class,
        milestoneQuery(projectIds, sliceIds),
        record -> new SpillRow<>(
          record.get(MILESTONE_TEST_CASE.TEST_CASE_ID), null,
          record.get(MILESTONE_TEST_CASE.MILESTONE_ID))),
      new SpillPlan<>(
        TC_COVERAGE_IDS, Long.class,
        testCaseCoverageQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID), null,
          record.get(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))),
      new SpillPlan<>(
        STEP_COVERAGE_IDS, Long.class,
        stepCoverageQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(TEST_CASE_STEPS.TEST_CASE_ID), record.get(TEST_CASE_STEPS.STEP_ID),
          record.get(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID))),
      new SpillPlan<>(
        TC_PARAMETERS, DatasetParamPivot.class,
        parameterQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(PARAMETER.TEST_CASE_ID), null,
          testCasePivotConverterService.parameterRecordToDatasetParamPivot(record))),
      new SpillPlan<>(
        TC_DATASET_VALUES, DatasetValueSpillDto.class,
        datasetValueQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(DATASET.TEST_CASE_ID), null,
          toDatasetValueSpillDto(record))),
      new SpillPlan<>(
        KEYWORD_ACTION_WORDS, String.class,
        keywordActionWordQuery(sliceIds),
        record -> new SpillRow<>(
          record.get(TEST_CASE_STEPS.TEST_CASE_ID), record.get(KEYWORD_TEST_STEP.TEST_STEP_ID),
          record.get(KEYWORD_STEP_VALUE)))
    );
  }

  /**
   * Attachments reach a test case through its attachment list id. Sorting by ATTACHMENT_ID gives a
   * stable order inside one test case.
   */
  private ResultQuery<? extends Record> testCaseAttachmentQuery(List<Long> testCaseIds) {
    List<Field<?>> selectFields = new ArrayList<>(List.of(TEST_CASE_LIBRARY_NODE.TCLN_ID));
    selectFields.addAll(getAttachmentFields());
    return dsl.select(selectFields)
      .from(TEST_CASE_LIBRARY_NODE)
      .join(ATTACHMENT)
      .on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID))
      .where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(testCaseIds))
      .orderBy(TEST_CASE_LIBRARY_NODE.TCLN_ID, ATTACHMENT.ATTACHMENT_ID)
      .fetchSize(50);
  }

  /**
   * Only action steps are joined here, so keyword and call steps never contribute step
   * attachments. STEP_ORDER in the sort keeps the rows aligned with appendSteps' step order.
   */
  private ResultQuery<? extends Record> stepAttachmentQuery(List<Long> testCaseIds) {
    List<Field<?>> selectFields = new ArrayList<>(List.of(TEST_CASE_STEPS.TEST_CASE_ID,
      TEST_CASE_STEPS.STEP_ID));
    selectFields.addAll(getAttachmentFields());
    return dsl.select(selectFields)
      .from(TEST_CASE_STEPS)
      .join(ACTION_TEST_STEP)
      .on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
      .join(ATTACHMENT)
      .on(ATTACHMENT.ATTACHMENT_LIST_ID.eq(ACTION_TEST_STEP.ATTACHMENT_LIST_ID))
      .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds))
      .orderBy(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ORDER, ATTACHMENT.ATTACHMENT_ID)
      .fetchSize(50);
  }

  /**
   * Needs projectIds besides the slice ids because the milestone binding filter depends on which
   * projects are being exported.
   */
  private ResultQuery<? extends Record> milestoneQuery(Collection<Long> projectIds, List<Long> testCaseIds) {
    // Milestones link only if they are bound to one of the exported projects. DISTINCT collapses
    // the duplicates produced by a milestone bound to several of them.
    return dsl.selectDistinct(MILESTONE_TEST_CASE.TEST_CASE_ID, MILESTONE_TEST_CASE.MILESTONE_ID)
      .from(MILESTONE_TEST_CASE)
      .join(MILESTONE_BINDING)
      .on(MILESTONE_BINDING.MILESTONE_ID.eq(MILESTONE_TEST_CASE.MILESTONE_ID)
        .and(MILESTONE_BINDING.PROJECT_ID.in(projectIds)))
      .where(MILESTONE_TEST_CASE.TEST_CASE_ID.in(testCaseIds))
      .orderBy(MILESTONE_TEST_CASE.TEST_CASE_ID, MILESTONE_TEST_CASE.MILESTONE_ID)
      .fetchSize(50);
  }

  /**
   * Test-case-level requirement coverage. The verified requirement version ids are later turned
   * into pivot ids with the "RQV" base.
   */
  private ResultQuery<? extends Record> testCaseCoverageQuery(List<Long> testCaseIds) {
    return dsl.select(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID,
        REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
      .from(REQUIREMENT_VERSION_COVERAGE)
      .where(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID.in(testCaseIds))
      .orderBy(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
      .fetchSize(50);
  }

  /**
   * Step-level coverage goes through VERIFYING_STEPS, which links a step to a coverage row. It
   * yields the requirement version ids that appendActionStep drains per step.
   */
  private ResultQuery<? extends Record> stepCoverageQuery(List<Long> testCaseIds) {
    return dsl.select(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ID,
        REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
      .from(TEST_CASE_STEPS)
      .join(VERIFYING_STEPS)
      .on(VERIFYING_STEPS.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
      .join(REQUIREMENT_VERSION_COVERAGE)
      .on(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID.eq(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID))
      .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds))
      .orderBy(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ORDER, REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID)
      .fetchSize(50);
  }

  /**
   * Sorting by PARAM_ORDER keeps each test case's dataset parameters in their defined order.
   */
  private ResultQuery<? extends Record> parameterQuery(List<Long> testCaseIds) {
    return dsl.select(PARAMETER.TEST_CASE_ID, PARAMETER.PARAM_ID, PARAMETER.NAME, PARAMETER.DESCRIPTION)
      .from(PARAMETER)
      .where(PARAMETER.TEST_CASE_ID.in(testCaseIds))
      .orderBy(PARAMETER.TEST_CASE_ID, PARAMETER.PARAM_ORDER)
      .fetchSize(50);
  }

  /**
   * The LEFT JOIN keeps datasets that have no values; such a dataset yields one row with null
   * PARAM_ID and PARAM_VALUE. The sort by dataset id then param id is what toDatasets relies on to
   * find each dataset's rows together.
   */
  private ResultQuery<? extends Record> datasetValueQuery(List<Long> testCaseIds) {
    return dsl.select(DATASET.TEST_CASE_ID, DATASET.DATASET_ID, DATASET.NAME,
        DATASET_PARAM_VALUE.PARAM_ID, DATASET_PARAM_VALUE.PARAM_VALUE)
      .from(DATASET)
      .leftJoin(DATASET_PARAM_VALUE)
      .on(DATASET_PARAM_VALUE.DATASET_ID.eq(DATASET.DATASET_ID))
      .where(DATASET.TEST_CASE_ID.in(testCaseIds))
      .orderBy(DATASET.TEST_CASE_ID, DATASET.DATASET_ID, DATASET_PARAM_VALUE.PARAM_ID)
      .fetchSize(50);
  }

  private DatasetValueSpillDto toDatasetValueSpillDto(Record record) {
    return new DatasetValueSpillDto(
      record.get(DATASET.DATASET_ID),
      record.get(DATASET.NAME),
      record.get(DATASET_PARAM_VALUE.PARAM_ID),
      record.get(DATASET_PARAM_VALUE.PARAM_VALUE)
    );
  }

  /**
   * Rebuilds each keyword step's action-word text by concatenating its fragments in FRAGMENT_ORDER
   * with no separator. A fragment with a text row contributes that text; otherwise it contributes
   * the parameter value stored for this step and fragment. For example, fragments "open ", a
   * parameter valued "home" and " page" give "open home page". STEP_ORDER is in the GROUP BY so
   * the result can be ordered by it.
   */
  private ResultQuery<? extends Record> keywordActionWordQuery(List<Long> testCaseIds) {
    return dsl.select(TEST_CASE_STEPS.TEST_CASE_ID, KEYWORD_TEST_STEP.TEST_STEP_ID,
        DSL.groupConcat(DSL
            .case_()
            .when(ACTION_WORD_TEXT.TEXT.isNotNull(), ACTION_WORD_TEXT.TEXT)
            .otherwise(ACTION_WORD_PARAMETER_VALUE.VALUE)
          )
          .orderBy(ACTION_WORD_FRAGMENT.FRAGMENT_ORDER)
          .separator("")
          .as(KEYWORD_STEP_VALUE))
      .from(TEST_CASE_STEPS)
      .join(KEYWORD_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(KEYWORD_TEST_STEP.TEST_STEP_ID))
      .join(ACTION_WORD_FRAGMENT).on(ACTION_WORD_FRAGMENT.ACTION_WORD_ID.eq(KEYWORD_TEST_STEP.ACTION_WORD_ID))
      .leftJoin(ACTION_WORD_TEXT).on(ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID.eq(ACTION_WORD_TEXT.ACTION_WORD_FRAGMENT_ID))
      .leftJoin(ACTION_WORD_PARAMETER_VALUE).on(ACTION_WORD_PARAMETER_VALUE.KEYWORD_TEST_STEP_ID.eq(
          KEYWORD_TEST_STEP.TEST_STEP_ID)
        .and(ACTION_WORD_PARAMETER_VALUE.ACTION_WORD_FRAGMENT_ID.eq(
          ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID)))
      .where(TEST_CASE_STEPS.TEST_CASE_ID.in(testCaseIds))
      .groupBy(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ORDER, KEYWORD_TEST_STEP.TEST_STEP_ID)
      .orderBy(TEST_CASE_STEPS.TEST_CASE_ID, TEST_CASE_STEPS.STEP_ORDER)
      .fetchSize(50);
  }

  /**
   * The per-slice spine query: one row per (test case, step) with the steps left-joined onto the
   * test case, so step-less test cases keep a row.
   */
  private ResultQuery<? extends Record> spineQuery(List<Long> testCaseIds, Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {
    // INFO_LIST_ITEM is joined twice, once for nature and once for type, so each join needs its
    // own alias.
    final InfoListItem infoListItemNature = InfoListItem.INFO_LIST_ITEM.as("INFO_LIST_ITEM_NATURE");
    final InfoListItem infoListItemType = InfoListItem.INFO_LIST_ITEM.as("INFO_LIST_ITEM_TYPE");

    // The slice CTE limits the spine to this slice's ids; the step CTE lists those test cases'
    // steps and is used only as the key set for step custom-field values.
    CommonTableExpression<Record1<Long>> tcCte = getSliceTestCaseCte(testCaseIds);
    CommonTableExpression<Record1<Long>> stepCte = getTestStepCte(tcCte);

    // The kind CASE is checked in order: a scripted row wins, then exploratory, then keyword,
    // otherwise standard. appendSteps later switches on that kind.
    List<Field<?>> selectFields = new ArrayList<>(List.of(
      // TEST_CASE
      TEST_CASE_LIBRARY_NODE.TCLN_ID,
      TEST_CASE_LIBRARY_NODE.NAME,
      TEST_CASE_LIBRARY_NODE.DESCRIPTION,
      TEST_CASE_LIBRARY_NODE.PROJECT_ID,
      TEST_CASE_LIBRARY_NODE.CREATED_BY,
      TEST_CASE_LIBRARY_NODE.CREATED_ON,
      TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_BY,
      TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON,
      TEST_CASE.REFERENCE,
      TEST_CASE.IMPORTANCE,
      TEST_CASE.TC_STATUS,
      infoListItemNature.CODE.as(TC_NATURE),
      infoListItemType.CODE.as(TC_TYPE),
      TEST_CASE.PREREQUISITE,
      TCLN_RELATIONSHIP.ANCESTOR_ID,
      // SQUASH KIND
      DSL.when(SCRIPTED_TEST_CASE.TCLN_ID.isNotNull(), TestCaseKind.GHERKIN.name())
        .when(EXPLORATORY_TEST_CASE.TCLN_ID.isNotNull(), TestCaseKind.EXPLORATORY.name())
        .when(KEYWORD_TEST_CASE.TCLN_ID.isNotNull(), TestCaseKind.KEYWORD.name())
        .otherwise(TestCaseKind.STANDARD.name()).as(TC_KIND),
      // SCRIPTED_TEST_CASE
      SCRIPTED_TEST_CASE.SCRIPT,
      // EXPLORATORY_TEST_CASE
      EXPLORATORY_TEST_CASE.CHARTER,
      EXPLORATORY_TEST_CASE.SESSION_DURATION,
      // TEST CASE STEPS
      TEST_CASE_STEPS.STEP_ID,
      TEST_CASE_STEPS.STEP_ORDER,
      // KEYWORD_TEST_STEP
      KEYWORD_TEST_STEP.TEST_STEP_ID,
      KEYWORD_TEST_STEP.KEYWORD,
      KEYWORD_TEST_STEP.DATATABLE,
      KEYWORD_TEST_STEP.DOCSTRING,
      KEYWORD_TEST_STEP.COMMENT,
      // ACTION_TEST_STEP
      ACTION_TEST_STEP.TEST_STEP_ID,
      ACTION_TEST_STEP.ACTION,
      ACTION_TEST_STEP.EXPECTED_RESULT
    ));

    // Either custom-field table may be absent (Optional). CufProcessing contributes both the extra
    // select columns and the matching left joins.
    CufProcessing cufProcessing = new CufProcessing(
      getTestCaseCufTable(tcCte, exportCufByEntity),
      getTestStepCufTable(stepCte, exportCufByEntity)
    );

    selectFields.addAll(cufProcessing.getSelectFields());

    // With the left joins, a test case with no steps still yields one row whose step columns are
    // null. A test case without a TCLN_RELATIONSHIP row keeps a null ANCESTOR_ID.
    SelectOnConditionStep<Record> query = dsl
      .with(tcCte, stepCte)
      .select(selectFields)
      .from(tcCte)
      .join(TEST_CASE_LIBRARY_NODE)
      .on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
      .join(TEST_CASE)
      .on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
      .leftJoin(infoListItemNature)
      .on(TEST_CASE.TC_NATURE.eq(infoListItemNature.ITEM_ID))
      .leftJoin(infoListItemType)
      .on(TEST_CASE.TC_TYPE.eq(infoListItemType.ITEM_ID))
      .leftJoin(TCLN_RELATIONSHIP)
      .on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
      .leftJoin(SCRIPTED_TEST_CASE)
      .on(TEST_CASE.TCLN_ID.eq(SCRIPTED_TEST_CASE.TCLN_ID))
      .leftJoin(EXPLORATORY_TEST_CASE)
      .on(TEST_CASE.TCLN_ID.eq(EXPLORATORY_TEST_CASE.TCLN_ID))
      .leftJoin(KEYWORD_TEST_CASE)
      .on(TEST_CASE.TCLN_ID.eq(KEYWORD_TEST_CASE.TCLN_ID))
      .leftJoin(TEST_CASE_STEPS).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID))
      .leftJoin(KEYWORD_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(KEYWORD_TEST_STEP.TEST_STEP_ID))
      .leftJoin(ACTION_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(ACTION_TEST_STEP.TEST_STEP_ID));

    // The custom-field joins are added only after all base joins, since they are chained onto the
    // finished join step.
    cufProcessing.applyLeftJoin(query);
    // Sorting by TCLN_ID alone keeps each test case's rows adjacent but gives no step order within
    // them, which is why appendSteps sorts by STEP_ORDER itself.
    return query
      .orderBy(TEST_CASE_LIBRARY_NODE.TCLN_ID)
      .fetchSize(50);
  }

  private CommonTableExpression<Record1<Long>> getSliceTestCaseCte(List<Long> testCaseIds) {
    return DSL.name(TC_SLICE_CTE)
      .as(
        select(TEST_CASE_LIBRARY_NODE.TCLN_ID)
          .from(TEST_CASE_LIBRARY_NODE)
          .where(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(testCaseIds)));
  }

  /**
   * Takes every step of the slice's test cases, of any step kind.
   */
  private CommonTableExpression<Record1<Long>> getTestStepCte(CommonTableExpression<Record1<Long>> tcCte) {
    return DSL.name(STEP_CTE)
      .as(select(TEST_CASE_STEPS.STEP_ID).from(tcCte)
        .join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID))));
  }

  private Optional<ExportCufTableDto> getTestCaseCufTable(CommonTableExpression<Record1<Long>> tcCte,
                                                          Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {
    // Test-case custom-field values are keyed by the slice CTE's TCLN_ID column, for the fields
    // listed under BindableEntity.TEST_CASE, with "|" passed as the separator argument.
    return ExportCufTableDto.toExportCufValueTableDto(tcCte, tcCte.field(TEST_CASE_LIBRARY_NODE.TCLN_ID), exportCufByEntity, BindableEntity.TEST_CASE, "|");
  }

  private Optional<ExportCufTableDto> getTestStepCufTable(CommonTableExpression<Record1<Long>> stepCte,
                                                          Map<BindableEntity, List<ExportCufDto>> exportCufByEntity) {
    // Step custom-field values are keyed by the step CTE's STEP_ID; this variant also passes the
    // spine's TEST_CASE_STEPS.STEP_ID column.
    return ExportCufTableDto.toExportCufValueTableDto(stepCte, stepCte.field(TEST_CASE_STEPS.STEP_ID), TEST_CASE_STEPS.STEP_ID, exportCufByEntity, BindableEntity.TEST_STEP, "|");
  }

  private void writeTestCase(
    List<Record> entityRows,
    SpillBundle spills,
    Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity,
    Map<Long, Long> hostProjectIdByTestCaseId,
    Consumer<TestCasePivot> writingToJsonConsumer
  ) {
    // entityRows must not be empty, since getFirst throws on an empty list. All rows share the
    // test-case columns, so the first row is enough to build the test case and read its custom
    // fields.
    Record first = entityRows.getFirst();
    Long testCaseId = first.get(TEST_CASE_LIBRARY_NODE.TCLN_ID);
    TestCasePivot testCasePivot = testCasePivotConverterService.testCaseRecordToTestCasePivot(
      first, hostProjectIdByTestCaseId.get(testCaseId));
    appendCustomFieldValues(first, testCasePivot, BindableEntity.TEST_CASE, exportCufDtoByEntity);

    // Test-case-level fragments are drained by test case id alone; the step-level ones are drained
    // later, per step, in appendSteps.
    testCasePivot.setAttachments(spills.get(TC_ATTACHMENTS).drainFor(testCaseId));
    testCasePivot.setMilestones(toPivotIds(spills.get(TC_MILESTONE_IDS).drainFor(testCaseId), "M"));
    testCasePivot.setVerifiedRequirementVersions(toPivotIds(spills.get(TC_COVERAGE_IDS).drainFor(testCaseId), "RQV"));
    testCasePivot.setDatasetParams(spills.get(TC_PARAMETERS).drainFor(testCaseId));
    // Dataset rows come back flat and are regrouped into DatasetPivot objects here.
    testCasePivot.setDatasets(toDatasets(spills.get(TC_DATASET_VALUES).drainFor(testCaseId)));

    appendSteps(entityRows, testCaseId, testCasePivot, spills, exportCufDtoByEntity);

    // The pivot is handed on only once its steps are appended, so the consumer always receives a
    // complete test case.
    writingToJsonConsumer.accept(testCasePivot);
  }

  /**
   * Maps raw ids to pivot ids with the given base; the result comes from Stream.toList and cannot
   * be modified.
   */
  private static List<String> toPivotIds(List<Long> ids, String basePivotId) {
    return ids.stream().map(id -> AbstractPivotObject.getPivotId(basePivotId, id)).toList();
  }

  /**
   * Groups the dataset-values rows (ordered by dataset id, then param id) back into datasets with
   * their param values; a null param id flags a dataset with no value row (LEFT JOIN miss).
   */
  private List<DatasetPivot> toDatasets(List<DatasetValueSpillDto> rows) {
    List<DatasetPivot> datasets = new ArrayList<>();
    int index = 0;
    // Each pass of the outer loop starts a new dataset at index, and the inner loop consumes all
    // of its contiguous rows. For example, rows (7,A,1,x), (7,A,2,y), (8,B,null,null) give dataset
    // 7 with two values and dataset 8 with none.
    while (index < rows.size()) {
      DatasetValueSpillDto first = rows.get(index);
      DatasetPivot datasetPivot = new DatasetPivot();
      datasetPivot.setPivotId(first.datasetId());
      datasetPivot.setName(first.name());
      List<DatasetPivot.ParamValue> paramValues = new ArrayList<>();
      // Stops at the first row whose dataset id differs; this grouping is only correct because the
      // query sorts by dataset id.
      while (index < rows.size() && first.datasetId().equals(rows.get(index).datasetId())) {
        DatasetValueSpillDto row = rows.get(index);
        if (row.paramId() != null) {
          DatasetPivot.ParamValue paramValue = new DatasetPivot.ParamValue();
          paramValue.setId(row.paramId());
          paramValue.setValue(row.paramValue());
          paramValues.add(paramValue);
        }
        index++;
      }
      datasetPivot.setParamValues(paramValues);
      datasets.add(datasetPivot);
    }
    return datasets;
  }

  private void appendSteps(
    List<Record> entityRows,
    Long testCaseId,
    TestCasePivot testCasePivot,
    SpillBundle spills,
    Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity
  ) {
    // Drops the row a step-less test case carries, whose STEP_ID is null. The result is copied
    // into an ArrayList because the list from toList cannot be sorted in place.
    List<Record> stepRecords = new ArrayList<>(
      entityRows.stream().filter(record -> record.get(TEST_CASE_STEPS.STEP_ID) != null).toList());
    // Restores step order, which the spine query does not guarantee. This order must also match
    // the STEP_ORDER sort of the step spill queries.
    stepRecords.sort(Comparator.comparing(record -> record.get(TEST_CASE_STEPS.STEP_ORDER)));

    // Only STANDARD test cases export action steps and only KEYWORD ones export keyword steps;
    // other kinds add none.
    switch (testCasePivot.getTestCaseKind()) {
      case STANDARD -> stepRecords.forEach(
        record -> appendActionStep(record, testCaseId, testCasePivot, spills, exportCufDtoByEntity));
      case KEYWORD -> stepRecords.forEach(
        record -> appendKeywordStep(record, testCaseId, testCasePivot, spills));
      default -> {
        // GHERKIN and EXPLORATORY test cases have no exported steps
      }
    }
  }

  private void appendActionStep(
    Record record,
    Long testCaseId,
    TestCasePivot testCasePivot,
    SpillBundle spills,
    Map<BindableEntity, List<ExportCufDto>> exportCufDtoByEntity
  ) {
    // A step with no ACTION_TEST_STEP row, such as any non-action step of a standard test case,
    // has a null id here and is skipped, so none of its spills are drained.
    Long stepId = record.get(ACTION_TEST_STEP.TEST_STEP_ID);
    if (stepId == null) {
      return;
    }
    ActionStepPivot actionStepPivot = testCasePivotConverterService.actionStepRecordToActionStepPivot(record);
    actionStepPivot.setVerifiedRequirementVersions(
      toPivotIds(spills.get(STEP_COVERAGE_IDS).drainFor(testCaseId, stepId), "RQV"));
    actionStepPivot.setAttachments(spills.get(STEP_ATTACHMENTS).drainFor(testCaseId, stepId));
    appendCustomFieldValues(record, actionStepPivot, BindableEntity.TEST_STEP, exportCufDtoByEntity);
    testCasePivot.addActionSteps(actionStepPivot);
  }

  /**
   * Skips steps that have no KEYWORD_TEST_STEP row. The action-word query groups by step, so at
   * most one string is drained per step; an empty list leaves the action word null.
   */
  private void appendKeywordStep(Record record, Long testCaseId, TestCasePivot testCasePivot, SpillBundle spills) {
    Long stepId = record.get(KEYWORD_TEST_STEP.TEST_STEP_ID);
    if (stepId == null) {
      return;
    }
    KeywordPivot keywordPivot = testCasePivotConverterService.keywordStepRecordToKeywordPivot(record);
    List<String> actionWords = spills.get(KEYWORD_ACTION_WORDS).drainFor(testCaseId, stepId);
    keywordPivot.setActionWord(actionWords.isEmpty() ? null : actionWords.getFirst());
    testCasePivot.getKeywordSteps().add(keywordPivot);
  }

  /**
   * Collects the attachment list id of every exported test case and passes that one-column table
   * to writeAttachmentToPivot. The alias makes the column carry the ATTACHMENT_LIST_ID name.
   */
  @Override
  public void writeTestCaseAttachment(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer) {
    Table<Record2<Long, Long>> tcTable = getAllExportedTestCaseTable(projectIds);
    Table<Record1<Long>> tcAttachmentTable =
      DSL.select(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID.as(ATTACHMENT_LIST.ATTACHMENT_LIST_ID))
        .from(tcTable)
        .join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(tcTable.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
        .asTable();
    writeAttachmentToPivot(tcAttachmentTable, writingAttachmentConsumer);
  }

  /**
   * Same as for test cases, but only action steps of exported test cases are joined, so only their
   * attachment lists are written.
   */
  @Override
  public void writeTestStepAttachment(Collection<Long> projectIds, BiConsumer<String, byte[]> writingAttachmentConsumer) {
    Table<Record2<Long, Long>> tcTable = getAllExportedTestCaseTable(projectIds);
    Table<Record1<Long>> stepAttachmentTable =
      DSL.select(ACTION_TEST_STEP.ATTACHMENT_LIST_ID.as(ATTACHMENT_LIST.ATTACHMENT_LIST_ID))
        .from(tcTable)
        .join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.TEST_CASE_ID.eq(tcTable.field(TEST_CASE_LIBRARY_NODE.TCLN_ID)))
        .join(ACTION_TEST_STEP).on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID)).asTable();

    writeAttachmentToPivot(stepAttachmentTable, writingAttachmentConsumer);
  }
}
