package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.convertertopivot.ExtendedTestCasePivot;
import org.bravibex.tm.service.internal.dto.projectimporterxray.model.XrayImportModel;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.TestPlanEntry;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

/**
 * Writes the test cases section of the Xray pivot: each Xray test item is mapped to an
 * {@link ExtendedTestCasePivot} and written. Duplicate names are first renamed by repository path,
 * the test plan entries of each written test case are recorded (used to write the test plan items),
 * and finally the dataset pivot ids of the called tests are updated.
 */
@Component
public class TestCaseWriter implements PivotSectionWriter {

  private final XrayTablesDao xrayTablesDao;
  private final TestCasePivotMapper testCasePivotMapper;

  public TestCaseWriter(XrayTablesDao xrayTablesDao, TestCasePivotMapper testCasePivotMapper) {
    this.xrayTablesDao = xrayTablesDao;
    this.testCasePivotMapper = testCasePivotMapper;
  }

  @Override
  public JsonImportFile file() {
    return JsonImportFile.TEST_CASES;
  }

  @Override
  public Optional<String> logHeading() {
    return Optional.of("Test Cases");
  }

  @Override
  public boolean isEmpty(XrayImportContext context) {
    return xrayTablesDao.isEmptyItemTable(context.getTables(), XrayField.Type.TEST);
  }

  @Override
  public Optional<XrayImportModel.EntityType> counts() {
    return Optional.of(XrayImportModel.EntityType.TEST_CASE);
  }

  @Override
  public void writeEntries(XrayImportContext context, PivotEntrySink sink) {
    // Names are deduplicated in the tables before selection, so every test read below already
    // carries its unique name.
    xrayTablesDao.renameDuplicateNamesByRepositoryPath(context.getTables(), XrayField.Type.TEST);
    // Entries are recorded after each pivot is written. TestPlanItemWriter reads them later, so
    // this section must be written before the test plan items.
    xrayTablesDao.selectTest(context.getTables(),
      itemXrayDto -> sink.write(itemXrayDto,
        item -> testCasePivotMapper.pivotOf(context, item),
        (dto, pivot) -> recordTestPlanEntries(context, pivot)),
      XrayField.Type.TEST);
    // This runs only once every test has been selected and written.
    xrayTablesDao.updateCalledTestDatasetPivotIds(context.getTables(), context.getCalledDatasetPivotIdByStepId());
  }

  /**
   * A test with N datasets gives N entries, each with a dataset pivot id. A test without datasets
   * gives one entry with a null dataset id. A repeated Xray key appends to the same list.
   */
  private void recordTestPlanEntries(XrayImportContext context, ExtendedTestCasePivot extendedTestCasePivot) {
    List<TestPlanEntry> testPlanEntries = context.getTestPlanEntriesByTestCaseKey()
      .computeIfAbsent(extendedTestCasePivot.getXrayKey(), s -> new ArrayList<>());
    String testCasePivotId = extendedTestCasePivot.getPivotId();
    if (extendedTestCasePivot.getDatasets().isEmpty()) {
      testPlanEntries.add(new TestPlanEntry(testCasePivotId, null));
    } else {
      extendedTestCasePivot.getDatasets()
        .forEach(dataset -> testPlanEntries.add(new TestPlanEntry(testCasePivotId, dataset.getPivotId())));
    }
  }
}
