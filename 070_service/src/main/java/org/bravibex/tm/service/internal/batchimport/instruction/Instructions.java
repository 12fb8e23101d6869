package org.bravibex.tm.service.internal.batchimport.instruction;

import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.DatasetTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.TestCaseTarget;

/** The rows of an import workbook, one kind per sheet; each knows its line (from 1, header included). */
public final class Instructions {

	private Instructions() {
	}

	public interface Instruction {
		int line();
	}

	public record TestCaseInstruction(int line, TestCaseTarget target, TestCase testCase) implements Instruction {
	}

	/**
	 * A 0-based position, or null when the row gives no number.
	 */
	public record StepInstruction(int line, TestCaseTarget target, ActionTestStep step, Integer index) implements Instruction {
	}

	public record ParameterInstruction(int line, TestCaseTarget target, String name, String description) implements Instruction {
	}

	public record DatasetInstruction(int line, DatasetTarget target) implements Instruction {
	}

	/**
	 * paramOwner is the test case holding the parameter, which may differ from the dataset's
	 * owner.
	 */
	public record DatasetParamValueInstruction(int line, DatasetTarget target, TestCaseTarget paramOwner, String paramName,
		String value) implements Instruction {
	}

	public record CoverageInstruction(int line, TestCaseTarget target, String requirementPath) implements Instruction {
	}
}
