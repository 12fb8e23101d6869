package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.List;

import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.service.internal.batchimport.Batches;
import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.ParameterInstruction;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ParameterUpdateData;

/** Declares the new parameters and sets the description of those that the test case has. */
public class ParameterInstructionContainer extends InstructionContainer<ParameterInstruction> {

	public ParameterInstructionContainer(List<ParameterInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		Batches<Parameter> added = new Batches<>();
		Batches<ParameterUpdateData> updated = new Batches<>();
		for (ParameterInstruction instruction : instructions) {
			Long testCaseId = importer.findTestCase(instruction.target());
			if (testCaseId == null) {
				importer.failure(instruction.target(), instruction.line(), "message.import.log.error.testCase.notFound");
				continue;
			}
			// Existence is checked in the database only. Two rows here for the same new name both
			// land in added, because nothing is written until the loop ends.
			if (importer.hasParameter(testCaseId, instruction.name())) {
				updated.addBatch(testCaseId, new ParameterUpdateData(instruction.name(), instruction.description()));
			} else {
				Parameter parameter = new Parameter(instruction.name());
				// When the description is null, it is left unset on the new Parameter.
				if (instruction.description() != null) {
					parameter.setDescription(instruction.description());
				}
				added.addBatch(testCaseId, parameter);
			}
			importer.ok(instruction.target(), instruction.line());
		}
		// Each service call is skipped when its batch is empty. Additions are written before
		// updates.
		if (!added.isEmpty()) {
			importer.parameterBatchImportService.addParameters(added.getBatches());
		}
		if (!updated.isEmpty()) {
			importer.parameterBatchImportService.updateParameters(updated.getBatches());
		}
	}
}
