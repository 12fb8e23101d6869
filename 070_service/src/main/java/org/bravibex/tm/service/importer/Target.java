package org.bravibex.tm.service.importer;

/** What a line of an import file is about (a test case, a dataset...). */
public interface Target {
	/**
	 * The entity kind of the line's row.
	 */
	EntityType getType();
}
