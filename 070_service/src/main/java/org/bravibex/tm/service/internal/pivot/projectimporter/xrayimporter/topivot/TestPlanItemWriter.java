/*
 * Turns each test plan parent's list of test case keys into test plan item pivots, one per
 * recorded test plan entry. The entries are read from the context map that TestCaseWriter fills as
 * it writes test cases, so that section has to be written first. Keys without recorded entries are
 * collected, and each parent with such keys gets one warning naming them.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace.TestPlanItemPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayImportModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.TestPlanEntry;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.TestPlanParent;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

/**
 * Writes the test plan items section of the Xray pivot: for each test plan parent, its test case keys
 * are resolved against the entries recorded by {@link TestCaseWriter} and written as
 * {@link TestPlanItemPivot}s; test cases that cannot be resolved are reported as a warning on the parent.
 */
@Component
public class TestPlanItemWriter implements PivotSectionWriter {

  private final XrayTablesDao xrayTablesDao;
  private final XrayItemReporter itemReporter;

  public TestPlanItemWriter(XrayTablesDao xrayTablesDao, XrayItemReporter itemReporter) {
    this.xrayTablesDao = xrayTablesDao;
    this.itemReporter = itemReporter;
  }

  @Override
  public JsonImportFile file() {
    return JsonImportFile.TEST_PLAN_ITEMS;
  }

  @Override
  public Optional<String> logHeading() {
    return Optional.of("Test Plan Items");
  }

  @Override
  public boolean isEmpty(XrayImportContext context) {
    // The section counts as empty only when the test plan, test execution and sub test execution
    // item tables all hold no items.
    return xrayTablesDao.isEmptyItemTable(context.getTables(),
      XrayField.Type.TEST_PLAN, XrayField.Type.TEST_EXECUTION, XrayField.Type.SUB_TEST_EXECUTION);
  }

  @Override
  public Optional<XrayImportModel.EntityType> counts() {
    // No entity type is counted for this section.
    return Optional.empty();
  }

  @Override
  public void writeEntries(XrayImportContext context, PivotEntrySink sink) {
    // Each parent gets its own writeAll call, so its items and any warning are handled per parent.
    for (TestPlanParent testPlanParent : context.getTestPlanParents()) {
      sink.writeAll(testPlanParent, parent -> testPlanItemsOf(context, parent));
    }
  }

  private List<TestPlanItemPivot> testPlanItemsOf(XrayImportContext context, TestPlanParent testPlanParent) {
    Map<String, List<TestPlanEntry>> entriesByTestCaseKey = context.getTestPlanEntriesByTestCaseKey();
    List<String> missingTests = new ArrayList<>();
    List<TestPlanItemPivot> testPlanItems = new ArrayList<>();
    for (String testCaseKey : testPlanParent.getTestCaseKeys()) {
      // A test case written without datasets has one entry with a null dataset id; one with N
      // datasets has N entries. For example, keys A (2 datasets), B (none) and C (not written)
      // give 3 items and a warning naming C. A key listed twice yields its items twice.
      List<TestPlanEntry> testPlanEntries = entriesByTestCaseKey.get(testCaseKey);
      if (Objects.isNull(testPlanEntries)) {
        missingTests.add(testCaseKey);
        continue;
      }
      testPlanEntries.forEach(testPlanEntry -> testPlanItems.add(itemOf(testPlanEntry, testPlanParent)));
    }
    // The missing keys are reported together in one warning; the resolved items are still
    // returned.
    if (!missingTests.isEmpty()) {
      itemReporter.warn(testPlanParent,
        "The following test are missing: %s. They have been ignored.".formatted(String.join(", ", missingTests)));
    }
    return testPlanItems;
  }

  private TestPlanItemPivot itemOf(TestPlanEntry testPlanEntry, TestPlanParent testPlanParent) {
    TestPlanItemPivot testPlanItemPivot = new TestPlanItemPivot();
    // The dataset id is null when the test case has no datasets.
    testPlanItemPivot.setTestCaseId(testPlanEntry.testCaseId());
    testPlanItemPivot.setDatasetId(testPlanEntry.datasetId());
    testPlanItemPivot.setParentType(testPlanParent.getType());
    testPlanItemPivot.setParentId(testPlanParent.getPivotId());
    return testPlanItemPivot;
  }
}
