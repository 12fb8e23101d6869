package org.bravibex.tm.service.internal.batchimport.instruction.targets;

import org.bravibex.tm.service.importer.EntityType;
import org.bravibex.tm.service.importer.Target;

/** A dataset by its test case and its name. */
public record DatasetTarget(TestCaseTarget testCase, String name) implements Target {

	/**
	 * As a record it is equal by test case and name, which is what lets the rows of one dataset be
	 * grouped.
	 */
	@Override
	public EntityType getType() {
		return EntityType.DATASET;
	}
}
