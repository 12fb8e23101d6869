package org.bravibex.tm.domain;

/**
 * An argument that names the test case library whose deleted nodes a restoration covers.
 */
public interface IdentifiedRestore {

	/**
	 * The library that the restoration is limited to.
	 */
	Long getTestCaseLibraryId();
}
