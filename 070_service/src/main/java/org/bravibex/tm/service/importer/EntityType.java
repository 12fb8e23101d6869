package org.bravibex.tm.service.importer;

/** The kinds of rows that a batch import file holds. */
public enum EntityType {
	/**
	 * Tells which kind of entity a line's Target concerns.
	 */
	TEST_CASE,
	PARAMETER,
	DATASET,
	TEST_STEP,
	DATASET_PARAM_VALUES,
	COVERAGE,
	REQUIREMENT_VERSION
}
