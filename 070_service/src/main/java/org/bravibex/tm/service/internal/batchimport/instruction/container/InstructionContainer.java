package org.bravibex.tm.service.internal.batchimport.instruction.container;

import java.util.List;

import org.bravibex.tm.service.internal.batchimport.instruction.Instructions.Instruction;

/** The rows of one kind of a workbook, run together by the importer. */
public abstract class InstructionContainer<I extends Instruction> {

	/**
	 * Kept as given, not copied, so changes the caller makes to the list show up here.
	 */
	protected final List<I> instructions;

	protected InstructionContainer(List<I> instructions) {
		this.instructions = instructions;
	}

	/**
	 * Runs all its rows, writing through the importer's services and logging through the importer.
	 */
	public abstract void execute(Importer importer);
}
