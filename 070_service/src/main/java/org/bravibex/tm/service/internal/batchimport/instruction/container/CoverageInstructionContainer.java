package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.List;

import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.CoverageInstruction;

/**
 * Requirement coverages: the core maps no requirement versions yet, so each row is reported as not
 * imported.
 */
public class CoverageInstructionContainer extends InstructionContainer<CoverageInstruction> {

	public CoverageInstructionContainer(List<CoverageInstruction> instructions) {
		super(instructions);
	}

	@Override
	public void execute(Importer importer) {
		// Every row is logged as a failure, with its requirement path as the message argument;
		// nothing is written to the database.
		for (CoverageInstruction instruction : instructions) {
			importer.failure(instruction.target(), instruction.line(), "message.import.log.error.coverage.notSupported",
				instruction.requirementPath());
		}
	}
}
