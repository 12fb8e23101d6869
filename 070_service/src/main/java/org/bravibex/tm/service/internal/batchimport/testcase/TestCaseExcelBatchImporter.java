/*
 * Test-case importer for Excel workbooks. For each entity type, it takes that type's instructions
 * from the parser and hands them to the importer, wrapped in the matching instruction container.
 * It reports the test-case entity types in a fixed order through getEntityType and answers true to
 * isTcContext.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.importer.EntityType;
import org.bravibex.tm.service.internal.batchimport.column.ExcelWorkbookParser;
import org.bravibex.tm.service.internal.batchimport.excel.ExcelBatchImporter;
import org.bravibex.tm.service.internal.batchimport.instruction.container.CoverageInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.DatasetInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.DatasetParamValueInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.Importer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.ParameterInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.StepInstructionContainer;
import org.bravibex.tm.service.internal.batchimport.instruction.container.TestCaseInstructionContainer;

@Component
public class TestCaseExcelBatchImporter extends ExcelBatchImporter {

  /**
   * Test cases come first. DATASET_PARAM_VALUES comes after PARAMETER and DATASET because the
   * parameter service matches its values to those parameters and datasets by name. Coverage comes
   * last.
   */
  private static final List<EntityType> TC_ENTITIES_ORDERED_BY_INSTRUCTION_ORDER =
    Arrays.asList(
      EntityType.TEST_CASE,
      EntityType.PARAMETER,
      EntityType.DATASET,
      EntityType.TEST_STEP,
      EntityType.DATASET_PARAM_VALUES,
      EntityType.COVERAGE
    );

  public TestCaseExcelBatchImporter() {
    super(LoggerFactory.getLogger(TestCaseExcelBatchImporter.class));
  }

  @Override
  public void addInstructionsByEntity(
    ExcelWorkbookParser parser,
    EntityType entityType,
    Importer importer
  ) {
    LOGGER.debug("creating instruction container for entity type : {}", entityType);

    switch (entityType) {
      case TEST_CASE -> addInstructionsToImporter(
        parser.getTestCaseInstructions(),
        importer,
        TestCaseInstructionContainer::new
      );
      case TEST_STEP -> addInstructionsToImporter(
        parser.getTestStepInstructions(),
        importer,
        StepInstructionContainer::new
      );
      case DATASET -> addInstructionsToImporter(
        parser.getDatasetInstructions(),
        importer,
        DatasetInstructionContainer::new
      );
      case PARAMETER -> addInstructionsToImporter(
        parser.getParameterInstructions(),
        importer,
        ParameterInstructionContainer::new
      );
      case DATASET_PARAM_VALUES -> addInstructionsToImporter(
        parser.getDatasetParamValuesInstructions(),
        importer,
        DatasetParamValueInstructionContainer::new
      );
      case COVERAGE -> addInstructionsToImporter(
        parser.getCoverageInstructions(),
        importer,
        CoverageInstructionContainer::new
      );
      default -> throw new IllegalArgumentException(
        "Unknown EntityType for TestCase import : " + entityType
      );
    }
  }

  @Override
  public List<EntityType> getEntityType() {
    return TC_ENTITIES_ORDERED_BY_INSTRUCTION_ORDER;
  }

  @Override
  public boolean isTcContext() {
    return true;
  }
}
