package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.List;

import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.DatasetParametersValueImportData;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.DatasetInstruction;

/** Creates the datasets that their test case lacks (with empty values). */
public class DatasetInstructionContainer extends InstructionContainer<DatasetInstruction> {

	public DatasetInstructionContainer(List<DatasetInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		Batches<DatasetParametersValueImportData> batches = new Batches<>();
		for (DatasetInstruction instruction : instructions) {
			// Finds test cases created earlier in this import, or existing ones at a library root.
			// A test case created by this import is found only if its container ran before this
			// one.
			Long testCaseId = importer.findTestCase(instruction.target().testCase());
			if (testCaseId == null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.testCase.notFound");
				continue;
			}
			batches.addBatch(testCaseId, new DatasetParametersValueImportData(instruction.target().name()));
		}
		// Called even when every row failed, so the service may receive empty batches.
		importer.parameterBatchImportService.upsertDatasetParameterValues(batches);
	}
}
