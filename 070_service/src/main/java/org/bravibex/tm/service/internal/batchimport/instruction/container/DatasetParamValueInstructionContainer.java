package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.DatasetParametersValueImportData;
import org.bravibex.tm.service.internal.batchimport.DatasetParametersValueImportData.ParameterKey;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.DatasetParamValueInstruction;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.DatasetTarget;

/** Sets the values of the parameters in the datasets, one dataset at a time. */
public class DatasetParamValueInstructionContainer extends InstructionContainer<DatasetParamValueInstruction> {

	public DatasetParamValueInstructionContainer(List<DatasetParamValueInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		Map<DatasetTarget, DatasetParametersValueImportData> byDataset = new LinkedHashMap<>();
		Batches<DatasetParametersValueImportData> batches = new Batches<>();
		for (DatasetParamValueInstruction instruction : instructions) {
			Long testCaseId = importer.findTestCase(instruction.target().testCase());
			// The parameter's owner may be a different test case from the dataset's own. Both must
			// be found, or the row fails as test case not found.
			Long ownerId = importer.findTestCase(instruction.paramOwner());
			if (testCaseId == null || ownerId == null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.testCase.notFound");
				continue;
			}
			if (!importer.hasParameter(ownerId, instruction.paramName())) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.parameter.notFound",
					instruction.paramName());
				continue;
			}
			// Rows for the same dataset share one data object, so their values add up. The batch
			// entry is registered only on the first row. DatasetTarget is a record, so equal
			// targets have the same test case path and the same name.
			DatasetParametersValueImportData data = byDataset.computeIfAbsent(instruction.target(), target -> {
				DatasetParametersValueImportData created = new DatasetParametersValueImportData(target.name());
				batches.addBatch(testCaseId, created);
				return created;
			});
			// Values are keyed by owner id and parameter name, not by the dataset's own test case.
			data.getValuesParameters().put(new ParameterKey(ownerId, instruction.paramName()), instruction.value());
			importer.ok(instruction.target(), instruction.line());
		}
		importer.parameterBatchImportService.upsertDatasetParameterValues(batches);
	}
}
