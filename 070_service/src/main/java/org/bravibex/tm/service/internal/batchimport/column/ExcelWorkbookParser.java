package org.bravibex.tm.service.internal.batchimport.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.service.internal.batchimport.column.testcase.CoverageSheetColumn;
import org.bravibex.tm.service.internal.batchimport.column.testcase.DatasetSheetColumn;
import org.bravibex.tm.service.internal.batchimport.column.testcase.ParameterSheetColumn;
import org.bravibex.tm.service.internal.batchimport.column.testcase.StepSheetColumn;
import org.bravibex.tm.service.internal.batchimport.column.testcase.TestCaseSheetColumn;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.CoverageInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.DatasetInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.DatasetParamValueInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.ParameterInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.StepInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.TestCaseInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.DatasetTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.TestCaseTarget;

/**
 * Reads an import workbook: sheets TEST_CASES, STEPS, PARAMETERS, DATASETS and COVERAGES, each with
 * a header row naming its columns (see the column enums); a missing sheet holds no rows.
 */
public class ExcelWorkbookParser {

	private final Workbook workbook;
	/**
	 * With Locale.ROOT, cells are rendered as displayed text the same way whatever the server's
	 * locale.
	 */
	private final DataFormatter formatter = new DataFormatter(Locale.ROOT);

	public ExcelWorkbookParser(Workbook workbook) {
		this.workbook = workbook;
	}

	public List<TestCaseInstruction> getTestCaseInstructions() {
		return rows("TEST_CASES", (line, row) -> {
			TestCase testCase = new TestCase();
			testCase.setName(new TestCaseTarget(row.get(TestCaseSheetColumn.TC_PATH.name())).getName());
			// A blank reference or prerequisite becomes "", while a blank description stays null.
			testCase.setReference(row.getOrDefault(TestCaseSheetColumn.TC_REFERENCE.name(), ""));
			testCase.setDescription(row.get(TestCaseSheetColumn.TC_DESCRIPTION.name()));
			testCase.setPrerequisite(row.getOrDefault(TestCaseSheetColumn.TC_PREREQUISITE.name(), ""));
			String importance = row.get(TestCaseSheetColumn.TC_IMPORTANCE.name());
			if (StringUtils.isNotBlank(importance)) {
				try {
					// The text is trimmed and upper-cased before the lookup, so case does not
					// matter.
					testCase.setImportance(TestCaseImportance.valueOf(importance.trim().toUpperCase(Locale.ROOT)));
				} catch (IllegalArgumentException e) {
					// unknown importance: the test case keeps its default importance
				}
			}
			return new TestCaseInstruction(line, new TestCaseTarget(row.get(TestCaseSheetColumn.TC_PATH.name())), testCase);
		});
	}

	public List<StepInstruction> getTestStepInstructions() {
		return rows("STEPS", (line, row) -> {
			String num = row.get(StepSheetColumn.TC_STEP_NUM.name());
			// The sheet counts steps from 1 and the index from 0, so "3" gives 2. A blank cell
			// gives null, and text that is not an integer throws NumberFormatException out of the
			// whole read.
			Integer index = StringUtils.isBlank(num) ? null : Integer.parseInt(num.trim()) - 1;
			ActionTestStep step = new ActionTestStep(row.getOrDefault(StepSheetColumn.TC_STEP_ACTION.name(), ""),
				row.getOrDefault(StepSheetColumn.TC_STEP_EXPECTED_RESULT.name(), ""));
			return new StepInstruction(line, new TestCaseTarget(row.get(StepSheetColumn.TC_OWNER_PATH.name())), step, index);
		});
	}

	public List<ParameterInstruction> getParameterInstructions() {
		return rows("PARAMETERS", (line, row) -> new ParameterInstruction(line,
			new TestCaseTarget(row.get(ParameterSheetColumn.TC_OWNER_PATH.name())),
			row.get(ParameterSheetColumn.TC_PARAM_NAME.name()),
			row.get(ParameterSheetColumn.TC_PARAM_DESCRIPTION.name())));
	}

	/** One instruction per dataset named in the DATASETS sheet (its first row). */
	public List<DatasetInstruction> getDatasetInstructions() {
		// Rows with equal targets yield one instruction, with the first row's line, in sheet
		// order.
		Set<DatasetTarget> seen = new LinkedHashSet<>();
		List<DatasetInstruction> instructions = new ArrayList<>();
		for (DatasetParamValueInstruction value : getDatasetParamValuesInstructions()) {
			if (seen.add(value.target())) {
				instructions.add(new DatasetInstruction(value.line(), value.target()));
			}
		}
		return instructions;
	}

	public List<DatasetParamValueInstruction> getDatasetParamValuesInstructions() {
		return rows("DATASETS", (line, row) -> {
			TestCaseTarget owner = new TestCaseTarget(row.get(DatasetSheetColumn.TC_OWNER_PATH.name()));
			String paramOwner = row.get(DatasetSheetColumn.TC_PARAM_OWNER_PATH.name());
			return new DatasetParamValueInstruction(line,
				new DatasetTarget(owner, row.get(DatasetSheetColumn.TC_DATASET_NAME.name())),
				StringUtils.isBlank(paramOwner) ? owner : new TestCaseTarget(paramOwner),
				row.get(DatasetSheetColumn.TC_DATASET_PARAM_NAME.name()),
				row.getOrDefault(DatasetSheetColumn.TC_DATASET_PARAM_VALUE.name(), ""));
		});
	}

	public List<CoverageInstruction> getCoverageInstructions() {
		return rows("COVERAGES", (line, row) -> new CoverageInstruction(line,
			new TestCaseTarget(row.get(CoverageSheetColumn.TC_PATH.name())), row.get(CoverageSheetColumn.REQ_PATH.name())));
	}

	private interface RowReader<I> {
		/**
		 * The map holds only non-empty cells, keyed by header text.
		 */
		I read(int line, Map<String, String> cellsByColumn);
	}

	private <I> List<I> rows(String sheetName, RowReader<I> reader) {
		Sheet sheet = workbook.getSheet(sheetName);
		List<I> instructions = new ArrayList<>();
		// A missing sheet or header row gives no instructions.
		if (sheet == null || sheet.getRow(0) == null) {
			return instructions;
		}
		Map<Integer, String> columns = new HashMap<>();
		for (Cell cell : sheet.getRow(0)) {
			// Headers are trimmed, but cell values are not.
			columns.put(cell.getColumnIndex(), formatter.formatCellValue(cell).trim());
		}
		// getLastRowNum is a 0-based inclusive index.
		for (int r = 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			// Rows never written to are null.
			if (row == null) {
				continue;
			}
			Map<String, String> cells = new HashMap<>();
			for (Cell cell : row) {
				String column = columns.get(cell.getColumnIndex());
				String value = formatter.formatCellValue(cell);
				// Empty cells and cells under no header are left out, so get returns null and
				// getOrDefault applies.
				if (column != null && !value.isEmpty()) {
					cells.put(column, value);
				}
			}
			// A row with nothing under a named column is skipped, with no instruction.
			if (!cells.isEmpty()) {
				instructions.add(reader.read(r + 1, cells));
			}
		}
		return instructions;
	}
}
