package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.List;

import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.internal.batchimport.FacilityImpl;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;

/** Requirement versions to create or update in a project, run in their order. */
public class RequirementVersionInstructionContainer {

	private final List<RequirementVersionInstruction> instructions;

	public RequirementVersionInstructionContainer(List<RequirementVersionInstruction> instructions) {
		this.instructions = instructions;
	}

	/**
	 * Runs each instruction, which keeps its log.
	 */
	public void executeInstructions(FacilityImpl facility, Project project) {
		for (RequirementVersionInstruction instruction : instructions) {
			// Any mode other than CREATE is run as an update. Instructions run one at a time, in
			// list order. The log train that the facility returns is stored on the instruction
			// itself.
			instruction.setLogTrain(instruction.getMode() == ImportMode.CREATE
				? facility.createRequirementVersion(instruction, project)
				: facility.updateRequirementVersion(instruction, project));
		}
	}
}
