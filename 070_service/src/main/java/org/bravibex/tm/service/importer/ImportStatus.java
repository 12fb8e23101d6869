package org.bravibex.tm.service.importer;

/**
 * The outcome of one import line; ImportLog.count tallies the lines by these values.
 */
public enum ImportStatus {
	OK,
	WARNING,
	FAILURE
}
